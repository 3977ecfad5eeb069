/*
 * Shows a list of ArticleModel entries as blog rows. The signed-in user's own articles get a
 * status label and the more container, and other users' articles get a like button.
 * onCreateViewHolder inflates adapter_my_blog, and onBindViewHolder fills a row from its article
 * and tags each clickable view with that article. The single onClick then reads the tag and routes
 * the tap to a ClickListener method chosen by view id, while taps on the blog image go to Callback
 * through a listener set on each bind. updateLike swaps an article's stat data in place and
 * refreshes only that row.
 */
package net.elronia.mentorme.android.adapter.reui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import net.elronia.mentorme.R;
import net.elronia.mentorme.data.model.api.ArticleModel;
import net.elronia.mentorme.data.model.api.StatModel;
import net.elronia.mentorme.data.preference.UserData;
import net.elronia.mentorme.vendor.android.base.BaseRecylerViewAdapter;

/**
 * The adapter passes itself to setOnClickListener and overrides onClick, so the base class serves
 * as a View.OnClickListener for all row taps.
 */
public class MyBlogRecyclerViewAdapter extends BaseRecylerViewAdapter<MyBlogRecyclerViewAdapter.ViewHolder, ArticleModel> {

    /**
     * Holds one row's views; its fields are filled by
     * MyBlogRecyclerViewAdapter$ViewHolder_ViewBinding from the row view.
     */
    public class ViewHolder extends BaseRecylerViewAdapter.ViewHolder {

        @BindView(R.id.adapterCON)
        View adapterCON;

        @BindView(R.id.moreBTN)
        ImageView moreBTN;

        @BindView(R.id.mentorIV)
        ImageView mentorIV;

        @BindView(R.id.mentorNameTXT)
        TextView mentorNameTXT;

        @BindView(R.id.dateTXT)
        TextView dateTXT;

        @BindView(R.id.approveTXT)
        TextView approveTXT;

        @BindView(R.id.pendingTXT)
        TextView pendingTXT;

        @BindView(R.id.declinedTXT)
        TextView declinedTXT;

        @BindView(R.id.categoryTXT)
        TextView categoryTXT;

        @BindView(R.id.blogTitleTXT)
        TextView blogTitleTXT;

        @BindView(R.id.seeMoreBTN)
        TextView seeMoreBTN;

        @BindView(R.id.blogIV)
        ImageView blogIV;

        @BindView(R.id.likersTXT)
        TextView likersTXT;

        @BindView(R.id.commentsTXT)
        TextView commentsTXT;

        @BindView(R.id.likeBTN)
        View likeBTN;

        @BindView(R.id.moreCON)
        View moreCON;

        @BindView(R.id.commentBTN)
        View commentBTN;

        @BindView(R.id.likeActiveIV)
        ImageView likeActiveIV;

        @BindView(R.id.likeInactiveIV)
        ImageView likeInactiveIV;

        @BindView(R.id.viewBlogBTN)
        View viewBlogBTN;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Narrows the item kept by the base holder to ArticleModel; storing any other type would
         * make this cast fail.
         */
        @Override
        public ArticleModel getItem() {
            return (ArticleModel) super.getItem();
        }

    }

    private ClickListener clickListener;
    private Callback callback;
    private String pathname;

    public MyBlogRecyclerViewAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout whatever viewType is.
        return new ViewHolder(getDefaultView(parent, R.layout.adapter_my_blog));
    }

    /**
     * Searches by article id and stops at the first match, so later duplicates of the id are left
     * alone; if no id matches, nothing changes. For example, id 7 at index 3 gets the new stat
     * data, then notifyItemChanged(3) rebinds that row, which redraws the counts and like icons
     * from it.
     */
    public void updateLike(int id, StatModel data) {
        for (ArticleModel model : getData()) {
            if (model.id == id) {
                model.stat.data = data;
                notifyItemChanged(getData().indexOf(model));
                break;
            }
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The item must be set first, because every later line reads it back through
        // holder.getItem().
        holder.setItem(getItem(position));
        // Holders are reused for different articles, so each bind re-tags the clickable views with
        // the current article for onClick to read.
        holder.moreBTN.setTag(holder.getItem());
        holder.seeMoreBTN.setTag(holder.getItem());
        holder.likersTXT.setTag(holder.getItem());
        holder.commentsTXT.setTag(holder.getItem());
        holder.likeBTN.setTag(holder.getItem());
        holder.commentBTN.setTag(holder.getItem());
        holder.viewBlogBTN.setTag(holder.getItem());
        // One adapter instance handles taps from every row; it tells the views apart by id in
        // onClick.
        holder.moreBTN.setOnClickListener(this);
        holder.seeMoreBTN.setOnClickListener(this);
        holder.seeMoreBTN.setOnClickListener(this);
        holder.likersTXT.setOnClickListener(this);
        holder.commentsTXT.setOnClickListener(this);
        holder.likeBTN.setOnClickListener(this);
        holder.commentBTN.setOnClickListener(this);
        holder.viewBlogBTN.setOnClickListener(this);


        // Articles by someone other than the signed-in user show the like button and hide the
        // status labels and the more container. The user's own articles hide the like button and
        // show the more container and exactly one status label.
        if (UserData.getUserId() != holder.getItem().userId){
            holder.likeBTN.setVisibility(View.VISIBLE);
            holder.approveTXT.setVisibility(View.GONE);
            holder.pendingTXT.setVisibility(View.GONE);
            holder.declinedTXT.setVisibility(View.GONE);
            holder.moreCON.setVisibility(View.GONE);
        }else {
            holder.likeBTN.setVisibility(View.GONE);
            holder.moreCON.setVisibility(View.VISIBLE);
            // status must be non-null here. Any value other than "pending_approval" or "published"
            // falls to the declined label. Each branch sets all three labels, because a reused row
            // keeps the visibility from its last article.
            if (holder.getItem().status.equals("pending_approval")){
                holder.pendingTXT.setVisibility(View.VISIBLE);
                holder.approveTXT.setVisibility(View.GONE);
                holder.declinedTXT.setVisibility(View.GONE);
            }else if (holder.getItem().status.equals("published")){
                holder.approveTXT.setVisibility(View.VISIBLE);
                holder.pendingTXT.setVisibility(View.GONE);
                holder.declinedTXT.setVisibility(View.GONE);
            }else {
                holder.declinedTXT.setVisibility(View.VISIBLE);
                holder.approveTXT.setVisibility(View.GONE);
                holder.pendingTXT.setVisibility(View.GONE);
            }

        }

        // Every link from author down to avatar must be non-null. thumbnail(0.1f) first shows a
        // copy at a tenth of the size, and gray fills the view while loading and on error.
        Glide.with(getContext())
                .load(holder.getItem().author.data.info.data.avatar.thumbPath)
                .thumbnail(0.1f)
                .apply(new RequestOptions()
                        .placeholder(R.color.gray)
                        .error(R.color.gray))
                .into(holder.mentorIV);
        holder.mentorNameTXT.setText(holder.getItem().author.data.name);
        // timePassed is shown as given; no formatting happens here.
        holder.dateTXT.setText(holder.getItem().dateCreated.timePassed);

        holder.categoryTXT.setText(holder.getItem().categoryName);
        holder.blogTitleTXT.setText(holder.getItem().title);

       // Loads the article's own image the same way as the avatar, from thumbnail.fullPath.
       Glide.with(getContext())
                .load(holder.getItem().thumbnail.fullPath)
                .thumbnail(0.1f)
                .apply(new RequestOptions()
                        .placeholder(R.color.gray)
                        .error(R.color.gray))
                .into(holder.blogIV);

        // A new listener is set on each bind. It reads holder.getItem() when tapped, so it uses
        // whichever article the row shows at that moment; taps are dropped while no callback is
        // set.
        holder.blogIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null)
                    callback.onImageClick(holder.getItem().thumbnail.fullPath);
            }
        });

        // stat.data must be non-null; after updateLike replaces it, the next bind shows the new
        // counts.
        holder.likersTXT.setText(String.valueOf(holder.getItem().stat.data.reactionDisplay));
        holder.commentsTXT.setText(String.valueOf(holder.getItem().stat.data.commentDisplay));


        // Exactly one of the two like icons is visible, and both are set on every bind for reused
        // rows.
        if (holder.getItem().stat.data.isLike){
            holder.likeActiveIV.setVisibility(View.VISIBLE);
            holder.likeInactiveIV.setVisibility(View.GONE);
        }else{
            holder.likeActiveIV.setVisibility(View.GONE);
            holder.likeInactiveIV.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onClick(View view) {
        // The article comes from the tag set in onBindViewHolder. Ids not listed here, such as
        // blogIV, do nothing. Each branch skips the call while no listener is set.
        switch (view.getId()) {
            case R.id.moreBTN:
                if (this.clickListener != null) {
                    this.clickListener.onMoreBTNClick((ArticleModel) view.getTag());
                }
                break;

            case R.id.seeMoreBTN:
                if (this.clickListener != null) {
                    this.clickListener.onSeeMoreBTNClick((ArticleModel) view.getTag());
                }
                break;

            case R.id.likersTXT:
                if (this.clickListener != null) {
                    this.clickListener.onLikeTXTClick((ArticleModel) view.getTag());
                }
                break;
            case R.id.commentsTXT:
                if (this.clickListener != null) {
                    this.clickListener.onCommentTXTClick((ArticleModel) view.getTag());
                }
                break;
            case R.id.likeBTN:
                if (this.clickListener != null) {
                    this.clickListener.onLikeBTNClick((ArticleModel) view.getTag());
                }
                break;
            case R.id.commentBTN:
                if (this.clickListener != null) {
                    this.clickListener.onCommentBTNClick((ArticleModel) view.getTag());
                }
                break;
            case R.id.viewBlogBTN:
                if (this.clickListener != null) {
                    this.clickListener.onViewBlogClick((ArticleModel) view.getTag());
                }
                break;
        }
    }

    /**
     * May be replaced or set to null at any time; onClick reads the current value on each tap.
     */
    public void setClickListener(MyBlogRecyclerViewAdapter.ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Only blog image taps use this callback; every other tap goes to ClickListener.
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Receives the article's thumbnail.fullPath, the same path loaded into blogIV.
     */
    public interface Callback {
        void onImageClick(String imagePath);
    }

    /**
     * One method per tappable view; each receives the article of the row that was tapped.
     */
    public interface ClickListener {
        void onMoreBTNClick(ArticleModel articleModel);
        void onSeeMoreBTNClick(ArticleModel articleModel);
        void onLikeTXTClick(ArticleModel articleModel);
        void onCommentTXTClick(ArticleModel articleModel);
        void onLikeBTNClick(ArticleModel articleModel);
        void onCommentBTNClick(ArticleModel articleModel);
        void onViewBlogClick(ArticleModel articleModel);
    }

}

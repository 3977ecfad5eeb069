/*
 * Feeds a list of ArticleModel items into rows of the owned-blog layout and reports taps on those
 * rows to one ClickListener. onCreateViewHolder inflates the row, and the ViewHolder constructor
 * registers the adapter itself as click handler on five views. onBindViewHolder fills text, like
 * state and thumbnail, and tags those five views with the row's ArticleModel. onClick reads that
 * tag back and routes it by view id to a listener method, while updateLike patches one article's
 * stats in place and rebinds only its row.
 */
package net.elronia.mentorme.android.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.like.LikeButton;
import com.squareup.picasso.Picasso;

import net.elronia.mentorme.R;
import net.elronia.mentorme.data.model.api.ArticleModel;
import net.elronia.mentorme.data.model.api.StatModel;
import net.elronia.mentorme.vendor.android.base.BaseRecylerViewAdapter;

public class PublicBlogOwnedRecyclerViewAdapter extends BaseRecylerViewAdapter<PublicBlogOwnedRecyclerViewAdapter.ViewHolder, ArticleModel> {
    /**
     * Optional; while it is null every tap is ignored.
     */
    private ClickListener clickListener;

    public PublicBlogOwnedRecyclerViewAdapter(Context context) {
        super(context);
    }

    @Override
    public PublicBlogOwnedRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PublicBlogOwnedRecyclerViewAdapter.ViewHolder(getDefaultView(parent, R.layout.adapter_public_blog_owned));
    }

    /**
     * Matches by article id, not by position: for id 42 it scans until the model with id 42, swaps
     * in the new stats and rebinds that row. An unknown id changes nothing, and with duplicate ids
     * only the first match is updated because of the break.
     */
    public void updateLike(int id, StatModel statModel){
        for (ArticleModel datamodel : getData()){
            if(datamodel.id == id){
                datamodel.stat.data = statModel;
                notifyItemChanged(getData().indexOf(datamodel));
                break;
            }
        }
    }


    @Override
    public void onBindViewHolder(PublicBlogOwnedRecyclerViewAdapter.ViewHolder holder, int position) {
        holder.setItem(getItem(position));
        // Tags are rewritten on every bind because holders are reused across positions; without
        // this a tap would report the article the row showed before.
        holder.adapterCON.setTag(holder.getItem());
        holder.likedBTN.setTag(holder.getItem());
        holder.likeCountTXT.setTag(holder.getItem());
        holder.commentBTN.setTag(holder.getItem());
        holder.starIV.setTag(holder.getItem());
        holder.nameTXT.setText(holder.getItem().title);
        // excerpt holds markup, and fromHtml turns it into styled text instead of showing the tags
        // literally.
        holder.contentTXT.setText(Html.fromHtml(holder.getItem().excerpt));
        holder.dateTXT.setText(holder.getItem().dateCreated.timePassed);
        // stat.data must be non-null for every item, as must dateCreated and thumbnail used around
        // it, or binding throws NullPointerException.
        holder.commentCountTXT.setText(String.valueOf(holder.getItem().stat.data.commentDisplay));
        holder.likeCountTXT.setText(String.valueOf(holder.getItem().stat.data.reactionDisplay));
        // Both branches set the state because a reused holder keeps the like state of its previous
        // article.
        if(holder.getItem().stat.data.isLike){
            holder.starIV.setLiked(true);
        }else{
            holder.starIV.setLiked(false);
        }

        // no_image shows while loading and when the load fails; fit() with centerCrop() scales the
        // image to the ImageView's bounds and crops the overflow.
        Picasso.with(getContext())
                .load(holder.getItem().thumbnail.fullPath)
                .error(R.drawable.no_image)
                .placeholder(R.drawable.no_image)
                .centerCrop()
                .fit()
                .into(holder.blogIV);
    }

    @Override
    public void onClick(View v) {
        // Views with any other id fall through without calling the listener.
        switch (v.getId()){
            case R.id.adapterCON:
                if(clickListener != null){
                    clickListener.onItemClick((ArticleModel) v.getTag());
                }
                break;
            // The like container and the LikeButton both report onLikedClick, while the count text
            // reports onLikeClick on its own.
            case R.id.likedBTN:
            case R.id.starIV:
                if(clickListener != null){
                    clickListener.onLikedClick((ArticleModel) v.getTag());
                }
                break;
            case R.id.likeCountTXT:
                if(clickListener != null){
                    clickListener.onLikeClick((ArticleModel) v.getTag());
                }
                break;
            case R.id.commentBTN:
                if(clickListener != null){
                    clickListener.onCommentClick((ArticleModel) v.getTag());
                }
                break;
        }
    }

    public void setClickListener(ClickListener clickListener){
        this.clickListener = clickListener;
    }

    public interface ClickListener {
        void onItemClick(ArticleModel model);
        void onCommentClick(ArticleModel model);
        void onLikeClick(ArticleModel model);
        void onLikedClick(ArticleModel model);

    }

    public class ViewHolder extends BaseRecylerViewAdapter.ViewHolder {
        @BindView(R.id.adapterCON)
        View adapterCON;
        @BindView(R.id.blogIV)
        ImageView blogIV;
        @BindView(R.id.likedBTN)
        LinearLayout likedBTN;
        @BindView(R.id.commentBTN)
        LinearLayout commentBTN;
        @BindView(R.id.nameTXT)
        TextView nameTXT;
        @BindView(R.id.likeCountTXT)
        TextView likeCountTXT;
        @BindView(R.id.commentCountTXT)
        TextView commentCountTXT;
        @BindView(R.id.dateTXT)
        TextView dateTXT;
        @BindView(R.id.contentTXT)
        TextView contentTXT;
        @BindView(R.id.starIV)
        LikeButton starIV;

        public ViewHolder(View view) {
            super(view);
            // The bound fields must already be set when super(view) returns, or this line throws
            // NullPointerException. Handlers are set once per holder; the item they report varies
            // through the tag.
            adapterCON.setOnClickListener(PublicBlogOwnedRecyclerViewAdapter.this);
            likedBTN.setOnClickListener(PublicBlogOwnedRecyclerViewAdapter.this);
            likeCountTXT.setOnClickListener(PublicBlogOwnedRecyclerViewAdapter.this);
            commentBTN.setOnClickListener(PublicBlogOwnedRecyclerViewAdapter.this);
            starIV.setOnClickListener(PublicBlogOwnedRecyclerViewAdapter.this);
        }

        @Override
        public ArticleModel getItem() {
            return (ArticleModel) super.getItem();
        }
    }
}

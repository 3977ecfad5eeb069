/*
 * Feeds ArticleModel items into rows of the public-blog layout, which add the author's avatar,
 * name and specialty to the article fields, and reports taps to one ClickListener.
 * onCreateViewHolder inflates a row, and the ViewHolder constructor makes this adapter the click
 * handler of five views. onBindViewHolder fills the row and tags those views with its
 * ArticleModel. onClick reads the tag back and routes by view id to a listener method, and
 * updateLike replaces one article's stats and rebinds only that row.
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

public class PublicBlogRecyclerViewAdapter extends BaseRecylerViewAdapter<PublicBlogRecyclerViewAdapter.ViewHolder, ArticleModel> {
    /**
     * Optional; with no listener set, taps do nothing.
     */
    private ClickListener clickListener;

    public PublicBlogRecyclerViewAdapter(Context context) {
        super(context);
    }

    @Override
    public PublicBlogRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PublicBlogRecyclerViewAdapter.ViewHolder(getDefaultView(parent, R.layout.adapter_public_blog));
    }

    /**
     * Looks the article up by id: for id 42 it scans to the first model with id 42, replaces its
     * stats and refreshes that row at the index indexOf finds. An unknown id leaves everything
     * unchanged; later duplicates are skipped because of the break.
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
    public void onBindViewHolder(PublicBlogRecyclerViewAdapter.ViewHolder holder, int position) {
        holder.setItem(getItem(position));
        // Holders are recycled, so the tags are reset on each bind; otherwise a tap would hand
        // over the article the row held earlier.
        holder.adapterCON.setTag(holder.getItem());
        holder.likedBTN.setTag(holder.getItem());
        holder.likeCountTXT.setTag(holder.getItem());
        holder.commentBTN.setTag(holder.getItem());
        holder.starIV.setTag(holder.getItem());
        holder.nameTXT.setText(holder.getItem().title);
        // The excerpt is markup, rendered as styled text by fromHtml.
        holder.contentTXT.setText(Html.fromHtml(holder.getItem().excerpt));
        // author.data must be non-null for every item, or binding throws NullPointerException.
        holder.specialtyTXT.setText(holder.getItem().author.data.specialty);
        holder.authorTXT.setText(holder.getItem().author.data.name);
        holder.dateTXT.setText(holder.getItem().dateCreated.timePassed);
        holder.commentCountTXT.setText(String.valueOf(holder.getItem().stat.data.commentDisplay));
        holder.likeCountTXT.setText(String.valueOf(holder.getItem().stat.data.reactionDisplay));
        // Sets the state in both cases since a reused LikeButton keeps whatever its last article
        // left.
        if(holder.getItem().stat.data.isLike){
            holder.starIV.setLiked(true);
        }else{
            holder.starIV.setLiked(false);
        }

        // The no_image drawable covers both the loading time and a failed load; fit() with
        // centerCrop() sizes the image to the view and crops what overflows.
        Picasso.with(getContext())
                .load(holder.getItem().thumbnail.fullPath)
                .error(R.drawable.no_image)
                .placeholder(R.drawable.no_image)
                .centerCrop()
                .fit()
                .into(holder.blogIV);
        // Every link of author.data.info.data.avatar must be non-null; the avatar view shows
        // placeholder_avatar until the image arrives.
        Picasso.with(getContext())
                .load(holder.getItem().author.data.info.data.avatar.thumbPath)
                .placeholder(R.drawable.placeholder_avatar)
                .into(holder.authorCIV);
    }

    @Override
    public void onClick(View v) {
        // Taps on views with other ids are ignored.
        switch (v.getId()){
            case R.id.adapterCON:
                if(clickListener != null){
                    clickListener.onItemClick((ArticleModel) v.getTag());
                }
                break;
            // The like container and the LikeButton share onLikedClick; the count text goes to
            // onLikeClick instead.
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
        @BindView(R.id.authorCIV)
        ImageView authorCIV;
        @BindView(R.id.likedBTN)
        LinearLayout likedBTN;
        @BindView(R.id.commentBTN)
        LinearLayout commentBTN;
        @BindView(R.id.nameTXT)
        TextView nameTXT;
        @BindView(R.id.authorTXT)
        TextView authorTXT;
        @BindView(R.id.likeCountTXT)
        TextView likeCountTXT;
        @BindView(R.id.commentCountTXT)
        TextView commentCountTXT;
        @BindView(R.id.dateTXT)
        TextView dateTXT;
        @BindView(R.id.contentTXT)
        TextView contentTXT;
        @BindView(R.id.specialtyTXT)
        TextView specialtyTXT;
        @BindView(R.id.starIV)
        LikeButton starIV;

        public ViewHolder(View view) {
            super(view);
            // The bound fields must be set by the time super(view) returns, or this throws
            // NullPointerException. Listeners are attached once per holder, and the item they
            // report changes through the tag.
            adapterCON.setOnClickListener(PublicBlogRecyclerViewAdapter.this);
            likedBTN.setOnClickListener(PublicBlogRecyclerViewAdapter.this);
            likeCountTXT.setOnClickListener(PublicBlogRecyclerViewAdapter.this);
            commentBTN.setOnClickListener(PublicBlogRecyclerViewAdapter.this);
            starIV.setOnClickListener(PublicBlogRecyclerViewAdapter.this);
        }

        @Override
        public ArticleModel getItem() {
            return (ArticleModel) super.getItem();
        }
    }
}

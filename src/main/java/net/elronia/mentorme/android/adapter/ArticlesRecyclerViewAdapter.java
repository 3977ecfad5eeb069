/*
 * Lists articles with title, author, like and comment counts, thumbnail and author avatar. Each
 * holder attaches this adapter as click listener to seven of its views once. Every bind tags those
 * views with the current ArticleModel, and onClick maps the tapped view's id to a ClickListener
 * callback with that model. The container opens the item, and the author name and avatar go to
 * onViewClick. Each count text and its icon go to the same callback, onCommentClick or
 * onLikeClick.
 */
package net.elronia.mentorme.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.squareup.picasso.Picasso;

import net.elronia.mentorme.R;
import net.elronia.mentorme.data.model.api.ArticleModel;
import net.elronia.mentorme.vendor.android.base.BaseRecylerViewAdapter;

public class ArticlesRecyclerViewAdapter extends BaseRecylerViewAdapter<ArticlesRecyclerViewAdapter.ViewHolder, ArticleModel> {

	public ArticlesRecyclerViewAdapter(Context context) {
		super(context);
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new ViewHolder(getDefaultView(parent, R.layout.adapter_articles));
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		holder.setItem(getItem(position));
		// Every clickable view gets the model as its tag on each bind, because the holder is
		// reused for other positions and onClick reads the model only from the tag.
		holder.adapterCON.setTag(holder.getItem());
		holder.authorTXT.setTag(holder.getItem());
		holder.authorCIV.setTag(holder.getItem());
		holder.commentCountTXT.setTag(holder.getItem());
		holder.likeCountTXT.setTag(holder.getItem());
		holder.commentIV.setTag(holder.getItem());
		holder.likeIV.setTag(holder.getItem());

		holder.nameTXT.setText(holder.getItem().title);
		holder.authorTXT.setText(holder.getItem().author.data.name);
		// The counts are numbers, so they are turned into strings; an int passed to setText would
		// be taken as a string resource id.
		holder.likeCountTXT.setText(String.valueOf(holder.getItem().stat.data.numReaction));
		holder.commentCountTXT.setText(String.valueOf(holder.getItem().stat.data.numComment));
		// centerCrop with fit scales the thumbnail to the view's size and crops the overflow.
		Picasso.with(getContext()).load(holder.getItem().thumbnail.fullPath).centerCrop().fit().into(holder.articlesIV);

		// The avatar uses the smaller thumbPath and shows a placeholder until it loads.
		Picasso.with(getContext()).load(holder.getItem().author.data.info.data.avatar.thumbPath).placeholder(R.drawable.placeholder_avatar).into(holder.authorCIV);

	}

	@Override
	public void onClick(View v) {
		// Each view id maps to one callback, and pairs such as the comment count and comment icon
		// share the same one so either target works. Taps are ignored while no listener is set.
		switch (v.getId()) {
			case R.id.adapterCON:

				if (clickListener != null)
					clickListener.onItemClick((ArticleModel) v.getTag());
				break;
			case R.id.authorTXT:

				if (clickListener != null)
					clickListener.onViewClick((ArticleModel) v.getTag());
				break;
			case R.id.authorCIV:
				if (clickListener != null)
					clickListener.onViewClick((ArticleModel) v.getTag());
				break;
			case R.id.commentCountTXT:
				if (clickListener != null)
					clickListener.onCommentClick((ArticleModel) v.getTag());
				break;
			case R.id.likeCountTXT:
				if (clickListener != null)
					clickListener.onLikeClick((ArticleModel) v.getTag());
				break;
			case R.id.commentIV:
				if (clickListener != null)
					clickListener.onCommentClick((ArticleModel) v.getTag());
				break;
			case R.id.likeIV:
				if (clickListener != null)
					clickListener.onLikeClick((ArticleModel) v.getTag());
				break;

		}
	}

	private ClickListener clickListener;

	public void setClickListener(ClickListener clickListener) {
		this.clickListener = clickListener;
	}

	public interface ClickListener {
		void onItemClick(ArticleModel articleModel);
		void onCommentClick(ArticleModel articleModel);
		void onLikeClick(ArticleModel articleModel);
		void onViewClick(ArticleModel articleModel);

	}

	public class ViewHolder extends BaseRecylerViewAdapter.ViewHolder {

		@BindView(R.id.nameTXT)
		TextView nameTXT;
		@BindView(R.id.authorTXT)
		TextView authorTXT;
		@BindView(R.id.likeCountTXT)
		TextView likeCountTXT;
		@BindView(R.id.commentCountTXT)
		TextView commentCountTXT;

		@BindView(R.id.adapterCON)
		View adapterCON;
		@BindView(R.id.articlesIV)
		ImageView articlesIV;
		@BindView(R.id.authorCIV)
		ImageView authorCIV;

		@BindView(R.id.commentIV)
		ImageView commentIV;

		@BindView(R.id.likeIV)
		ImageView likeIV;


		/**
		 * Listeners are attached here once per holder, not on every bind.
		 */
		public ViewHolder(View itemView) {
			super(itemView);
			adapterCON.setOnClickListener(ArticlesRecyclerViewAdapter.this);
			authorCIV.setOnClickListener(ArticlesRecyclerViewAdapter.this);
			authorTXT.setOnClickListener(ArticlesRecyclerViewAdapter.this);
			commentCountTXT.setOnClickListener(ArticlesRecyclerViewAdapter.this);
			likeCountTXT.setOnClickListener(ArticlesRecyclerViewAdapter.this);
			commentIV.setOnClickListener(ArticlesRecyclerViewAdapter.this);
			likeIV.setOnClickListener(ArticlesRecyclerViewAdapter.this);
		}

		@Override
		public ArticleModel getItem() {
			return (ArticleModel) super.getItem();
		}
	}
}

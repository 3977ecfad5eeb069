/*
 * Shows a list of PartnersModel entries as rows of the yes_adapter_partners layout and hands a
 * tapped row's model to a registered ClickListener. onCreateViewHolder inflates a row through the
 * base class. onBindViewHolder stores the item in the holder, tags the row container with it and
 * fills the name, info and image. The adapter is itself the click handler for every row, and the
 * shared onClick reads the model back from the tag. One listener field, set by setClickListener,
 * receives the taps.
 */
package net.elronia.mentorme.android.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.squareup.picasso.Picasso;

import net.elronia.mentorme.R;
import net.elronia.mentorme.data.model.api.PartnersModel;
import net.elronia.mentorme.vendor.android.base.BaseRecylerViewAdapter;

public class YesMediaPartnersRVAdapter extends BaseRecylerViewAdapter<YesMediaPartnersRVAdapter.ViewHolder, PartnersModel> {

	/**
	 * Callback for row taps; it receives the PartnersModel that was bound to the tapped row.
	 */
	public interface ClickListener {

		void onItemClick(PartnersModel model);

	}

	/**
	 * The four view fields must be filled from the row layout before onBindViewHolder reads them;
	 * getItem narrows the stored item to PartnersModel.
	 */
	public class ViewHolder extends BaseRecylerViewAdapter.ViewHolder {

		@BindView(R.id.adapterCON) View adapterCON;
		@BindView(R.id.partnerNameTV) TextView partnerNameTV;
		@BindView(R.id.partnerInfoTV) TextView partnerInfoTV;
		@BindView(R.id.partnerIV) ImageView partnerIV;

		public ViewHolder(View v) {
			super(v);
		}

		@Override
		public PartnersModel getItem() {
			// The cast holds because onBindViewHolder stores items taken from this adapter's
			// PartnersModel list.
			return (PartnersModel) super.getItem();
		}

	}

	/**
	 * Null until setClickListener is called; while it is null, taps on rows are ignored.
	 */
	private ClickListener clickListener;


	public YesMediaPartnersRVAdapter(Context context) {
		super(context);
	}

	@Override
	public YesMediaPartnersRVAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// viewType is not consulted, so every row uses the same layout.
		return new YesMediaPartnersRVAdapter.ViewHolder(this.getDefaultView(parent, R.layout.yes_adapter_partners));
	}

	@Override
	public void onBindViewHolder(YesMediaPartnersRVAdapter.ViewHolder holder, int position) {
		// The item is set first because every later step reads it back through holder.getItem().
		holder.setItem(this.getItem(position));

		// The tag lets onClick recover the model from the tapped view alone; a recycled holder has
		// its tag overwritten here, so a tap reports the item now shown.
		holder.adapterCON.setTag(holder.getItem());
		holder.adapterCON.setOnClickListener(this);

		// The name is parsed as HTML, so markup is rendered rather than shown raw; for example "A
		// &amp; B" displays as "A & B".
		holder.partnerNameTV.setText(Html.fromHtml(holder.getItem().name));

		// An empty info string hides the view with GONE so it takes no space; the VISIBLE branch
		// is needed because a recycled holder may have been hidden for an earlier item.
		if ( holder.getItem().info.isEmpty() ) {
			holder.partnerInfoTV.setVisibility(View.GONE);
		} else {
			holder.partnerInfoTV.setVisibility(View.VISIBLE);
			holder.partnerInfoTV.setText(holder.getItem().info);
		}

		// With no image URL, a fixed remote placeholder image is loaded instead. Both branches
		// show placeholder_avatar while loading and on failure, and centerCrop with fit scales the
		// bitmap to fill partnerIV's measured size.
		if ( holder.getItem().image.isEmpty() ) {
			Picasso.with(this.getContext())
					.load("https://ctvalleybrewing.com/wp-content/uploads/2017/04/avatar-placeholder.png")
					.placeholder(R.drawable.placeholder_avatar)
					.error(R.drawable.placeholder_avatar)
					.centerCrop()
					.fit()
					.into(holder.partnerIV);
		} else {
			Picasso.with(this.getContext())
					.load(holder.getItem().image)
					.placeholder(R.drawable.placeholder_avatar)
					.error(R.drawable.placeholder_avatar)
					.centerCrop()
					.fit()
					.into(holder.partnerIV);
		}

	}


	/**
	 * Replaces any earlier listener; passing null stops taps from being delivered.
	 */
	public void setClickListener(ClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void onClick(View v) {
		// Only taps on a view whose id is adapterCON are forwarded, and the tag set in
		// onBindViewHolder is cast back to PartnersModel.
		switch (v.getId()) {
			case R.id.adapterCON: {
				if ( this.clickListener != null ) {
					this.clickListener.onItemClick((PartnersModel) v.getTag());
					break;
				}
			}
		}
	}

}

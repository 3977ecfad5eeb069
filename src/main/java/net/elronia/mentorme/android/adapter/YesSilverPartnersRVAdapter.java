/*
 * Lists PartnersModel entries as partner rows with a name, optional info text and an image, and
 * reports a tapped row's model to an optional listener. Binding attaches the adapter as click
 * handler to the row's container on every bind, stores the model as its tag, and fills the views.
 * onClick casts the tag back to PartnersModel for onItemClick. The holder constructor sets up no
 * listeners, so rows react to taps only after they have been bound once.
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

public class YesSilverPartnersRVAdapter extends BaseRecylerViewAdapter<YesSilverPartnersRVAdapter.ViewHolder, PartnersModel> {

    public interface ClickListener {
        void onItemClick(PartnersModel partnersModel);
    }

    private ClickListener clickListener;

    public YesSilverPartnersRVAdapter(Context context) {
        super(context);
    }

    @Override
    public YesSilverPartnersRVAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new YesSilverPartnersRVAdapter.ViewHolder(
                getDefaultView(parent, R.layout.yes_adapter_partners));
    }


    @Override
    public void onBindViewHolder(YesSilverPartnersRVAdapter.ViewHolder holder, int position) {
        holder.setItem(getItem(position));

        holder.adapterCON.setTag(holder.getItem());
        // Setting the same adapter again on each rebind just replaces the listener with itself, so
        // repeats cause no duplicate callbacks.
        holder.adapterCON.setOnClickListener(this);

        // The name is parsed as HTML, so tags and entities in it are shown as formatting or
        // characters rather than as raw text.
        holder.partnerNameTV.setText(Html.fromHtml(holder.getItem().name));

        // An empty info string hides the line entirely instead of leaving a blank gap; isEmpty()
        // expects info to be non-null.
        if (holder.getItem().info.isEmpty()){
            holder.partnerInfoTV.setVisibility(View.GONE);
        }else {
            // recycled holders may have been hidden by an earlier item
            holder.partnerInfoTV.setVisibility(View.VISIBLE);
            holder.partnerInfoTV.setText(holder.getItem().info);
        }

        // With no image value, a fixed fallback address is loaded instead; the bundled avatar
        // drawable shows while it loads and replaces it if the load fails.
        if(holder.getItem().image.isEmpty()){
            Picasso.with(getContext())
                    .load("https://ctvalleybrewing.com/wp-content/uploads/2017/04/avatar-placeholder.png")
                    .placeholder(R.drawable.placeholder_avatar)
                    .error(R.drawable.placeholder_avatar)
                    .centerCrop()
                    .fit()
                    .into(holder.partnerIV);
        }else{
            // Otherwise the model's image value is loaded with the same placeholder and error
            // drawable, cropped to fill the view's measured size.
            Picasso.with(getContext())
                    .load(holder.getItem().image)
                    .placeholder(R.drawable.placeholder_avatar)
                    .error(R.drawable.placeholder_avatar)
                    .centerCrop()
                    .fit()
                    .into(holder.partnerIV);
        }



    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.adapterCON:
                if (this.clickListener == null)
                    return;
                // The tag was set in onBindViewHolder, so it holds the PartnersModel last bound to
                // this row.
                clickListener.onItemClick((PartnersModel) view.getTag());
                break;
        }
    }

    public class ViewHolder extends BaseRecylerViewAdapter.ViewHolder {
        @BindView(R.id.partnerNameTV)
        TextView partnerNameTV;
        @BindView(R.id.partnerInfoTV)
        TextView partnerInfoTV;
        @BindView(R.id.partnerIV)
        ImageView partnerIV;
        @BindView(R.id.adapterCON)
        View adapterCON;


        /**
         * Unlike the session adapters, no click listener is attached here; onBindViewHolder does
         * that on each bind.
         */
        public ViewHolder(final View itemView) {
            super(itemView);

        }

        @Override
        public PartnersModel getItem() {
            return (PartnersModel) super.getItem();
        }
    }


}

/*
 * Lists ResourceModel entries as session rows and reports a tapped row's model to an optional
 * listener. A holder registers the adapter as its row's click handler on creation. Each bind
 * copies the model's position and name text into the row, toggles the rating star from the model's
 * isRate flag, and stores the model as the row's tag. onClick then casts that tag back to
 * ResourceModel for onItemClick. The adapter-level isRate field is not read when deciding whether
 * to show the star.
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
import net.elronia.mentorme.android.fragment.yes_sessiondetails.YesSessionDetailsFragment;
import net.elronia.mentorme.data.model.api.ResourceModel;
import net.elronia.mentorme.vendor.android.base.BaseRecylerViewAdapter;

public class YesSessionRecyclerViewAdapter extends BaseRecylerViewAdapter<YesSessionRecyclerViewAdapter.ViewHolder, ResourceModel> {

    public interface ClickListener {
        void onItemClick(ResourceModel resourceModel);
    }

    private ClickListener clickListener;
    private YesSessionDetailsFragment yesSessionDetailsFragment;
    public boolean isRate;


    public YesSessionRecyclerViewAdapter(Context context) {
        super(context);
    }

    @Override
    public YesSessionRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is the same one the moderator adapter inflates, so both adapters depend on
        // the same set of view ids.
        return new YesSessionRecyclerViewAdapter.ViewHolder(getDefaultView(parent, R.layout.yes_adapter_session_details));
    }


    @Override
    public void onBindViewHolder(YesSessionRecyclerViewAdapter.ViewHolder holder, int position) {
        holder.setItem(getItem(position));

        // Refreshed on each bind so that onClick, which reads the tag, always reports the item
        // this recycled holder now displays.
        holder.adapterCON.setTag(holder.getItem());
        holder.titleTXT.setText(holder.getItem().position);
        holder.nameTXT.setText(holder.getItem().name);
        // The star follows the item's own flag; setting GONE explicitly clears a star left visible
        // by a previous item in this holder.
        if(holder.getItem().isRate){
            holder.rateStarBTN.setVisibility(View.VISIBLE);

        }else {
            holder.rateStarBTN.setVisibility(View.GONE);

        }
        // Every row gets the same fixed image address whatever the item holds; fit() measures the
        // view so that centerCrop has a size to crop to.
        Picasso.with(getContext()).load("https://ctvalleybrewing.com/wp-content/uploads/2017/04/avatar-placeholder.png").centerCrop().fit().into(holder.profileIMG);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.adapterCON:
                // Taps that arrive before setClickListener are ignored.
                if (this.clickListener == null)
                    return;
                clickListener.onItemClick((ResourceModel) view.getTag());
                break;
        }
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public class ViewHolder extends BaseRecylerViewAdapter.ViewHolder {

        @BindView(R.id.adapterCON)
        View adapterCON;
        @BindView(R.id.profileIMG)
        ImageView profileIMG;
        @BindView(R.id.titleTXT)
        TextView titleTXT;
        @BindView(R.id.nameTXT)
        TextView nameTXT;
        @BindView(R.id.rateStarBTN)
        ImageView rateStarBTN;

        public ViewHolder(final View itemView) {
            super(itemView);

            // The outer adapter instance is the listener for every row's container, and it tells
            // rows apart only by their tags.
            adapterCON.setOnClickListener(YesSessionRecyclerViewAdapter.this);
        }

        @Override
        public ResourceModel getItem() {
            return (ResourceModel) super.getItem();
        }
    }
}

/*
 * Shows a list of ResourceModel entries as moderator rows and passes taps on a row to one optional
 * listener. Each holder makes the adapter the row's click handler when it is created.
 * onBindViewHolder stores the bound model as the row's tag, and onClick reads that tag back to
 * hand the model to onItemModeratorClick. Because the listener field is checked on every tap,
 * setClickListener can be called before or after rows exist.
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
import net.elronia.mentorme.data.model.api.ResourceModel;
import net.elronia.mentorme.vendor.android.base.BaseRecylerViewAdapter;

public class YesSessionModeratorRecyclerViewAdapter extends BaseRecylerViewAdapter<YesSessionModeratorRecyclerViewAdapter.ViewHolder, ResourceModel> {

    public interface ClickListener {
        void onItemModeratorClick(ResourceModel resourceModel);
    }

    private ClickListener clickListener;

    public YesSessionModeratorRecyclerViewAdapter(Context context) {
        super(context);
    }

    @Override
    public YesSessionModeratorRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row, whatever its viewType, is inflated from the same session details layout that
        // the plain session adapter uses.
        return new YesSessionModeratorRecyclerViewAdapter.ViewHolder(getDefaultView(parent, R.layout.yes_adapter_session_details));
    }


    @Override
    public void onBindViewHolder(YesSessionModeratorRecyclerViewAdapter.ViewHolder holder, int position) {
        holder.setItem(getItem(position));

        // The tag is reset on every bind because holders are recycled, and onClick relies on it
        // holding the item shown now, not an earlier one.
        holder.adapterCON.setTag(holder.getItem());
        holder.titleTXT.setText(holder.getItem().position);
        holder.nameTXT.setText(holder.getItem().name);
        // The same fixed image address is loaded for every row, so the model never chooses the
        // picture; fit() gives centerCrop the target size it needs.
        Picasso.with(getContext()).load("https://ctvalleybrewing.com/wp-content/uploads/2017/04/avatar-placeholder.png").centerCrop().fit().into(holder.profileIMG);
        // Both branches set visibility explicitly, so a recycled holder that showed the star for
        // an earlier item hides it again.
        if(holder.getItem().isRate){
            holder.rateStarBTN.setVisibility(View.VISIBLE);
        }else {
            holder.rateStarBTN.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.adapterCON:
                // With no listener set, the tap is dropped.
                if (this.clickListener == null)
                    return;
                clickListener.onItemModeratorClick((ResourceModel) view.getTag());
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

            // Registered once per holder, so later rebinds only need to refresh the tag and never
            // attach a new listener.
            adapterCON.setOnClickListener(YesSessionModeratorRecyclerViewAdapter.this);
        }

        @Override
        public ResourceModel getItem() {
            return (ResourceModel) super.getItem();
        }
    }
}

/*
 * Shows ExpertiseModel items as text rows, hiding any row whose expertise is exactly the string
 * "n/a". It passes a tapped row's item to the ClickListener. The item is stored as the container's
 * tag on each bind, so the shared onClick can recover it.
 */
package net.elronia.mentorme.android.adapter.reui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import net.elronia.mentorme.R;
import net.elronia.mentorme.data.model.api.ExpertiseModel;
import net.elronia.mentorme.vendor.android.base.BaseRecylerViewAdapter;

public class ExpertiseRecyclerViewAdapter extends BaseRecylerViewAdapter<ExpertiseRecyclerViewAdapter.ViewHolder, ExpertiseModel> {

    private ClickListener clickListener;

    public ExpertiseRecyclerViewAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ExpertiseRecyclerViewAdapter.ViewHolder(getDefaultView(parent, R.layout.adapter_expertise));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The tag and listener are set on every bind because holders are reused for other
        // positions.
        holder.setItem(getItem(position));
        holder.adapterCON.setTag(holder.getItem());
        holder.adapterCON.setOnClickListener(this);

        // The comparison is exact and case-sensitive. "n/a" hides the row, while "N/A" or " n/a"
        // is shown as text. For example, an item with "Design" gets its text set and the container
        // made visible, and the next bind with "n/a" sets the container to GONE.
        if (!holder.getItem().expertise.equals("n/a")) {
            holder.expertiseTXT.setText(holder.getItem().expertise);
            // Recycled holders may have been hidden for an "n/a" item
            holder.adapterCON.setVisibility(View.VISIBLE);
        } else if (holder.getItem().expertise.equals("n/a")) {
            holder.adapterCON.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        // The tag set during bind carries the item. Rows hidden for "n/a" cannot be tapped, since
        // a GONE view receives no clicks.
        switch (v.getId()) {
            case R.id.adapterCON:
                if (clickListener != null)
                    clickListener.onItemClick((ExpertiseModel) v.getTag());
                break;
        }
    }

    public class ViewHolder extends BaseRecylerViewAdapter.ViewHolder {

        @BindView(R.id.expertiseTXT)
        TextView expertiseTXT;

        @BindView(R.id.adapterCON)
        View adapterCON;

        public ViewHolder(View v) {
            super(v);
        }

        @Override
        public ExpertiseModel getItem() {
            return (ExpertiseModel) super.getItem();
        }
    }

    public interface ClickListener {
        void onItemClick(ExpertiseModel v);
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }
}

/*
 * Shows SampleModel items in a list view, where each row's label is built from the item's id. Rows
 * come from adapter_default through the base list adapter, which pairs each row with its holder.
 */
package net.elronia.mentorme.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import net.elronia.mentorme.R;
import net.elronia.mentorme.data.model.api.SampleModel;
import net.elronia.mentorme.vendor.android.base.BaseListViewAdapter;

/**
 * Built on the list-view base adapter, so onCreateViewHolder takes only the parent and no view
 * type.
 */
public class DefaultListViewAdapter extends BaseListViewAdapter<DefaultListViewAdapter.ViewHolder, SampleModel> {

    private ClickListener clickListener;

    public interface ClickListener {

        public void onItemClick(SampleModel sampleModel);

    }

    public DefaultListViewAdapter(Context context) {
        super(context);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Each row view comes from adapter_default through the base class's inflation helper.
        return new ViewHolder(getDefaultView(parent, R.layout.adapter_default));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // The item is set on the holder before the label is built, because the label reads it back
        // through getItem().
        viewHolder.setItem(getItem(position));
        // The label joins "Position " with the item's id, so an item whose id is 3 shows "Position
        // 3".
        viewHolder.nameTXT.setText("Position "+viewHolder.getItem().id);

    }

    /**
     * Stores the listener and replaces any earlier one.
     */
    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Holds the bound label for one row, and getItem narrows the stored item to SampleModel.
     */
    public class ViewHolder extends BaseListViewAdapter.ViewHolder {
        @BindView(R.id.nameTXT)
        TextView nameTXT;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public SampleModel getItem() {
            return (SampleModel) super.getItem();
        }
    }

}

package net.elronia.mentorme.android.adapter.reui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import net.elronia.mentorme.R;
import net.elronia.mentorme.data.model.api.NavDrawerModel;
import net.elronia.mentorme.vendor.android.base.BaseListViewAdapter;

/**
 * Entries of the navigation drawer. The entry whose label matches the selected item is drawn as
 * selected; a tap reports the entry.
 */
public class DrawerAdapter extends BaseListViewAdapter<DrawerAdapter.ViewHolder, NavDrawerModel> {

    /**
     * Told which entry was tapped.
     */
    public interface ClickListener {
        void onItemClick(NavDrawerModel item);
    }

    private ClickListener clickListener;

    /**
     * Label of the entry drawn as selected; none until a screen sets it.
     */
    private String selectedItem = "";

    public DrawerAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new ViewHolder(getDefaultView(parent, R.layout.adapter_drawer));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.setItem(getItem(position));
        // The adapter is the one listener for every row; onClick finds the entry through the row's
        // tag.
        holder.getBaseView().setOnClickListener(this);
        holder.itemTXT.setText(holder.getItem().item);

        // Labels are compared exactly, so a label that differs in case or spacing from the one
        // given to setSelectedItem is not drawn as selected. A null label throws here.
        boolean selected = holder.getItem().item.equals(selectedItem);
        // Both states are written on every bind, selected or not, so a row view bound again does
        // not keep an earlier entry's highlight.
        holder.getBaseView().setSelected(selected);
        holder.itemTXT.setTextColor(ContextCompat.getColor(getContext(),
                selected ? R.color.colorPrimary : R.color.text_unselected));
    }

    @Override
    public void onClick(View v) {
        // The row's tag is its ViewHolder, set by BaseListViewAdapter.
        ViewHolder holder = (ViewHolder) v.getTag();

        // With no listener set, taps are ignored.
        if (clickListener != null) {
            clickListener.onItemClick(holder.getItem());
        }
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Draws the entry with this label as selected, e.g. "Messages".
     */
    public void setSelectedItem(String selectedItem) {
        this.selectedItem = selectedItem;
        // Rebinds every row, so the old entry loses its highlight and the new one gains it.
        notifyDataSetChanged();
    }

    public class ViewHolder extends BaseListViewAdapter.ViewHolder {

        @BindView(R.id.itemTXT)
        TextView itemTXT;

        public ViewHolder(View view) {
            super(view);
        }

        @Override
        public NavDrawerModel getItem() {
            return (NavDrawerModel) super.getItem();
        }
    }
}

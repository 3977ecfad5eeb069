/*
 * Shows SpecialtyModel entries as selectable labels and reports the selection as two strings. A
 * row tap only passes its position to ClickListener. The selection flag changes only when
 * setSelected is called, which toggles that item and rebinds its row. getSelectedItems and
 * getSelectedItmesName then read the flags across all items in list order.
 */
package net.elronia.mentorme.android.adapter.reui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import net.elronia.mentorme.R;
import net.elronia.mentorme.data.model.api.SpecialtyModel;
import net.elronia.mentorme.vendor.android.base.BaseRecylerViewAdapter;

public class Speciality2RecyclerViewAdapter extends BaseRecylerViewAdapter<Speciality2RecyclerViewAdapter.ViewHolder, SpecialtyModel> {

    public class ViewHolder extends BaseRecylerViewAdapter.ViewHolder {

        @BindView(R.id.adapterCON)
        View adapterCON;

        @BindView(R.id.categoryTXT)
        TextView categoryTXT;

        public ViewHolder(View itemView) {
            super(itemView);
            // Set once per holder, so the base constructor must have bound adapterCON already.
            adapterCON.setOnClickListener(Speciality2RecyclerViewAdapter.this);
        }

        @Override
        public SpecialtyModel getItem() {
            return (SpecialtyModel) super.getItem();
        }
    }

    private Speciality2RecyclerViewAdapter.ClickListener clickListener;

    public Speciality2RecyclerViewAdapter(Context context) {
        super(context);
    }

    @Override
    public Speciality2RecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Speciality2RecyclerViewAdapter.ViewHolder(getDefaultView(parent, R.layout.adapte_category2));
    }

    /**
     * Joins the ids of selected items in list order, each followed by a comma. For example,
     * selected ids 3 and 5 give "3,5,", and no selection gives an empty string.
     */
    public String getSelectedItems() {
        String spcialityDataSend = "";
        for (SpecialtyModel specialtyModel : getData()) {
            if (specialtyModel.isSelected) spcialityDataSend += specialtyModel.id + ",";
        }

        return spcialityDataSend;

    }

    /**
     * Same walk as getSelectedItems but joins the specialty names with ", ", so Math and Art give
     * "Math, Art, " with the trailing separator kept.
     */
    public String getSelectedItmesName() {
        String spcialityDataShow = "";
        for (SpecialtyModel specialtyModel : getData()) {
            if (specialtyModel.isSelected)
                spcialityDataShow += specialtyModel.specialty + ", ";
        }

        return spcialityDataShow;
    }

    /**
     * Flips the flag on the item at position; the position must be in range or the list lookup
     * throws. notifyItemChanged rebinds only that row so its label shows the new state.
     */
    public void setSelected(int position) {
        getData().get(position).isSelected = !getData().get(position).isSelected;
        notifyItemChanged(position);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.setItem(getItem(position));
        // The tag holds the row position as an Integer, which onClick unboxes with the int cast.
        holder.adapterCON.setTag(position);
        holder.categoryTXT.setText(holder.getItem().specialty);
        // The label's selected state mirrors isSelected, so drawables tied to the selected state
        // follow the model.
        holder.categoryTXT.setSelected(holder.getItem().isSelected);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.adapterCON:
                if (this.clickListener != null) {
                    // Only the position is passed on; selection does not change unless the
                    // listener calls setSelected.
                    this.clickListener.onCategoryClicked((int) view.getTag());
                }
                break;
        }
    }

    public void setClickListener(Speciality2RecyclerViewAdapter.ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener {
        void onCategoryClicked(int position);
    }

}

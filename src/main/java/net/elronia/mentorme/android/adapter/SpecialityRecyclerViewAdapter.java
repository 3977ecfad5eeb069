/*
 * Shows specialties as toggleable category rows and keeps the selection state on the models
 * themselves in isSelected. A tap passes the row position to a caller-set listener. setSelected,
 * when called with a position, flips that model's flag and redraws its row. getSelectedItems and
 * getSelectedItmesName read the current selection back as joined strings.
 */
package net.elronia.mentorme.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import net.elronia.mentorme.R;
import net.elronia.mentorme.data.model.api.SpecialtyModel;
import net.elronia.mentorme.vendor.android.base.BaseRecylerViewAdapter;

public class SpecialityRecyclerViewAdapter extends BaseRecylerViewAdapter<SpecialityRecyclerViewAdapter.ViewHolder, SpecialtyModel> {
    public interface ClickListener {
        void onCategoryClicked(int pos);
    }

    /** Callers can set callbacks here */
    private ClickListener clickListener;

    public SpecialityRecyclerViewAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One layout serves every view type.
        return new ViewHolder(getDefaultView(parent, R.layout.adapte_category));
    }

    /**
     * Appends the id of each selected model in data order, each followed by a comma. With ids 3
     * and 7 selected the result is "3,7,", and with nothing selected it is "".
     */
    public String getSelectedItems() {
        String items = "";
        for (SpecialtyModel model : getData()) {
            if (model.isSelected) {
                items += model.id+",";
            }
        }

        return items;
    }

    /**
     * Same walk as getSelectedItems but joins the specialty names with ", ", so "Art" and "Music"
     * selected give "Art, Music, ".
     */
    public String getSelectedItmesName() {
        String items = "";
        for (SpecialtyModel model : getData()) {
            if (model.isSelected) {
                items += model.specialty+", ";
            }
        }

        return items;
    }

    /**
     * position must be a valid index into getData(), or get throws. notifyItemChanged rebinds only
     * this row, where onBindViewHolder copies the new flag onto categoryTXT.
     */
    public void setSelected(int position) {
        SpecialtyModel specialityModel = getData().get(position);
        specialityModel.isSelected = !specialityModel.isSelected;
        notifyItemChanged(position);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.setItem(getItem(position));
        // The tag holds the position at bind time, so it stays correct only while rows are rebound
        // after any insert or removal.
        holder.adapterCON.setTag(position);
        holder.categoryTXT.setText(holder.getItem().specialty);
        // Mirrors the model's flag in the view's selected state, so a state-based background or
        // text color can show the choice.
        holder.categoryTXT.setSelected(holder.getItem().isSelected);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.adapterCON:
                if (clickListener != null) {
                    // Unboxes the Integer position stored as the tag in onBindViewHolder.
                    clickListener.onCategoryClicked((int) v.getTag());
                }
                break;
        }
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public class ViewHolder extends BaseRecylerViewAdapter.ViewHolder {

        @BindView(R.id.adapterCON)
        View adapterCON;
        @BindView(R.id.categoryTXT)
        TextView categoryTXT;

        public ViewHolder(View itemView) {
            super(itemView);

            // Registered once per holder; the position is read from the tag at click time.
            adapterCON.setOnClickListener(SpecialityRecyclerViewAdapter.this);
        }

        /**
         * Narrows the base item to SpecialtyModel.
         */
        public SpecialtyModel getItem() {
            return (SpecialtyModel) super.getItem();
        }
    }
}

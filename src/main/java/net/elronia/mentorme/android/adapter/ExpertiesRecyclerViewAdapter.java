/*
 * Lists SpecialtyModel categories as selectable labels and keeps the selection in each model's
 * isSelected flag. setSelected marks the models that match one id, the bind step copies each flag
 * onto its label's selected state, and getSelectedItems reads the flags back. Row taps go through
 * the adapter's onClick, which passes the tapped model to the registered ClickListener.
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

public class ExpertiesRecyclerViewAdapter extends BaseRecylerViewAdapter<ExpertiesRecyclerViewAdapter.ViewHolder, SpecialtyModel> {

    private ClickListener clickListener;

    public ExpertiesRecyclerViewAdapter(Context context) {
        super(context);
    }

    @Override
    public ExpertiesRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ExpertiesRecyclerViewAdapter.ViewHolder(getDefaultView(parent, R.layout.adapte_category));
    }

    /**
     * Joins the ids of selected models in list order with no separator. For example, selected ids
     * 3 and 12 give "312", and with nothing selected the result is an empty string.
     */
    public String getSelectedItems() {
        String ids = "";

        for (SpecialtyModel model : getData()) {
            if (model.isSelected) {
                ids += model.id;
            }
        }

        return ids;
    }

    /**
     * Sets isSelected to true on every model whose id matches and clears all the others, so an id
     * that is not in the list leaves nothing selected. notifyDataSetChanged then rebinds the rows
     * so the labels pick up the new flags.
     */
    public void setSelected(int id) {

        for (SpecialtyModel model : getData()) {
            model.isSelected = model.id == id;
        }

        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ExpertiesRecyclerViewAdapter.ViewHolder viewHolder, final int position) {
        viewHolder.setItem(getItem(position));
        // The container's tag carries the model, so onClick can hand it over without needing the
        // position.
        viewHolder.adapterCON.setTag(viewHolder.getItem());

        viewHolder.categoryTXT.setText(viewHolder.getItem().specialty);
        // Copies the model's flag onto the label's selected view state.
        viewHolder.categoryTXT.setSelected(viewHolder.getItem().isSelected);
    }

    @Override
    public void onClick(View v) {

        // Only the container id is handled. With no listener set, taps do nothing.
        switch (v.getId()) {
            case R.id.adapterCON:

                if (clickListener != null) {

                    clickListener.onCategoryClicked((SpecialtyModel) v.getTag());

                }

                break;
        }

    }

    public interface ClickListener {
        void onCategoryClicked(SpecialtyModel model);
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public class ViewHolder extends BaseRecylerViewAdapter.ViewHolder<SpecialtyModel> {

        @BindView(R.id.adapterCON)
        View adapterCON;

        @BindView(R.id.categoryTXT)
        TextView categoryTXT;

        public ViewHolder(View itemView) {
            super(itemView);
            // The enclosing adapter becomes the click handler once per holder rather than on each
            // bind; adapterCON must already be bound when super returns.
            adapterCON.setOnClickListener(ExpertiesRecyclerViewAdapter.this);
        }

        @Override
        public SpecialtyModel getItem() {
            return super.getItem();
        }

    }

}

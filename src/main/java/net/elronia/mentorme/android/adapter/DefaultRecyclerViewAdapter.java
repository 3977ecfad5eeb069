/*
 * Shows a list of SampleModel rows, each a single line of text built from the model's id. Rows are
 * inflated from adapter_default, and the base adapter supplies the data list, item lookup and
 * inflation helper.
 */
package net.elronia.mentorme.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import net.elronia.mentorme.R;
import net.elronia.mentorme.data.model.api.SampleModel;
import net.elronia.mentorme.vendor.android.base.BaseRecylerViewAdapter;

public class DefaultRecyclerViewAdapter extends BaseRecylerViewAdapter<DefaultRecyclerViewAdapter.ViewHolder, SampleModel> {

    public class ViewHolder extends BaseRecylerViewAdapter.ViewHolder<SampleModel> {

        @BindView(R.id.nameTXT)
        TextView nameTXT;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public SampleModel getItem() {
            return super.getItem();
        }

    }

    private ClickListener clickListener;

    public DefaultRecyclerViewAdapter(Context context) {
        super(context);
    }

    @Override
    public DefaultRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getDefaultView inflates the row layout for this parent, and the holder binds its fields
        // from it.
        return new DefaultRecyclerViewAdapter.ViewHolder(getDefaultView(parent, R.layout.adapter_default));
    }

    @Override
    public void onBindViewHolder(DefaultRecyclerViewAdapter.ViewHolder viewHolder, int position) {
        // The model is stored on the holder first, because the text below reads it back through
        // getItem.
        viewHolder.setItem(getItem(position));

        // The text uses the model id, not the list position: a model with id 7 at position 0 shows
        // "Position 7".
        viewHolder.nameTXT.setText("Position " + viewHolder.getItem().id);
    }

    public interface ClickListener {
        void onItemClick(SampleModel model);
    }

    /**
     * Replaces any earlier listener; passing null clears it.
     */
    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }
}

/*
 * Lists MentorModel rows with name, position, photo and a selection toggle, and reports toggle
 * taps to a ClickListener. Each bind stores the row position in the toggle's tag. Because the
 * adapter is the toggle's click listener, onClick reads that tag and passes it to onItemSelect. A
 * caller can then pass the position to setSelected, which flips that model's is_selected flag,
 * while getSelected scans for the first flagged model.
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
import net.elronia.mentorme.data.model.api.MentorModel;
import net.elronia.mentorme.vendor.android.base.BaseRecylerViewAdapter;

public class MentorRecyclerViewAdapter extends BaseRecylerViewAdapter<MentorRecyclerViewAdapter.ViewHolder, MentorModel> {

    private ClickListener clickListener;

    public MentorRecyclerViewAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getDefaultView(parent, R.layout.adapter_mentor));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.setItem(getItem(position));

        // onClick unboxes this tag as an int, so it must be written on every bind, including when
        // a holder is reused for another row.
        holder.selectorBTN.setTag(position);

        holder.nameTXT.setText(holder.getItem().name);
        holder.positionTXT.setText(holder.getItem().position);
        holder.selectorBTN.setSelected(holder.getItem().is_selected);

        Picasso.with(getContext())
                .load(holder.getItem().image)
                .placeholder(R.drawable.placeholder_avatar)
                .into(holder.profileCIV);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.selectorBTN:
                if (clickListener != null) {
                    clickListener.onItemSelect((int) v.getTag());
                }
                break;

        }
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setSelected(final int pos){
        MentorModel model = getData().get(pos);
        // Toggles rather than sets and leaves other items alone, so several items can be flagged
        // at once. getSelected then returns only the lowest-indexed one.
        model.is_selected = !model.is_selected;

        updateItem(model);
    }

    public MentorModel getSelected(){
        for(int i=0; i < getData().size();i++){
            if(getData().get(i).is_selected) {
                return getData().get(i);
            }
        }
        // With nothing flagged, returns a fresh empty MentorModel, never null.
        return new MentorModel();
    }

    public interface ClickListener {
        void onItemSelect(int pos);
    }

    public class ViewHolder extends BaseRecylerViewAdapter.ViewHolder {
        @BindView(R.id.adapterCON)
        View adapterCON;
        @BindView(R.id.nameTXT)
        TextView nameTXT;
        @BindView(R.id.positionTXT)
        TextView positionTXT;
        @BindView(R.id.selectorBTN)
        ImageView selectorBTN;
        @BindView(R.id.profileCIV)
        ImageView profileCIV;

        public ViewHolder(View view) {
            super(view);
            selectorBTN.setOnClickListener(MentorRecyclerViewAdapter.this);
        }

        @Override
        public MentorModel getItem() {
            return (MentorModel) super.getItem();
        }
    }
}

/*
 * Shows exhibitors as rows with a name and an avatar, and reports a tapped row through an optional
 * ClickListener. Each bind stores the row's model on the holder and as the tag of the clickable
 * container. onClick reads that tag back and hands the model to the listener. While no listener is
 * set, taps are ignored. Rows are always inflated from the same layout, whatever the view type.
 */
package net.elronia.mentorme.android.adapter.yes;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.squareup.picasso.Picasso;

import net.elronia.mentorme.R;
import net.elronia.mentorme.data.model.api.ListofExhibitorsModel;
import net.elronia.mentorme.vendor.android.base.BaseRecylerViewAdapter;

public class YesExhibitorsAdapter extends BaseRecylerViewAdapter<YesExhibitorsAdapter.ViewHolder, ListofExhibitorsModel> {

    public YesExhibitorsAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getDefaultView(parent, R.layout.yes_adapter_exhibitor_details));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The model is stored first because every following line reads it back through getItem().
        holder.setItem(getItem(position));
        // The tag is how onClick recovers the model, since one listener serves every row.
        holder.adapterCON.setTag(holder.getItem());
        holder.adapterCON.setOnClickListener(this);
        holder.nameTXT.setText(holder.getItem().name);

        // An empty image string loads the placeholder drawable itself instead of a URL. Both
        // branches show the same placeholder while loading and on error, and fit() scales the
        // image to the ImageView's bounds.
        if(holder.getItem().image.isEmpty()){
            Picasso.with(getContext()).load(R.drawable.placeholder_avatar)
                    .placeholder(R.drawable.placeholder_avatar)
                    .error(R.drawable.placeholder_avatar)
                    .fit().into(holder.profileIMG);
        }else{
            Picasso.with(getContext()).load(holder.getItem().image)
                    .placeholder(R.drawable.placeholder_avatar)
                    .error(R.drawable.placeholder_avatar)
                    .fit().into(holder.profileIMG);
        }
    }

    //-------------------------------------------------------------------------------------------
    // View Holder
    //-------------------------------------------------------------------------------------------

    public class ViewHolder extends BaseRecylerViewAdapter.ViewHolder {

        @BindView(R.id.profileIMG)
        ImageView profileIMG;
        @BindView(R.id.nameTXT)
        TextView nameTXT;
        @BindView(R.id.adapterCON)
        View adapterCON;

        public ViewHolder(View itemView) {
            super(itemView);
            // The binding fields are already filled here because the base constructor has run. The
            // container is wired to the adapter's onClick as soon as the holder exists.
            adapterCON.setOnClickListener(YesExhibitorsAdapter.this);
        }

        @Override
        @Nullable
        public ListofExhibitorsModel getItem() {
            return (ListofExhibitorsModel) super.getItem();
        }
    }

    //-------------------------------------------------------------------------------------------
    // On Click Listener
    //-------------------------------------------------------------------------------------------

    private ClickListener clickListener;

    public interface ClickListener {
        void onItemClick(ListofExhibitorsModel item);
    }

    /**
     * Replaces any earlier listener. Passing null turns click reporting off.
     */
    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(View v) {
        // Only the row container is handled. Its tag holds the model set in onBindViewHolder, so a
        // tap before the first bind would pass a null tag.
        if (v.getId() == R.id.adapterCON) {
            if (clickListener != null) {
                clickListener.onItemClick((ListofExhibitorsModel) v.getTag());
            }
        }
    }
}

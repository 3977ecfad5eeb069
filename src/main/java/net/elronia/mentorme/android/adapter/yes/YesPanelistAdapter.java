/*
 * Lists panelists by name and avatar, and passes the model of a tapped row to an optional
 * ClickListener. Each bind stores the model on the holder and as the container's tag, then wires
 * the container to this adapter's onClick. onClick casts the tag back to a PanelistModel. The
 * holder constructor wires nothing, so rows respond to taps only after their first bind. Avatar
 * loading is wrapped so that an exception still leaves the placeholder showing.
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
import net.elronia.mentorme.data.model.api.PanelistModel;
import net.elronia.mentorme.vendor.android.base.BaseRecylerViewAdapter;

public class YesPanelistAdapter extends BaseRecylerViewAdapter<YesPanelistAdapter.ViewHolder, PanelistModel> {
    public YesPanelistAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getDefaultView(parent, R.layout.yes_adapter_panelist));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Stored first so that the following lines can read it through getItem().
        holder.setItem(getItem(position));
        // onClick has no other way to find the model of the tapped row, so the tag must be
        // refreshed on every bind of a recycled holder.
        holder.adapterCON.setTag(holder.getItem());
        holder.adapterCON.setOnClickListener(this);

        holder.nameTXT.setText(holder.getItem().name);
        // Any exception from the image request falls back to the placeholder avatar, so the
        // recycled view does not keep the image it last showed.
        try {
            // The placeholder shows while loading and again on a load error, and fit() resizes the
            // image to the view's measured bounds.
            Picasso.with(getContext()).load(holder.getItem().image)
                    .placeholder(R.drawable.placeholder_avatar)
                    .error(R.drawable.placeholder_avatar)
                    .fit().into(holder.profileIMG);
        } catch (Exception e) {
            // Cancelling first stops an earlier request for this recycled view from replacing the
            // placeholder once it finishes.
            Picasso.with(getContext()).cancelRequest(holder.profileIMG);
            holder.profileIMG.setImageResource(R.drawable.placeholder_avatar);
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
        }

        @Override
        @Nullable
        public PanelistModel getItem() {
            return (PanelistModel) super.getItem();
        }
    }

    @Override
    public void onClick(View v) {
        // Taps on other views are ignored, and so are taps made while no listener is set.
        if (v.getId() == R.id.adapterCON) {
            if (clickListener != null) {
                clickListener.onItemClick((PanelistModel) v.getTag());
            }
        }
    }

    //-------------------------------------------------------------------------------------------
    // On Click Listener
    //-------------------------------------------------------------------------------------------

    private ClickListener clickListener;

    public interface ClickListener {
        void onItemClick(PanelistModel item);
    }

    /**
     * Replaces any earlier listener. Setting null stops click reporting.
     */
    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }
}

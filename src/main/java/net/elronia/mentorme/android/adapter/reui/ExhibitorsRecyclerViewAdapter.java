/*
 * Shows ExhibitorsModel items as rows with a round thumbnail and a name. Scanned exhibitors are
 * marked with a highlighted oval background plus overlay and check images. Each bind stores the
 * item as the tag of the row container, so the adapter's onClick can pass it to the ClickListener.
 * Taps are ignored while no listener is set.
 */
package net.elronia.mentorme.android.adapter.reui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import net.elronia.mentorme.R;
import net.elronia.mentorme.data.model.api.ExhibitorsModel;
import net.elronia.mentorme.vendor.android.base.BaseRecylerViewAdapter;

public class ExhibitorsRecyclerViewAdapter extends BaseRecylerViewAdapter<ExhibitorsRecyclerViewAdapter.ViewHolder, ExhibitorsModel> {

    private ClickListener clickListener;

    public ExhibitorsRecyclerViewAdapter(Context context) {
        super(context);
    }

    @Override
    public ExhibitorsRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ExhibitorsRecyclerViewAdapter.ViewHolder(getDefaultView(parent, R.layout.adapter_exhibitors));
    }

    @Override
    public void onBindViewHolder(final ExhibitorsRecyclerViewAdapter.ViewHolder holder, int position) {
        // The tag and listener are reset on each bind because a recycled holder still carries its
        // previous item.
        holder.setItem(getItem(position));
        holder.adapterCON.setTag(holder.getItem());
        holder.adapterCON.setOnClickListener(this);

        holder.exhibitorNameTXT.setText(holder.getItem().name);

        Glide.with(getContext())
                .load(holder.getItem().thumbnail.fullPath)
                .fitCenter()
                .into(holder.exhibitIMG);

        // Both branches set the background and both images. This way a recycled holder that showed
        // a scanned exhibitor does not keep the overlay when it is reused for an unscanned one.
        // GONE is used rather than INVISIBLE, so the hidden images take no space.
        if (holder.getItem().isScanned){
            holder.exhibitorFL.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_oval_primary));
            holder.overlayIMG.setVisibility(View.VISIBLE);
            holder.checkIMG.setVisibility(View.VISIBLE);
        } else {
            holder.exhibitorFL.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_oval_transparent));
            holder.overlayIMG.setVisibility(View.GONE);
            holder.checkIMG.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the row container is wired to this listener, so adapterCON is the only id handled.
        // A null listener makes the tap a no-op.
        switch (v.getId()) {
            case R.id.adapterCON:
                if (clickListener != null)
                    clickListener.onItemClick((ExhibitorsModel) v.getTag());
                break;
        }
    }

    public class ViewHolder extends BaseRecylerViewAdapter.ViewHolder {

        @BindView(R.id.exhibitorIMG)
        CircleImageView exhibitIMG;

        @BindView(R.id.overlayIMG)
        CircleImageView overlayIMG;

        @BindView(R.id.checkIMG)
        CircleImageView checkIMG;

        @BindView(R.id.adapterCON)
        View adapterCON;

        @BindView(R.id.exhibitorFL)
        View exhibitorFL;

        @BindView(R.id.exhibitorNameTXT)
        TextView exhibitorNameTXT;

        public ViewHolder(View v) {
            super(v);
        }

        @Override
        public ExhibitorsModel getItem() {
            return (ExhibitorsModel) super.getItem();
        }
    }

    public interface ClickListener {
        void onItemClick(ExhibitorsModel v);
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }
}

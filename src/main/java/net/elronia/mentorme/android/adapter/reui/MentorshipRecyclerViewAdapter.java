/*
 * Shows MentorshipModel items as rows with the avatar taken from the item's nested info data and
 * the mentorship title. It passes a tapped row's item to the ClickListener. The row container
 * carries the item as its tag, so the shared onClick can recover it, and taps are dropped while no
 * listener is set.
 */
package net.elronia.mentorme.android.adapter.reui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import net.elronia.mentorme.R;
import net.elronia.mentorme.data.model.api.MentorshipModel;
import net.elronia.mentorme.vendor.android.base.BaseRecylerViewAdapter;

public class MentorshipRecyclerViewAdapter extends BaseRecylerViewAdapter<MentorshipRecyclerViewAdapter.ViewHolder, MentorshipModel> {

    private ClickListener clickListener;

    public MentorshipRecyclerViewAdapter(Context context) {
        super(context);
    }

    @Override
    public MentorshipRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each new holder is inflated from adapter_mentorship_status.
        return new MentorshipRecyclerViewAdapter.ViewHolder(getDefaultView(parent, R.layout.adapter_mentorship_status));
    }

    @Override
    public void onBindViewHolder(final MentorshipRecyclerViewAdapter.ViewHolder holder, int position) {
        holder.setItem(getItem(position));
        holder.adapterCON.setTag(holder.getItem());
        holder.adapterCON.setOnClickListener(this);

        // The avatar path is read through info, data and avatar, so every level must be present on
        // the item. thumbnail(0.1f) first shows a copy at one tenth of the size while the full
        // image loads. Gray fills the view before loading and when the load fails, so a recycled
        // row does not keep showing the previous avatar.
        Glide.with(getContext())
                .load(holder.getItem().info.data.avatar.fullPath)
                .thumbnail(0.1f)
                .apply(new RequestOptions().placeholder(R.color.gray)
                        .error(R.color.gray))
                .into(holder.profileNavIMG);

        holder.mentorShipNameTXT.setText(holder.getItem().title);
    }

    @Override
    public void onClick(View v) {
        // Only the container has this listener. A null listener makes the tap a no-op.
        switch (v.getId()) {
            case R.id.adapterCON:
                if (clickListener != null)
                    clickListener.onItemClick((MentorshipModel) v.getTag());
                break;
        }
    }

    public class ViewHolder extends BaseRecylerViewAdapter.ViewHolder {

        @BindView(R.id.adapterCON)
        View adapterCON;

        @BindView(R.id.profileNavIMG)
        ImageView profileNavIMG;

        @BindView(R.id.mentorShipNameTXT)
        TextView mentorShipNameTXT;

        public ViewHolder(View v) {
            super(v);
        }

        @Override
        public MentorshipModel getItem() {
            return (MentorshipModel) super.getItem();
        }
    }

    public interface ClickListener {
        void onItemClick(MentorshipModel v);
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }
}

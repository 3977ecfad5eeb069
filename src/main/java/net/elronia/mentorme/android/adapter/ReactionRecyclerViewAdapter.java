/*
 * Shows a list of reactions as rows with the author's name, type and avatar, and forwards a tap on
 * a row to a caller-set listener. Each holder registers the adapter itself as the click handler
 * when it is built. onBindViewHolder then stores the row's model as the tag of the container view,
 * so onClick reads the tapped model straight from the view and never looks up a position.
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
import net.elronia.mentorme.data.model.api.ReactionModel;
import net.elronia.mentorme.vendor.android.base.BaseRecylerViewAdapter;

public class ReactionRecyclerViewAdapter extends BaseRecylerViewAdapter<ReactionRecyclerViewAdapter.ViewHolder, ReactionModel> {

    public interface ClickListener {
        void onItemClick(ReactionModel reactionModel);
    }

    /** Callers can set callbacks here */
    private ClickListener clickListener;

    public ReactionRecyclerViewAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row inflates adapter_reaction.
        return new ViewHolder(getDefaultView(parent, R.layout.adapter_reaction));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.setItem(getItem(position));
        // Holders are reused, so the tag must be replaced on every bind; otherwise a recycled row
        // would report the model it showed before.
        holder.adapterCON.setTag(holder.getItem());
        holder.nameTXT.setText(holder.getItem().author.data.name);
        holder.positionTXT.setText(holder.getItem().author.data.type);
        // The avatar URL is read through author.data.info.data.avatar, so every link on that path
        // must be non-null; the placeholder stays visible until the image loads.
        Picasso.with(getContext())
                .load(holder.getItem().author.data.info.data.avatar.fullPath)
                .placeholder(R.drawable.placeholder_avatar)
                .into(holder.profileCIV);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.adapterCON:
                // With no listener set, the tap is dropped.
                if (clickListener != null) {
                    clickListener.onItemClick((ReactionModel) v.getTag());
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
        @BindView(R.id.nameTXT)
        TextView nameTXT;
        @BindView(R.id.positionTXT)
        TextView positionTXT;
        @BindView(R.id.profileCIV)
        ImageView profileCIV;

        public ViewHolder(View itemView) {
            super(itemView);

            // Registered once per holder rather than on each bind; the model comes from the tag at
            // click time.
            adapterCON.setOnClickListener(ReactionRecyclerViewAdapter.this);
        }

        /**
         * Narrows the base item to ReactionModel, so the base adapter's data must hold only
         * reactions.
         */
        public ReactionModel getItem() {
            return  (ReactionModel) super.getItem();
        }
    }
}

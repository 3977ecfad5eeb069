/*
 * Lists RaffleModel entries as ticket rows, each showing the entry's reference code twice. Winning
 * entries get the winner ticket background and a visible fireworks animation. The root view of
 * each row carries its model as a tag, and the adapter's onClick hands that model to the optional
 * ClickListener.
 */
package net.elronia.mentorme.android.adapter.reui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;

import net.elronia.mentorme.R;
import net.elronia.mentorme.data.model.api.RaffleModel;
import net.elronia.mentorme.vendor.android.base.BaseRecylerViewAdapter;

public class RaffleRecyclerViewAdapter extends BaseRecylerViewAdapter<RaffleRecyclerViewAdapter.ViewHolder, RaffleModel> {

    public class ViewHolder extends BaseRecylerViewAdapter.ViewHolder {

        @BindView(R.id.adapterCON)
        View adapterCON;

        @BindView(R.id.nameTXT)
        TextView nameTXT;

        @BindView(R.id.contentTXT)
        TextView contentTXT;

        @BindView(R.id.content2TXT)
        TextView content2TXT;

        @BindView(R.id.fireworksANIM)
        LottieAnimationView fireworksANIM;

        @BindView(R.id.ticketCon)
        View ticketCon;

        public ViewHolder(View itemView) {
            super(itemView);
            // The click listener is set once per holder here, not on each bind. adapterCON is
            // already bound at this point, so the base constructor must bind the views before this
            // line runs.
            adapterCON.setOnClickListener(RaffleRecyclerViewAdapter.this);
        }

        @Override
        public RaffleModel getItem() {
            return (RaffleModel) super.getItem();
        }
    }

    private ClickListener clickListener;

    public RaffleRecyclerViewAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getDefaultView(parent, R.layout.adapter_raffle_codes));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.setItem(getItem(position));
        // Re-tagged on each bind so a reused row reports its current entry.
        holder.adapterCON.setTag(holder.getItem());

        holder.contentTXT.setText(holder.getItem().referenceCode);
        // The second text puts a label and a line break before the same code.
        holder.content2TXT.setText("Entry Code:\n" + holder.getItem().referenceCode);

        // Only the exact string "yes" counts as a winner; anything else, including "Yes", shows
        // the plain ticket. isWinner must be non-null. Both branches set the background and
        // animation visibility, because rows are reused.
        if (holder.getItem().isWinner.equals("yes")){
            holder.ticketCon.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_ticket_winner));
            holder.fireworksANIM.setVisibility(View.VISIBLE);
        } else {
            holder.ticketCon.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_ticket));
            holder.fireworksANIM.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Only the row container is handled; the tag holds the RaffleModel set during bind.
            case R.id.adapterCON:
                if (this.clickListener != null) {
                    this.clickListener.onItemClick((RaffleModel) view.getTag());
                }
                break;
        }
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener {
        void onItemClick(RaffleModel raffleModel);
    }

}

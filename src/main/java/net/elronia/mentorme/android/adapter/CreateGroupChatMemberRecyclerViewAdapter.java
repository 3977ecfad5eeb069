/*
 * Lists the mentees picked as members of a new group chat, showing name, position and avatar for
 * each. A tap on a row reports the MenteesModel to the listener, and a tap on the remove button
 * reports the row index. getSelectedItems joins the mentee values of every row into one string for
 * the caller.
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
import net.elronia.mentorme.data.model.api.MenteesModel;
import net.elronia.mentorme.vendor.android.base.BaseRecylerViewAdapter;

/**
 * The adapter is the click listener for both the row container and the remove button, and it tells
 * them apart by view id.
 */
public class CreateGroupChatMemberRecyclerViewAdapter extends BaseRecylerViewAdapter<CreateGroupChatMemberRecyclerViewAdapter.ViewHolder, MenteesModel> {
    private ClickListener clickListener;
    public interface ClickListener {
        public void onMenteeClick(MenteesModel mentees);

        public void onRemoveClick(int position);
    }

    public CreateGroupChatMemberRecyclerViewAdapter(Context context) {
        super(context);
    }

    /**
     * Every mentee value is followed by a comma, so the result keeps a trailing comma. For mentees
     * "12" and "7" the result is "12,7,", and an empty list gives "".
     */
    public String getSelectedItems() {
        String mentorID = "";
        for (MenteesModel item : getData()) {
            mentorID += item.mentee + ",";
        }
        return mentorID;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getDefaultView(parent, R.layout.adapter_add_member_create));

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.setItem(getItem(position));

        // The row tag holds the model itself, which onClick casts back to MenteesModel.
        holder.adapterCON.setTag(holder.getItem());
        holder.nameTXT.setText(holder.getItem().name);
        holder.positionTXT.setText(holder.getItem().position);
        // The placeholder avatar is shown until the image loads, or stays if the load fails.
        Picasso.with(getContext())
                .load(holder.getItem().image)
                .placeholder(R.drawable.placeholder_avatar)
                .into(holder.profileCIV);

        // The remove button carries the bound position, so onRemoveClick receives an index, not
        // the item; the listener rebinds the rows a removal moves.
        holder.moreBTN.setTag(position);
        holder.moreBTN.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.adapterCON:
                // Each branch runs only when a listener is set; otherwise the tap is ignored.
                if (clickListener != null) clickListener.onMenteeClick((MenteesModel) view.getTag());
                break;
            case R.id.moreBTN:
                // The tag is unboxed to the int stored at bind time.
                if (clickListener != null) clickListener.onRemoveClick((int) view.getTag());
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
        @BindView(R.id.moreBTN)
        ImageView moreBTN;
        @BindView(R.id.onlineBTN)
        View onlineBTN;

        /**
         * The row container's listener is attached once per holder here, while moreBTN's listener
         * and tag are set on every bind.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            adapterCON.setOnClickListener(CreateGroupChatMemberRecyclerViewAdapter.this);
        }

        /**
         * Narrows the base holder's item to MenteesModel.
         */
        @Override
        public MenteesModel getItem() {
            return (MenteesModel) super.getItem();
        }
    }
}

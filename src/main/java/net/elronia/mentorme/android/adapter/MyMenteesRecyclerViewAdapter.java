/*
 * Lists MentorshipModel items as mentee rows. Each row shows the mentorship title, the latest
 * message text in positionTXT, that message's elapsed time, and an avatar loaded with Picasso. The
 * adapter is the click handler for every row container: onBindViewHolder tags the container with
 * its MentorshipModel, and onClick passes the tagged model to the ClickListener given to
 * setClickListener, if one is set. onlineBTN is bound but left as the layout defines it.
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
import net.elronia.mentorme.data.model.api.MentorshipModel;
import net.elronia.mentorme.vendor.android.base.BaseRecylerViewAdapter;

public class MyMenteesRecyclerViewAdapter extends BaseRecylerViewAdapter<MyMenteesRecyclerViewAdapter.ViewHolder, MentorshipModel> {

    private ClickListener clickListener;

    public MyMenteesRecyclerViewAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows use the adapter_my_mentees layout.
        return new ViewHolder(getDefaultView(parent, R.layout.adapter_my_mentees));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MentorshipModel model = getItem(position);
        holder.setItem(model);

        // Re-tagging on each bind keeps the tag matched to the item now shown in a recycled row.
        holder.adapterCON.setTag(holder.getItem());

        holder.nameTXT.setText(holder.getItem().title);
        // The field named positionTXT shows the latest message content.
        holder.positionTXT.setText(holder.getItem().latestMessage.data.content);
        holder.timeTXT.setText(holder.getItem().latestMessage.data.info.data.dateCreated.timePassed);

        // Picasso shows placeholder_avatar until the avatar at fullPath loads.
        Picasso.with(getContext()).load(holder.getItem().info.data.avatar.fullPath).placeholder(R.drawable.placeholder_avatar).into(holder.profileCIV);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.adapterCON:
                // The cast holds because the only tag set on adapterCON is the MentorshipModel
                // stored in onBindViewHolder. This listener's method is onClick, whereas the other
                // adapters use onItemClick.
                if(clickListener != null) clickListener.onClick((MentorshipModel) view.getTag());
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
        @BindView(R.id.onlineBTN)
        View onlineBTN;
        @BindView(R.id.timeTXT)
        TextView timeTXT;

        public ViewHolder(View itemView) {
            super(itemView);
            // adapterCON is dereferenced immediately, so the base constructor must already have
            // bound the @BindView fields.
            adapterCON.setOnClickListener(MyMenteesRecyclerViewAdapter.this);
        }

        /**
         * Casts the base holder's item to MentorshipModel. This is correct once onBindViewHolder
         * has called setItem.
         */
        public MentorshipModel getItem(){
            return (MentorshipModel) super.getItem();
        }
    }

    public interface ClickListener{
        void onClick(MentorshipModel mentorship);
    }
}

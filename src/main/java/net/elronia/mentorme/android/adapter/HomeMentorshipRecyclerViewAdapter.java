/*
 * Lists mentorships, one row per MentorshipModel, showing its title, code, latest message in
 * quotes, elapsed time and avatar. Each bind sets the model as the tag of adapterCON. Because the
 * adapter listens on that view in every row, onClick reads the tag back and forwards it to the
 * ClickListener's onClick when one is set.
 */
package net.elronia.mentorme.android.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.squareup.picasso.Picasso;

import net.elronia.mentorme.R;
import net.elronia.mentorme.data.model.api.MentorshipModel;
import net.elronia.mentorme.vendor.android.base.BaseRecylerViewAdapter;

public class HomeMentorshipRecyclerViewAdapter extends BaseRecylerViewAdapter<HomeMentorshipRecyclerViewAdapter.ViewHolder,MentorshipModel> {

    public interface ClickListener{
        void onClick(MentorshipModel item);
    }

    private HomeMentorshipRecyclerViewAdapter.ClickListener clickListener;

    public class ViewHolder extends BaseRecylerViewAdapter.ViewHolder{
        @BindView(R.id.adapterCON)          View adapterCON;
        @BindView(R.id.nameTXT)             TextView nameTXT;
        @BindView(R.id.positionTXT)         TextView positionTXT;
        @BindView(R.id.timeTXT)             TextView timeTXT;
        @BindView(R.id.profileCIV)          ImageView profileCIV;
        @BindView(R.id.idTXT)               TextView idTXT;

        public ViewHolder(View view){
            super(view);
            // Runs after super(view), which must already have bound adapterCON or this line
            // throws.
            adapterCON.setOnClickListener(HomeMentorshipRecyclerViewAdapter.this);
        }

        @Override
        public MentorshipModel getItem() {
            return (MentorshipModel) super.getItem();
        }
    }
    public HomeMentorshipRecyclerViewAdapter(Context context) {
        super(context);
    }
    @Override
    public HomeMentorshipRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeMentorshipRecyclerViewAdapter.ViewHolder(getDefaultView(parent, R.layout.adapter_mentorship));
    }

    @Override
    public void onBindViewHolder(HomeMentorshipRecyclerViewAdapter.ViewHolder holder, int position) {
        holder.setItem(getItem(position));
        // Stored here so the tap handler needs no position lookup and gets the same model the row
        // displays.
        holder.adapterCON.setTag(holder.getItem());
        holder.nameTXT.setText(holder.getItem().title);
        holder.idTXT.setText(holder.getItem().code);
        // The latest message goes into positionTXT, wrapped in curly-quote entities: content Hello
        // renders as “ Hello ”, and any HTML inside it is interpreted.
        holder.positionTXT.setText(Html.fromHtml("&ldquo; "+holder.getItem().latestMessage.data.content+" &rdquo;"));
        holder.timeTXT.setText(holder.getItem().latestMessage.data.info.data.dateCreated.timePassed);
        // Shows the placeholder avatar while the image loads.
        Picasso.with(getContext()).load(holder.getItem().info.data.avatar.fullPath).placeholder(R.drawable.placeholder_avatar).into(holder.profileCIV);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.adapterCON:
                if(clickListener != null)
                    clickListener.onClick((MentorshipModel)view.getTag());
        }
    }

    /**
     * Setting null disables forwarding; the tag is still set on each bind.
     */
    public void setClickListener(HomeMentorshipRecyclerViewAdapter.ClickListener clickListener){
        this.clickListener = clickListener;
    }
}

/*
 * Shows MentorshipModel items as mentor rows. Each row has the title, the latest message and its
 * elapsed time, an online dot, an ongoing or ended label chosen from the status, and an avatar
 * fetched by Picasso. Binding stores each row's model as the tag of its container view. Every
 * holder registers the adapter as that container's click listener, so onClick can read the tag and
 * forward the model to the ClickListener set via setClickListener. With no listener set, taps are
 * ignored.
 */
package net.elronia.mentorme.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.squareup.picasso.Picasso;

import net.elronia.mentorme.R;
import net.elronia.mentorme.data.model.api.MentorshipModel;
import net.elronia.mentorme.vendor.android.base.BaseRecylerViewAdapter;

public class MyMentorRecyclerViewAdapter extends BaseRecylerViewAdapter<MyMentorRecyclerViewAdapter.ViewHolder, MentorshipModel> {

    /**
     * Optional receiver of row taps; remains null until setClickListener is called.
     */
    private ClickListener clickListener;

    public MyMentorRecyclerViewAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows come from the adapter_my_mentor layout.
        return new ViewHolder(getDefaultView(parent, R.layout.adapter_my_mentor));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MentorshipModel model = getItem(position);
        holder.setItem(model);

        // onClick reads this tag, so it is refreshed on every bind for recycled holders.
        holder.adapterCON.setTag(holder.getItem());

        holder.nameTXT.setText(holder.getItem().title);
        holder.messageTXT.setText(holder.getItem().latestMessage.data.content);
        holder.timeTXT.setText(holder.getItem().latestMessage.data.info.data.dateCreated.timePassed);

        // is_online picks the background: bg_circle_online when true, bg_circle_offlinee when
        // false. Setting it on every bind stops a recycled row keeping the previous user's state.
        holder.onlineBTN.setBackground(ActivityCompat.getDrawable(getContext(), holder.getItem().info.data.is_online ? R.drawable.bg_circle_online : R.drawable.bg_circle_offlinee));

        // Exactly one label shows. Status "active" shows ongoingTXT and hides endedTXT, and any
        // other value does the opposite. The comparison is case-sensitive, so "Active" is treated
        // as ended.
        if(holder.getItem().status.equals("active")){
            holder.ongoingTXT.setVisibility(View.VISIBLE);
            holder.endedTXT.setVisibility(View.GONE);
        }else{
            holder.ongoingTXT.setVisibility(View.GONE);
            holder.endedTXT.setVisibility(View.VISIBLE);
        }

        // placeholder_avatar is shown until the avatar image at fullPath loads.
        Picasso.with(getContext()).load(holder.getItem().info.data.avatar.fullPath).placeholder(R.drawable.placeholder_avatar).into(holder.profileCIV);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.adapterCON:
                // The cast is sound because the only tag put on adapterCON is the bound
                // MentorshipModel.
                if(clickListener != null) clickListener.onItemClick((MentorshipModel) view.getTag());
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
        @BindView(R.id.messageTXT)
        TextView messageTXT;
        @BindView(R.id.profileCIV)
        ImageView profileCIV;
        @BindView(R.id.onlineBTN)
        View onlineBTN;
        @BindView(R.id.timeTXT)
        TextView timeTXT;
        @BindView(R.id.ongoingTXT)
        TextView ongoingTXT;
        @BindView(R.id.endedTXT)
        TextView endedTXT;

        public ViewHolder(View itemView) {
            super(itemView);
            // super(itemView) must fill the @BindView fields, because adapterCON is used at once.
            adapterCON.setOnClickListener(MyMentorRecyclerViewAdapter.this);
        }

        /**
         * Returns the stored item cast to MentorshipModel, which setItem received in
         * onBindViewHolder.
         */
        public MentorshipModel getItem(){
            return (MentorshipModel) super.getItem();
        }
    }

    public interface ClickListener{
        void onItemClick(MentorshipModel mentorship);
    }
}

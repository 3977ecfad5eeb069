/*
 * Shows mentorship members as rows with nickname, role and avatar, and forwards taps to a
 * ClickListener. Each bind stores the member model in the tags of the row container and the
 * avatar, and the adapter is the click listener for both. onClick tells the two apart by view id
 * and hands the tagged model to onMenteeClick or onAvatarClick. The container listener is set once
 * per holder, the avatar listener on every bind.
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
import net.elronia.mentorme.data.model.api.MentorshipUserModel;
import net.elronia.mentorme.vendor.android.base.BaseRecylerViewAdapter;

public class MentorsipMemberRecyclerViewAdapter extends BaseRecylerViewAdapter<MentorsipMemberRecyclerViewAdapter.ViewHolder, MentorshipUserModel> {

    private ClickListener clickListener;

    public MentorsipMemberRecyclerViewAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getDefaultView(parent, R.layout.adapter_group_chat_member));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.setItem(getItem(position));

        // The tag carries the model to onClick. Rebinding a recycled holder overwrites it with the
        // new row's model.
        holder.adapterCON.setTag(holder.getItem());
        holder.nameTXT.setText(holder.getItem().nickname);
        holder.positionTXT.setText(holder.getItem().role);

        // Every link of the author.data.info.data.avatar chain must be non-null, or binding throws
        // NullPointerException. The placeholder shows until the image is loaded.
        Picasso.with(getContext())
                .load(holder.getItem().author.data.info.data.avatar.fullPath)
                .placeholder(R.drawable.placeholder_avatar)
                .into(holder.profileCIV);
        holder.moreBTN.setTag(position);
        // The more button is hidden on every bind and gets no listener here, so its position tag
        // has no path to onClick.
        holder.moreBTN.setVisibility(View.GONE);

        holder.profileCIV.setTag(holder.getItem());
        holder.profileCIV.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.adapterCON:
                // Without a registered listener, taps are ignored.
                if(clickListener != null){
                    clickListener.onMenteeClick((MentorshipUserModel) v.getTag());
                }
                break;

            case R.id.profileCIV:
                if(clickListener != null){
                    clickListener.onAvatarClick((MentorshipUserModel) v.getTag());
                }
                break;
        }
    }

    public void setClickListener(ClickListener onClickListener){
        this.clickListener = onClickListener;
    }

    public interface ClickListener{
        void onMenteeClick(MentorshipUserModel menteeModel);
        void onAvatarClick(MentorshipUserModel menteeModel);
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

        public ViewHolder(View view) {
            super(view);
            adapterCON.setOnClickListener(MentorsipMemberRecyclerViewAdapter.this);
        }

        @Override
        public MentorshipUserModel getItem() {
            return (MentorshipUserModel) super.getItem();
        }
    }
}

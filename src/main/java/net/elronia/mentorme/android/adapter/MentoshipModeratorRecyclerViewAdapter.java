/*
 * Shows the moderators of a mentorship as rows with nickname and role and forwards row taps to a
 * ClickListener. Binding tags the row container and the avatar with the member model and the more
 * button with the position. It also hides the more button and loads only the placeholder avatar
 * resource into the image view. The container listener is set once in the ViewHolder constructor,
 * and through it onClick reaches onMenteeClick with the tag cast back to MentorshipUserModel.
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

public class MentoshipModeratorRecyclerViewAdapter extends BaseRecylerViewAdapter<MentoshipModeratorRecyclerViewAdapter.ViewHolder, MentorshipUserModel> {

    private ClickListener clickListener;

    public MentoshipModeratorRecyclerViewAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getDefaultView(parent, R.layout.adapter_group_chat_moderator));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.setItem(getItem(position));

        // This tag is the model that onClick hands to onMenteeClick. It is rewritten on every
        // bind, so recycled holders report their current row.
        holder.adapterCON.setTag(holder.getItem());

        holder.nameTXT.setText(holder.getItem().nickname);
        holder.positionTXT.setText(holder.getItem().role);
        holder.moreBTN.setOnClickListener(this);
        holder.moreBTN.setTag(position);
        holder.moreBTN.setVisibility(View.GONE);

        // The same drawable serves as both the image and the placeholder, so every row shows the
        // default avatar whatever the member's data.
        Picasso.with(getContext())
                .load(R.drawable.placeholder_avatar)
                .placeholder(R.drawable.placeholder_avatar)
                .into(holder.profileCIV);

        holder.profileCIV.setTag(holder.getItem());
    }

    @Override
    public void onClick(View v) {
        // Cases are matched by view id, and a view with any other id does nothing.
        switch (v.getId()){
            case R.id.adapterCON:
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
        @BindView(R.id.onlineBTN)
        View onlineBTN;
        @BindView(R.id.moreBTN)
        ImageView moreBTN;

        public ViewHolder(View view) {
            super(view);
            // The fields must already be bound by the super constructor, or this call fails on a
            // null adapterCON.
            adapterCON.setOnClickListener(MentoshipModeratorRecyclerViewAdapter.this);
        }

        @Override
        public MentorshipUserModel getItem() {
            return (MentorshipUserModel) super.getItem();
        }
    }
}

/*
 * Shows mentorship members for rating, each row with name, specialty, city, type and avatar, all
 * read from the member's author.data, and routes taps to a ClickListener. Binding puts the member
 * model into the tags of the row container and the avatar. The adapter listens to both views, and
 * onClick chooses onMenteeClick or onAvatarClick by view id, casting the tag back to
 * MentorshipUserModel. Taps made before a listener is set are dropped.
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

public class MentorsipRateMemberRecyclerViewAdapter extends BaseRecylerViewAdapter<MentorsipRateMemberRecyclerViewAdapter.ViewHolder, MentorshipUserModel> {

    private ClickListener clickListener;

    public MentorsipRateMemberRecyclerViewAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getDefaultView(parent, R.layout.adapter_member_rate));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.setItem(getItem(position));

        // Lets a container tap in onClick recover the row's model without a position lookup.
        holder.adapterCON.setTag(holder.getItem());

        // author and author.data must be non-null for every item, since all four text fields and
        // the avatar read through them.
        holder.nameTXT.setText(holder.getItem().author.data.name);
        holder.positionTXT.setText(holder.getItem().author.data.specialty);
        holder.cityTXT.setText(holder.getItem().author.data.city);
        holder.typeTXT.setText(holder.getItem().author.data.type);
        Picasso.with(getContext())
                .load(holder.getItem().author.data.info.data.avatar.fullPath)
                .placeholder(R.drawable.placeholder_avatar)
                .into(holder.profileCIV);

        holder.profileCIV.setTag(holder.getItem());
        // A view keeps one click listener, so registering on each bind replaces the previous one
        // and a recycled holder never ends up with two.
        holder.profileCIV.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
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
        @BindView(R.id.cityTXT)
        TextView cityTXT;
        @BindView(R.id.typeTXT)
        TextView typeTXT;

        public ViewHolder(View view) {
            super(view);
            // The adapterCON field must already be bound by the super constructor, or this line
            // hits a null field.
            adapterCON.setOnClickListener(MentorsipRateMemberRecyclerViewAdapter.this);
        }

        @Override
        public MentorshipUserModel getItem() {
            return (MentorshipUserModel) super.getItem();
        }
    }
}

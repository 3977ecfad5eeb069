/*
 * Lists group chat moderators with their name, role and avatar, and sends row, avatar and
 * menu-button taps through onClick to a ClickListener. The menu button opens a gc_moderator_popup
 * menu whose demote and remove items report the chosen moderator. Container and avatar tags carry
 * the ChatUserModel, while the menu button's tag carries the bound position, which showOtherOption
 * resolves through getItem. The menu button is hidden for user id 1 and for the current user,
 * whose id is read once at construction.
 */
package net.elronia.mentorme.android.adapter;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;

import butterknife.BindView;

import com.squareup.picasso.Picasso;

import net.elronia.mentorme.R;
import net.elronia.mentorme.data.model.api.ChatUserModel;
import net.elronia.mentorme.data.preference.UserData;
import net.elronia.mentorme.vendor.android.base.BaseRecylerViewAdapter;

public class GroupChatModeratorRecyclerViewAdapter extends BaseRecylerViewAdapter<GroupChatModeratorRecyclerViewAdapter.ViewHolder, ChatUserModel> {

    public class ViewHolder extends BaseRecylerViewAdapter.ViewHolder<ChatUserModel> {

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

        public ViewHolder(View itemView) {
            super(itemView);
            // The container listener is attached once per holder, while the button and avatar
            // listeners are reattached on every bind.
            adapterCON.setOnClickListener(GroupChatModeratorRecyclerViewAdapter.this);
        }

        @Override
        public ChatUserModel getItem() {
            return super.getItem();
        }

    }

    private ClickListener clickListener;
    /**
     * Captured when the adapter is constructed and not refreshed afterwards.
     */
    private int myId = UserData.getUserId();

    public GroupChatModeratorRecyclerViewAdapter(Context context) {
        super(context);
    }

    @Override
    public GroupChatModeratorRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GroupChatModeratorRecyclerViewAdapter.ViewHolder(getDefaultView(parent, R.layout.adapter_group_chat_moderator));
    }

    @Override
    public void onBindViewHolder(GroupChatModeratorRecyclerViewAdapter.ViewHolder viewHolder, final int position) {
        // Must come before the lines below, which read the model back through getItem.
        viewHolder.setItem(getItem(position));
        viewHolder.adapterCON.setTag(viewHolder.getItem());

        viewHolder.nameTXT.setText(viewHolder.getItem().nickname);
        viewHolder.positionTXT.setText(viewHolder.getItem().role);

        viewHolder.moreBTN.setOnClickListener(this);
        // The tag is the adapter position as an int, and showOtherOption casts it back.
        viewHolder.moreBTN.setTag(position);

        // No menu for the member whose userId is 1 or for the signed-in user. The else branch
        // restores visibility on recycled rows.
        if (viewHolder.getItem().userId == 1 || viewHolder.getItem().userId == myId) {
            viewHolder.moreBTN.setVisibility(View.GONE);
        } else {
            viewHolder.moreBTN.setVisibility(View.VISIBLE);
        }

        // Each object on the avatar path is dereferenced directly, so all of them must be present.
        // The placeholder shows until loading completes.
        Picasso.with(getContext())
                .load(viewHolder.getItem().author.data.info.data.avatar.fullPath)
                .placeholder(R.drawable.placeholder_avatar)
                .into(viewHolder.profileCIV);

        viewHolder.profileCIV.setTag(viewHolder.getItem());
        viewHolder.profileCIV.setOnClickListener(this);
    }

    /**
     * Anchors a popup at the tapped button. The model is looked up from the button's position tag
     * before the menu is shown, and the menu listener captures it.
     */
    public void showOtherOption(View view) {

        ChatUserModel item = getItem((int) view.getTag());

        PopupMenu popup = new PopupMenu(getContext(), view);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {

                // Demote and remove return true to mark the click as consumed whether or not a
                // listener is set; any other id returns false.
                switch (menuItem.getItemId()) {

                    case R.id.demote:

                        if (clickListener != null) {
                            clickListener.onDemote(item);
                        }

                        return true;

                    case R.id.remove:

                        if (clickListener != null) {
                            clickListener.onRemoveClick(item);
                        }

                        return true;
                }

                return false;
            }
        });

        // Loads the moderator menu, and the ids handled above must exist in it.
        popup.inflate(R.menu.gc_moderator_popup);
        popup.show();
    }


    @Override
    public void onClick(View v) {

        // Dispatches by id. The container and avatar pass their tagged model to the listener, and
        // moreBTN opens the popup; with no listener set, only the popup still responds.
        switch (v.getId()) {
            case R.id.adapterCON:

                if (clickListener != null) {
                    clickListener.onMenteeClick((ChatUserModel) v.getTag());
                }

                break;

            case R.id.moreBTN:

                showOtherOption(v);

                break;

            case R.id.profileCIV:

                if (clickListener != null) {
                    clickListener.onAvatarClick((ChatUserModel) v.getTag());
                }

                break;
        }

    }

    /**
     * Moderator callbacks; onDemote takes the place of the member adapter's onPromote.
     */
    public interface ClickListener {

        void onRemoveClick(ChatUserModel model);

        void onDemote(ChatUserModel model);

        void onAvatarClick(ChatUserModel model);

        void onMenteeClick(ChatUserModel model);
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

}

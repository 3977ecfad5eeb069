/*
 * Lists group chat members with their name, role and avatar, and routes row, avatar and
 * menu-button taps through the adapter's onClick to a ClickListener. The menu button opens a
 * gc_popup menu whose promote and remove items report the member back. Models travel on view tags:
 * the container and avatar tags hold the ChatUserModel, while the menu button's tag holds the
 * bound position, which showOtherOption turns back into a model. The current user's id is read
 * once at construction and hides the menu button on that user's own row.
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

public class GroupChatMemberRecyclerViewAdapter extends BaseRecylerViewAdapter<GroupChatMemberRecyclerViewAdapter.ViewHolder, ChatUserModel> {

    public class ViewHolder extends BaseRecylerViewAdapter.ViewHolder<ChatUserModel> {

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

        public ViewHolder(View itemView) {
            super(itemView);
            // The row container gets its listener once per holder, while moreBTN and profileCIV
            // get theirs on each bind.
            adapterCON.setOnClickListener(GroupChatMemberRecyclerViewAdapter.this);
        }

        @Override
        public ChatUserModel getItem() {
            return super.getItem();
        }

    }

    private ClickListener clickListener;

    /**
     * Read once when the adapter is created, so this adapter does not see later changes to the
     * stored user id.
     */
    private int myId = UserData.getUserId();

    public GroupChatMemberRecyclerViewAdapter(Context context) {
        super(context);
    }

    @Override
    public GroupChatMemberRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GroupChatMemberRecyclerViewAdapter.ViewHolder(getDefaultView(parent, R.layout.adapter_group_chat_member));
    }

    @Override
    public void onBindViewHolder(GroupChatMemberRecyclerViewAdapter.ViewHolder viewHolder, final int position) {
        // setItem must come first, since every later line reads the model back through getItem.
        viewHolder.setItem(getItem(position));
        viewHolder.adapterCON.setTag(viewHolder.getItem());

        viewHolder.nameTXT.setText(viewHolder.getItem().nickname);
        viewHolder.positionTXT.setText(viewHolder.getItem().role);

        // Reaches fullPath through the author, info and avatar objects without null checks, so
        // each of them must be present. Picasso shows the placeholder until the image arrives.
        Picasso.with(getContext())
                .load(viewHolder.getItem().author.data.info.data.avatar.fullPath)
                .placeholder(R.drawable.placeholder_avatar)
                .into(viewHolder.profileCIV);

        // Hides the options button on the current user's own row, so the popup cannot open for
        // that user. The else branch is needed to show the button again when a recycled holder is
        // reused.
        if (viewHolder.getItem().userId == myId) {
            viewHolder.moreBTN.setVisibility(View.GONE);
        } else {
            viewHolder.moreBTN.setVisibility(View.VISIBLE);
        }

        // Stores the int position rather than the model; showOtherOption casts this tag back to
        // int.
        viewHolder.moreBTN.setTag(position);
        viewHolder.moreBTN.setOnClickListener(this);

        viewHolder.profileCIV.setTag(viewHolder.getItem());
        viewHolder.profileCIV.setOnClickListener(this);
    }

    /**
     * Builds a popup anchored at the tapped button. The model is fetched from the button's
     * position tag when the button is tapped, and the menu listener captures it.
     */
    public void showOtherOption(View view) {

        ChatUserModel item = getItem((int) view.getTag());

        PopupMenu popup = new PopupMenu(getContext(), view);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {

                // Promote and remove return true to mark the click as consumed, even when no
                // listener is set; any other id returns false.
                switch (menuItem.getItemId()) {

                    case R.id.promote:

                        if (clickListener != null) {
                            clickListener.onPromote(item);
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

        // Menu items come from gc_popup, and the ids matched above must exist in it.
        popup.inflate(R.menu.gc_popup);
        popup.show();
    }

    @Override
    public void onClick(View v) {

        // Dispatches by view id. The container and avatar pass their tagged model to the listener,
        // and moreBTN opens the popup even when no listener is set.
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
     * Callbacks for member actions; each one receives the model of the member the user acted on.
     */
    public interface ClickListener {

        void onRemoveClick(ChatUserModel model);

        void onPromote(ChatUserModel model);

        void onAvatarClick(ChatUserModel model);

        void onMenteeClick(ChatUserModel model);

    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

}

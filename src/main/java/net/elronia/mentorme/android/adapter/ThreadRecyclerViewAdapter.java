/*
 * Shows a mentorship message thread and picks one of three row layouts for each message:
 * announcements, messages sent by the current user, and messages from others. The current user's
 * id is read once at construction into myId for the layout choice, while the click and bind code
 * read it again from UserData. Avatar, image and file taps, and a delete choice from a long-press
 * popup, all go to one caller-set listener. Each carries the row's model, taken from the tapped
 * view's tag. A message added with newMessage becomes the first row.
 */
package net.elronia.mentorme.android.adapter;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.squareup.picasso.Picasso;

import net.elronia.mentorme.R;
import net.elronia.mentorme.data.model.api.MentorshipThreadModel;
import net.elronia.mentorme.data.preference.UserData;
import net.elronia.mentorme.vendor.android.base.BaseRecylerViewAdapter;

public class ThreadRecyclerViewAdapter extends BaseRecylerViewAdapter<ThreadRecyclerViewAdapter.ViewHolder, MentorshipThreadModel> {
    /**
     * Captured once in the constructor and used only by getItemViewType.
     */
    private int myId;

    public interface ClickListener {
        void onItemClick(MentorshipThreadModel thread);
        void onDeleteClick(MentorshipThreadModel thread);
        void onAvatarClick(MentorshipThreadModel thread);
        void onImageClick(MentorshipThreadModel thread);
        void onFileClick(MentorshipThreadModel thread);
    }

    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder to choose a
     * layout.
     */
    private static final int MESSAGE_IN = 1;
    private static final int MESSAGE_OUT = 2;
    private static final int ANNOUNCEMENT = 3;

    /** Callers can set callbacks here */
    private ClickListener clickListener;

    public ThreadRecyclerViewAdapter(Context context) {
        super(context);
        myId = UserData.getUserId();
    }

    public void newMessage(MentorshipThreadModel thread) {
        // Inserting at index 0 and notifying only that position adds one row at the top without
        // redrawing the rest of the list.
        getData().add(0, thread);
        notifyItemInserted(0);
    }

    public void updateMessage(MentorshipThreadModel thread) {
        // indexOf matches by the model's equals. With no match pos is -1 and nothing changes;
        // otherwise the list entry is replaced and only that row is rebound.
        int pos = getData().indexOf(thread);

        if (pos >= 0) {
            getData().set(pos, thread);
            notifyItemChanged(pos);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // For example, a message of type "announcement" yields code 3 and inflates
        // adapter_message_announcement.
        switch (viewType) {
            case MESSAGE_IN:
                return new ViewHolder(getDefaultView(parent, R.layout.adapter_message_in));
            case MESSAGE_OUT:
                return new ViewHolder(getDefaultView(parent, R.layout.adapter_message_out));
            case ANNOUNCEMENT:
                return new ViewHolder(getDefaultView(parent, R.layout.adapter_message_announcement));
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {

        // An announcement gets its own layout whoever sent it. Any other message from sender 5
        // when myId is 5 yields MESSAGE_OUT; from any other sender it yields MESSAGE_IN.
        switch (getData().get(position).type) {
            case "announcement":
                return ANNOUNCEMENT;
        }

        if (getData().get(position).senderUserId == myId) {
            return MESSAGE_OUT;
        } else {
            return MESSAGE_IN;
        }
    }

    /**
     * The model is read before the popup is shown, so the delete callback receives the message
     * that was at this position when the menu opened. Only the deleteBTN item triggers a callback.
     */
    private void otherOptionClick(View v, int position) {
        MentorshipThreadModel threadModel = getItem(position);
        PopupMenu popup = new PopupMenu(getContext(), v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.pop_menu_chat_other_option, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.deleteBTN) {
                    if (clickListener != null) {
                        clickListener.onDeleteClick(threadModel);
                    }
                }
                // Returns false for every menu item, delete included.
                return false;
            }
        });

        popup.show();
    }

    @Override
    public boolean onLongClick(View v) {
        switch (v.getId()) {
            case R.id.adapterCON:
                // The tag is the row's model set in onBindViewHolder.
                int position = getData().indexOf((MentorshipThreadModel) v.getTag());
                // The menu only opens for the user's own messages.
                if (position >= 0 && getItem(position).senderUserId == UserData.getUserId()) {
                    otherOptionClick(v, position);
                }
                break;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each case passes the model stored as the tapped view's tag during bind. With no
            // listener set, taps are dropped.
            case R.id.profileCIV:
                if (clickListener != null) {
                    clickListener.onAvatarClick((MentorshipThreadModel) v.getTag());
                }
                break;
            case R.id.imageIV:
                if (clickListener != null) {
                    clickListener.onImageClick((MentorshipThreadModel) v.getTag());
                }
                break;
            case R.id.fileCON:
                if (clickListener != null) {
                    clickListener.onFileClick((MentorshipThreadModel) v.getTag());
                }
                break;
        }
    }

    /**
     * Returns on the first element, so the result tells whether the first message in the data was
     * sent by the current user; an empty list gives false.
     */
    public boolean isMe() {
        for (MentorshipThreadModel threadModel : getData()) {
            return threadModel.senderUserId == UserData.getUserId();
        }

        return false;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.setItem(getItem(position));
        // The avatar URL path must be non-null at each link; the placeholder image is shown both
        // while loading and when the load fails.
        Picasso.with(getContext())
                .load(holder.getItem().author.data.info.data.avatar.fullPath)
                .placeholder(R.drawable.placeholder_avatar)
                .error(R.drawable.placeholder_avatar)
                .into(holder.profileCIV);
        holder.nameTXT.setText(holder.getItem().author.data.name);
        // timePassed is shown as given, with no formatting here.
        holder.dateTXT.setText(holder.getItem().info.data.dateCreated.timePassed);
        holder.messageTXT.setText(holder.getItem().content);


        // The author's is_online flag picks the online or offline circle drawable for the status
        // dot.
        holder.onlineBTN.setBackground(ActivityCompat.getDrawable(getContext(), holder.getItem().author.data.is_online ? R.drawable.bg_circle_online : R.drawable.bg_circle_offlinee));

        // Every branch sets the visibility of the image, the file box and the text, so a recycled
        // row never keeps the layout of the message it showed before.
        switch (holder.getItem().type) {
            case "image":
                holder.imageIV.setVisibility(View.VISIBLE);
                holder.fileCON.setVisibility(View.GONE);
                holder.messageTXT.setVisibility(View.VISIBLE);
                // The attachment is scaled to imageIV's size with fit and center-cropped, and the
                // avatar placeholder is shown if the load fails.
                Picasso.with(getContext())
                .load(holder.getItem().info.data.attachment.fullPath)
                        .error(R.drawable.placeholder_avatar)
                        .centerCrop()
                        .fit()
                .into(holder.imageIV);
                break;
            case "file":
                holder.imageIV.setVisibility(View.GONE);
                holder.fileCON.setVisibility(View.VISIBLE);
                // A file message shows its content as the file label and hides the plain text
                // view.
                holder.fileTXT.setText(holder.getItem().content);
                holder.messageTXT.setVisibility(View.GONE);
                break;

            default:
                holder.imageIV.setVisibility(View.GONE);
                holder.fileCON.setVisibility(View.GONE);
                holder.messageTXT.setVisibility(View.VISIBLE);
                break;
        }

        // Listeners and tags are reset on every bind so that clicks on a reused holder resolve to
        // the message it now shows.
        holder.adapterCON.setOnLongClickListener(this);
        holder.adapterCON.setOnClickListener(this);
        holder.adapterCON.setTag(holder.getItem());
        holder.imageIV.setOnClickListener(this);
        holder.imageIV.setTag(holder.getItem());
        holder.fileCON.setOnClickListener(this);
        holder.fileCON.setTag(holder.getItem());

        // Only messages from other users get a clickable avatar tagged with their model.
        if (holder.getItem().senderUserId != UserData.getUserId()) {
            holder.profileCIV.setTag(holder.getItem());
            holder.profileCIV.setOnClickListener(this);
        }
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Holds the views of one message row. The same fields serve all three layouts, so each layout
     * must define every bound id.
     */
    public class ViewHolder extends BaseRecylerViewAdapter.ViewHolder {

        @BindView(R.id.nameTXT)
        TextView nameTXT;
        @BindView(R.id.dateTXT)
        TextView dateTXT;
        @BindView(R.id.messageTXT)
        TextView messageTXT;
        @BindView(R.id.profileCIV)
        ImageView profileCIV;
        @BindView(R.id.adapterCON)
        View adapterCON;
        @BindView(R.id.imageIV)
        ImageView imageIV;
        @BindView(R.id.fileCON)
        LinearLayout fileCON;
        @BindView(R.id.fileTXT)
        TextView fileTXT;
        @BindView(R.id.onlineBTN)
        View onlineBTN;

        public ViewHolder(View view) {
            super(view);
        }

        /**
         * Narrows the base item to MentorshipThreadModel.
         */
        public MentorshipThreadModel getItem() {
            return (MentorshipThreadModel) super.getItem();
        }
    }
}

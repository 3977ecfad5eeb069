/*
 * Shows the messages of a chat thread, choosing one of three row layouts per message:
 * announcements, messages sent by the current user, and messages from others. Each bind fills in
 * author, time, text and the online dot, and shows an image or file attachment depending on the
 * message type. It then tags views so the shared handlers can recover the data: adapterCON carries
 * its position, while the image, file and avatar views carry the model. A long press on an own
 * message opens a popup whose delete entry calls onDeleteClick.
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
import net.elronia.mentorme.data.model.api.ChatThreadModel;
import net.elronia.mentorme.data.preference.UserData;
import net.elronia.mentorme.vendor.android.base.BaseRecylerViewAdapter;

public class InboxRecyclerViewAdapter extends BaseRecylerViewAdapter<InboxRecyclerViewAdapter.ViewHolder, ChatThreadModel> {

    public interface ClickListener{
        void onItemClick(ChatThreadModel item);
        void onAvatarClick(ChatThreadModel item);
        void onImageClick(ChatThreadModel item);
        void onFileClick(ChatThreadModel item);
        void onDeleteClick(ChatThreadModel item);
    }

    /**
     * View type ids: getItemViewType returns them, and onCreateViewHolder picks a layout from
     * them.
     */
    private static final int MESSAGE_IN = 1;
    private static final int MESSAGE_OUT = 2;
    private static final int ANNOUNCEMENT = 3;

    /**
     * Read once when the adapter is built. getItemViewType compares against this value, while the
     * other sender checks call UserData.getUserId() again.
     */
    private int myId = UserData.getUserId();

    private ClickListener clickListener;

    /**
     * One holder class serves all three layouts, so each layout has to contain all nine bound ids
     * for the required bindings to succeed.
     */
    public class ViewHolder extends BaseRecylerViewAdapter.ViewHolder{
        @BindView(R.id.dateTXT)         TextView dateTXT;
        @BindView(R.id.nameTXT)         TextView nameTXT;
        @BindView(R.id.messageTXT)      TextView messageTXT;
        @BindView(R.id.profileCIV)      ImageView profileCIV;
        @BindView(R.id.imageIV)         ImageView imageIV;
        @BindView(R.id.fileCON)         LinearLayout fileCON;
        @BindView(R.id.fileTXT)         TextView fileTXT;
        @BindView(R.id.adapterCON)      View adapterCON;
        @BindView(R.id.onlineBTN)        View onlineBTN;

        public ViewHolder(View view){
            super(view);
        }

        @Override
        public ChatThreadModel getItem() {
            return (ChatThreadModel)super.getItem();
        }
    }
    public InboxRecyclerViewAdapter(Context context) {
        super(context);
    }

    public void newMessage(ChatThreadModel item){
        // Index 0 is the first adapter position. With three rows before, the list grows to four,
        // position 0 is notified as inserted, and the range below covers positions 1 to 3.
        getData().add(0,item);
        notifyItemInserted(0);
        // The rows below move down one place; rebinding them keeps their position tags current.
        notifyItemRangeChanged(1, getData().size() - 1);
    }
    public void updateMessage(ChatThreadModel item){
        // Found through the list's equals on ChatThreadModel; an item that matches none is ignored
        // rather than added.
        int index = getData().indexOf(item);
        if(index >= 0){
            getData().set(index, item);
            notifyItemChanged(index);
        }
    }

    @Override
    public InboxRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder accessory = null;
        switch (viewType){
            case MESSAGE_IN:
                accessory = new ViewHolder(getDefaultView(parent, R.layout.adapter_message_in));
                break;
            case MESSAGE_OUT:
                accessory = new ViewHolder(getDefaultView(parent, R.layout.adapter_message_out));
                break;
            case ANNOUNCEMENT:
                accessory = new ViewHolder(getDefaultView(parent, R.layout.adapter_message_announcement));
                break;
        }
        return accessory;
    }

    @Override
    public int getItemViewType(int position) {
        // With myId 7, type "announcement" gives 3 whatever the sender; type "text" from sender 7
        // gives 2, and from sender 9 gives 1.
        switch (getData().get(position).type){
            case "announcement":
                return ANNOUNCEMENT;
            default:
                if(getData().get(position).senderUserId == myId)
                    return MESSAGE_OUT;
                else
                    return MESSAGE_IN;
        }
    }

    @Override
    public void onBindViewHolder(InboxRecyclerViewAdapter.ViewHolder holder, int position) {
        holder.setItem(getItem(position));

        // error also falls back to the placeholder avatar when loading fails.
        Picasso.with(getContext()).load(holder.getItem().author.data.info.data.avatar.fullPath)
                .placeholder(R.drawable.placeholder_avatar)
                .error(R.drawable.placeholder_avatar)
                .into(holder.profileCIV);

        holder.nameTXT.setText(holder.getItem().author.data.name);
        holder.dateTXT.setText(holder.getItem().info.data.dateCreated.timePassed);
        holder.messageTXT.setText(holder.getItem().content);
        // Reset on every bind because the file case hides it and holders are reused.
        holder.messageTXT.setVisibility(View.VISIBLE);
        // The dot's background reflects the author's online state at bind time.
        holder.onlineBTN.setBackground(holder.getItem().author.data.is_online ?
                ActivityCompat.getDrawable(getContext(), R.drawable.bg_circle_online) :
                ActivityCompat.getDrawable(getContext(), R.drawable.bg_circle_offlinee));

        switch (holder.getItem().type){
            // Each branch sets the visibility of both the image and the file views, so a reused
            // holder does not keep the previous row's attachment.
            case "image":
                holder.imageIV.setVisibility(View.VISIBLE);
                holder.fileCON.setVisibility(View.GONE);
                Picasso.with(getContext())
                        .load(holder.getItem().info.data.attachment.fullPath)
                        .error(R.drawable.placeholder_avatar).centerCrop().fit()
                        .into(holder.imageIV);
                break;
            case "file":
                holder.imageIV.setVisibility(View.GONE);
                holder.fileCON.setVisibility(View.VISIBLE);
                // A file row shows content as its file label instead of as message text.
                holder.fileTXT.setText(holder.getItem().content);
                holder.messageTXT.setVisibility(View.GONE);
                break;
            default:
                holder.imageIV.setVisibility(View.GONE);
                holder.fileCON.setVisibility(View.GONE);
                break;
        }

        // The long-press handler reads the position tag set below to choose the item.
        holder.adapterCON.setOnLongClickListener(this);
        holder.adapterCON.setOnClickListener(this);
        // The position is captured at bind time; newMessage rebinds the rows an insert moves.
        holder.adapterCON.setTag(position);

        // Image and file taps pass these tags, the message model, to the listener.
        holder.imageIV.setTag(holder.getItem());
        holder.imageIV.setOnClickListener(this);

        holder.fileCON.setOnClickListener(this);
        holder.fileCON.setTag(holder.getItem());

        // Only avatars of other senders get a tag and a listener here.
        if(holder.getItem().senderUserId != UserData.getUserId()) {
            holder.profileCIV.setTag(holder.getItem());
            holder.profileCIV.setOnClickListener(this);
        }
    }

    /**
     * Builds the delete popup anchored at the long-pressed row. The item is looked up now, so the
     * delete callback receives the message that was at this position when the menu opened.
     */
    private void otherOptionClick(View view, int position){
        ChatThreadModel item = getItem(position);
        PopupMenu popup = new PopupMenu(getContext(), view);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.pop_menu_chat_other_option, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    case R.id.deleteBTN:
                        if (clickListener != null)
                            clickListener.onDeleteClick(item);
                }
                // Returning false leaves the menu click unconsumed; the delete call has already
                // been made.
                return false;
            }
        });
        popup.show();
    }

    @Override
    public boolean onLongClick(View view) {
        switch (view.getId()){
            case R.id.adapterCON:
                // The tag is the Integer set in onBindViewHolder, unboxed here.
                int position = (int) view.getTag();
                // Only messages sent by the current user offer the delete menu.
                if(getItem(position).senderUserId == UserData.getUserId())
                    otherOptionClick(view,position);
        }
        // Returns false, so the long press is not reported as consumed.
        return false;
    }

    @Override
    public void onClick(View view) {
        // Each case casts the view's tag back to the model stored at bind time; adapterCON taps
        // match no case.
        switch (view.getId()){
            case R.id.fileCON:
                if(clickListener != null)
                    clickListener.onFileClick((ChatThreadModel) view.getTag());
                break;
            case R.id.imageIV:
                if(clickListener != null)
                    clickListener.onImageClick((ChatThreadModel) view.getTag());
                break;
            case R.id.profileCIV:
                if(clickListener != null)
                    clickListener.onAvatarClick((ChatThreadModel) view.getTag());
                break;

        }
    }

    /**
     * True as soon as any loaded message was sent by the current user; an empty list gives false.
     */
    public boolean isMe(){
        boolean me = false;
        for(ChatThreadModel item:getData())
            if(item.senderUserId == UserData.getUserId()) {
                me = true;
                break;
            }
        return me;
    }

    /**
     * With no listener, taps and delete choices do nothing.
     */
    public void setClickListener(ClickListener clickListener){
        this.clickListener = clickListener;
    }
}

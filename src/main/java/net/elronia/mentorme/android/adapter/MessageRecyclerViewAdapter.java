/*
 * Fills a list of chat rows from ChatModel items. Each row shows the chat title, the latest
 * message text and its elapsed time, an avatar loaded by Picasso, and an ended label. Each
 * ViewHolder registers the adapter as the click handler of its row container. onBindViewHolder
 * stores the row's ChatModel as that container's tag, and onClick reads the tag back and hands it
 * to the listener set through setClickListener. Taps made before a listener is set do nothing.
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
import net.elronia.mentorme.data.model.api.ChatModel;
import net.elronia.mentorme.vendor.android.base.BaseRecylerViewAdapter;

public class MessageRecyclerViewAdapter extends BaseRecylerViewAdapter<MessageRecyclerViewAdapter.ViewHolder, ChatModel> {

    /**
     * Null until setClickListener runs, so onClick checks it before use.
     */
    private ClickListener clickListener;

    public MessageRecyclerViewAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row uses the adapter_message layout.
        return new ViewHolder(getDefaultView(parent, R.layout.adapter_message));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ChatModel model = getItem(position);
        holder.setItem(model);

        // onClick reads this tag, so it must be set on every bind. Otherwise a recycled holder
        // would report the chat it showed before.
        holder.adapterCON.setTag(holder.getItem());

        holder.nameTXT.setText(holder.getItem().title);
        // The ended label appears only when the latest message text equals exactly "Group has been
        // closed.". The else branch hides it again, so a recycled row does not keep the label from
        // an earlier chat.
        if(holder.getItem().latestMessage.data.content.equals("Group has been closed.")){
            holder.endedTXT.setVisibility(View.VISIBLE);
        }else{
            holder.endedTXT.setVisibility(View.GONE);
        }
        holder.messageTXT.setText(holder.getItem().latestMessage.data.content);
        holder.timeTXT.setText(holder.getItem().latestMessage.data.info.data.dateCreated.timePassed);

        // Picasso shows placeholder_avatar until the image at fullPath has loaded.
        Picasso.with(getContext()).load(holder.getItem().info.data.avatar.fullPath).placeholder(R.drawable.placeholder_avatar).into(holder.profileCIV);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.adapterCON:
                // The tag is cast back to ChatModel. This holds because onBindViewHolder stores a
                // ChatModel on this view.
                if(clickListener != null) clickListener.onItemClick((ChatModel) view.getTag());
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
        @BindView(R.id.endedTXT)
        TextView endedTXT;

        public ViewHolder(View itemView) {
            super(itemView);
            // adapterCON is used right after super(itemView), so the base constructor must already
            // have filled the @BindView fields.
            adapterCON.setOnClickListener(MessageRecyclerViewAdapter.this);
        }

        /**
         * Narrows the base holder's stored item to ChatModel. The cast is valid once setItem has
         * been given a ChatModel.
         */
        public ChatModel getItem(){
            return (ChatModel) super.getItem();
        }
    }

    public interface ClickListener{
        void onItemClick(ChatModel chat);
    }

}

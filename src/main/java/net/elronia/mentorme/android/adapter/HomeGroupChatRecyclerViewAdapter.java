/*
 * Shows a list of group chats, one row per ChatModel, with the title, the quoted latest message,
 * how long ago it was sent and the avatar. Binding stores the model both on the holder and as the
 * row's tag. The adapter itself is the click listener of every row, and onClick turns a tap into
 * onItemClick with that tagged model when a listener has been set.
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
import net.elronia.mentorme.data.model.api.ChatModel;
import net.elronia.mentorme.vendor.android.base.BaseRecylerViewAdapter;

public class HomeGroupChatRecyclerViewAdapter extends BaseRecylerViewAdapter<HomeGroupChatRecyclerViewAdapter.ViewHolder,ChatModel> {

    public interface ClickListener{
        void onItemClick(ChatModel item);
    }

    private HomeGroupChatRecyclerViewAdapter.ClickListener clickListener;

    public class ViewHolder extends BaseRecylerViewAdapter.ViewHolder{
        @BindView(R.id.adapterCON)          View adapterCON;
        @BindView(R.id.nameTXT)             TextView nameTXT;
        @BindView(R.id.messageTXT)          TextView messageTXT;
        @BindView(R.id.timeTXT)             TextView timeTXT;
        @BindView(R.id.profileCIV)          ImageView profileCIV;


        public ViewHolder(View view){
            super(view);
            // adapterCON is read right after super(view), so it must be bound by then or this line
            // throws; every row shares the adapter as its listener.
            adapterCON.setOnClickListener(HomeGroupChatRecyclerViewAdapter.this);
        }

        @Override
        public ChatModel getItem() {
            return (ChatModel)super.getItem();
        }
    }
    public HomeGroupChatRecyclerViewAdapter(Context context) {
        super(context);
    }
    @Override
    public HomeGroupChatRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeGroupChatRecyclerViewAdapter.ViewHolder(getDefaultView(parent, R.layout.adapter_home_groupchat));
    }

    @Override
    public void onBindViewHolder(HomeGroupChatRecyclerViewAdapter.ViewHolder holder, int position) {
        holder.setItem(getItem(position));
        // This tag is what onClick hands to the listener, so a recycled row reports the model it
        // was last bound to.
        holder.adapterCON.setTag(holder.getItem());
        holder.nameTXT.setText(holder.getItem().title);
        // The entities put curly quotes around the text, so content Hi shows as “ Hi ”; the
        // content is parsed as HTML too, so markup inside it is rendered.
        holder.messageTXT.setText(Html.fromHtml("&ldquo; "+holder.getItem().latestMessage.data.content+" &rdquo;"));
        holder.timeTXT.setText(holder.getItem().latestMessage.data.info.data.dateCreated.timePassed);
        // The placeholder avatar shows until the image has loaded.
        Picasso.with(getContext()).load(holder.getItem().info.data.avatar.fullPath).placeholder(R.drawable.placeholder_avatar).into(holder.profileCIV);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.adapterCON:
                if(clickListener != null)
                    clickListener.onItemClick((ChatModel)view.getTag());
        }
    }

    /**
     * Passing null stops taps from reaching anyone.
     */
    public void setClickListener(HomeGroupChatRecyclerViewAdapter.ClickListener clickListener){
        this.clickListener = clickListener;
    }
}

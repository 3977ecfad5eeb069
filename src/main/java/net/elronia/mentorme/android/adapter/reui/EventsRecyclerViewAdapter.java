/*
 * Shows EventsModel items as rows with a thumbnail, a title and an HTML body, and forwards taps to
 * a listener. Each bind stores the row's item as the tag of its four clickable views and points
 * them at the adapter itself. The single onClick then gets the item back from the tapped view and
 * routes it by view id to the matching ClickListener method. Until setClickListener is called,
 * taps do nothing.
 */
package net.elronia.mentorme.android.adapter.reui;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;

import net.elronia.mentorme.R;
import net.elronia.mentorme.data.model.api.EventsModel;
import net.elronia.mentorme.vendor.android.base.BaseRecylerViewAdapter;

public class EventsRecyclerViewAdapter extends BaseRecylerViewAdapter<EventsRecyclerViewAdapter.ViewHolder, EventsModel> {

    /**
     * Receives tap events. While it is null, onClick drops every tap.
     */
    private ClickListener clickListener;
    private String pathname;
    private Callback callback;


    public EventsRecyclerViewAdapter(Context context) {
        super(context);
    }

    @Override
    public EventsRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates adapter_events for each new holder, and the holder's fields are bound from that
        // layout.
        return new EventsRecyclerViewAdapter.ViewHolder(getDefaultView(parent, R.layout.adapter_events));
    }

    @Override
    public void onBindViewHolder(final EventsRecyclerViewAdapter.ViewHolder holder, int position) {
        // Holders are reused across positions, so the tag and listener on every clickable view are
        // set again on each bind, not once at creation. Without this, a tap could report the item
        // the holder showed before.
        holder.setItem(getItem(position));
        holder.adapterCON.setTag(holder.getItem());
        holder.adapterCON.setOnClickListener(this);

        holder.eventMenuBTN.setTag(holder.getItem());
        holder.eventMenuBTN.setOnClickListener(this);

        holder.scanBTN.setTag(holder.getItem());
        holder.scanBTN.setOnClickListener(this);

        holder.loadMore.setTag(holder.getItem());
        holder.loadMore.setOnClickListener(this);


        // Glide loads the thumbnail by its full path and scales it to fit inside the image view,
        // keeping its aspect ratio.
        Glide.with(getContext())
                .load(holder.getItem().thumbnail.fullPath)
                .fitCenter()
                .into(holder.eventThumbIMG);
        holder.titleTXT.setText(holder.getItem().title);

        // Content is trimmed and then parsed as HTML, so tags in it render as styled text instead
        // of showing literally.
        holder.contentTXT.setText(Html.fromHtml(holder.getItem().content.trim()));

    }

    @Override
    public void onClick(View v) {
        // Routes by the tapped view's id, and the tag holds the EventsModel set during bind. For
        // example, a tap on scanBTN calls onScanClick with that row's item, and a tap on loadMore
        // calls onViewMoreClick.
        switch (v.getId()) {
            case R.id.adapterCON:
                if (clickListener != null)
                    clickListener.onItemClick((EventsModel) v.getTag());
                break;

            case R.id.eventMenuBTN:
                if (clickListener != null)
                    clickListener.onEventMenuClick((EventsModel) v.getTag());
                break;

            case R.id.scanBTN:
                if (clickListener != null)
                    clickListener.onScanClick((EventsModel) v.getTag());
                break;

            case R.id.loadMore:
                if (clickListener != null)
                    clickListener.onViewMoreClick((EventsModel) v.getTag());
                break;

        }
    }

    public class ViewHolder extends BaseRecylerViewAdapter.ViewHolder {

        @BindView(R.id.eventThumbIMG)
        ImageView eventThumbIMG;

        @BindView(R.id.titleTXT)
        TextView titleTXT;

        @BindView(R.id.contentTXT)
        TextView contentTXT;

        @BindView(R.id.loadMore)
        TextView loadMore;

        @BindView(R.id.eventMenuBTN)
        View eventMenuBTN;

        @BindView(R.id.adapterCON)
        View adapterCON;

        @BindView(R.id.scanBTN)
        View scanBTN;

        public ViewHolder(View v) {
            super(v);
        }

        @Override
        public EventsModel getItem() {
            return (EventsModel) super.getItem();
        }
    }

    public interface ClickListener {
        void onItemClick(EventsModel v);
        void onViewMoreClick(EventsModel v);
        void onScanClick(EventsModel v);
        void onEventMenuClick(EventsModel v);
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onImageClick(String url);
    }
}

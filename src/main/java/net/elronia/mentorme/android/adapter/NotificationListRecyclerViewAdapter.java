/*
 * Displays NotificationModel items; each row shows the title, content and elapsed-time text taken
 * straight from the model. On bind, the row container is tagged with its model and routes taps to
 * the adapter. The adapter's onClick forwards the tagged model to the ClickListener set through
 * setClickListener, or drops the tap if none is set.
 */
package net.elronia.mentorme.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import net.elronia.mentorme.R;
import net.elronia.mentorme.data.model.api.NotificationModel;
import net.elronia.mentorme.vendor.android.base.BaseRecylerViewAdapter;

public class NotificationListRecyclerViewAdapter extends BaseRecylerViewAdapter<NotificationListRecyclerViewAdapter.ViewHolder, NotificationModel> {

    private ClickListener clickListener;

    public NotificationListRecyclerViewAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are built from the adapter_notification_list layout.
        return new ViewHolder(getDefaultView(parent, R.layout.adapter_notification_list));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        NotificationModel model = getItem(position);
        holder.setItem(model);

        // The tag carries the model to onClick. It is refreshed on each bind so recycled rows
        // report their current notification.
        holder.adapterCON.setTag(holder.getItem());
        // Registers the same listener that the holder constructor already set on this view.
        holder.adapterCON.setOnClickListener(this);

        holder.nameTXT.setText(holder.getItem().title);
        holder.contentTXT.setText(holder.getItem().content);
        // timePassed is shown as given, with no formatting here.
        holder.timeTXT.setText(holder.getItem().timePassed);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.adapterCON:
                // The cast holds because onBindViewHolder is the only place that sets this tag,
                // and it stores a NotificationModel.
                if(clickListener != null) clickListener.onItemClick((NotificationModel) v.getTag());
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
        @BindView(R.id.timeTXT)
        TextView timeTXT;
        @BindView(R.id.contentTXT)
        TextView contentTXT;

        public ViewHolder(View itemView) {
            super(itemView);
            // Assumes super(itemView) has already filled the @BindView fields.
            adapterCON.setOnClickListener(NotificationListRecyclerViewAdapter.this);
        }

        /**
         * Narrows the stored item to NotificationModel, which onBindViewHolder passed to setItem.
         */
        public NotificationModel getItem(){
            return (NotificationModel) super.getItem();
        }
    }

    public interface ClickListener{
        void onItemClick(NotificationModel notification);
    }
}

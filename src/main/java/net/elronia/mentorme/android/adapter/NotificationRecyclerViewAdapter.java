/*
 * Binds NotificationModel items to rows from the adapter_notification layout, showing the title,
 * content and elapsed time. Each holder makes the adapter its container's click listener when it
 * is constructed. Each bind tags the container with the current model, and onClick turns a tap
 * into a call to the ClickListener from setClickListener with that model. Without a listener, taps
 * have no effect.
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

public class NotificationRecyclerViewAdapter extends BaseRecylerViewAdapter<NotificationRecyclerViewAdapter.ViewHolder, NotificationModel> {

    /**
     * Null until setClickListener runs; checked before each use.
     */
    private ClickListener clickListener;

    public NotificationRecyclerViewAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getDefaultView(parent, R.layout.adapter_notification));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        NotificationModel model = getItem(position);
        holder.setItem(model);

        // onClick reads this tag back. It is renewed on each bind because holders are reused.
        holder.adapterCON.setTag(holder.getItem());

        holder.nameTXT.setText(holder.getItem().title);
        holder.contentTXT.setText(holder.getItem().content);
        // The elapsed-time text comes from the model and is shown unchanged.
        holder.timeTXT.setText(holder.getItem().timePassed);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.adapterCON:
                // The cast is valid because the tag is set only to a NotificationModel in
                // onBindViewHolder.
                if(clickListener != null) clickListener.onItemClick((NotificationModel) view.getTag());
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
            // Requires that super(itemView) has already populated the @BindView fields.
            adapterCON.setOnClickListener(NotificationRecyclerViewAdapter.this);
        }

        /**
         * Returns the stored item as a NotificationModel, valid after onBindViewHolder has called
         * setItem.
         */
        public NotificationModel getItem(){
            return (NotificationModel) super.getItem();
        }
    }

    public interface ClickListener{
        void onItemClick(NotificationModel notification);
    }
}

/*
 * Shows announcement items in a recycled list, each row as one image. Binding stores the row's
 * model as the tag of its container view and registers the adapter itself as that view's click
 * handler. onClick reads the tag back and hands the model to the ClickListener set through
 * setClickListener, if there is one.
 */
package net.elronia.mentorme.android.adapter.reui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import net.elronia.mentorme.R;
import net.elronia.mentorme.data.model.api.AnnouncementModel;
import net.elronia.mentorme.vendor.android.base.BaseRecylerViewAdapter;

public class AnnouncementDiscreteScrollViewAdapter extends BaseRecylerViewAdapter<AnnouncementDiscreteScrollViewAdapter.ViewHolder, AnnouncementModel> {
//    REFERENCES
    private ClickListener clickListener;

//    CALLBACK INTERFACES
    public interface ClickListener {
        void onItemClick(AnnouncementModel model);
    }

//    CLASSES
    public class ViewHolder extends BaseRecylerViewAdapter.ViewHolder {
//        UI
        @BindView(R.id.adapterCON)              View adapterCON;
        @BindView(R.id.imageIV)                 ImageView imageIV;

        public ViewHolder(View v) {
            super(v);
        }

//        GETTERS
        @Override
        public AnnouncementModel getItem() {
            return (AnnouncementModel) super.getItem();
        }
    }

//    CONSTRUCTOR
    public AnnouncementDiscreteScrollViewAdapter(Context context) {
        super(context);
    }

//    OVERRIDE
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getDefaultView(parent, R.layout.adapter_announcement_discrete));
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, int p) {
        // Set before the tag below, which reads the item back from the holder.
        holder.setItem(getItem(p));

//        set listeners
        holder.adapterCON.setTag(holder.getItem());
        // Redone on every bind because holders are recycled; a stale tag would report a previous
        // row's model.
        holder.adapterCON.setOnClickListener(this);

        //        set data to ui
        RequestOptions options = new RequestOptions()
                .placeholder(R.color.gray)
                .error(R.color.gray);

        // Every row loads the same drawable resource. A tenth-size thumbnail shows first, and the
        // gray color stands in while loading or on failure.
        Glide.with(getContext())
                .load(R.drawable.sign_up)
                .thumbnail(0.1f)
                .fitCenter()
                .apply(options)
                .into(holder.imageIV);
    }

//    SETTERS
    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

//    OVERRIDE CLICKS
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.adapterCON:
                if (this.clickListener != null) {
                    // The cast relies on the tag set in onBindViewHolder.
                    this.clickListener.onItemClick((AnnouncementModel) v.getTag());
                }
                break;
        }
    }
}

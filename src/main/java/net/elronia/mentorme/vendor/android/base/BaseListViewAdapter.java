package net.elronia.mentorme.vendor.android.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the ListView adapters, in the shape of the RecyclerView ones: subclasses create and bind
 * ViewHolders, and each row view carries its holder as its tag.
 */
public abstract class BaseListViewAdapter<VH extends BaseListViewAdapter.ViewHolder, T> extends BaseAdapter
        implements View.OnClickListener {

    private final Context context;
    private final LayoutInflater layoutInflater;
    /**
     * Starts empty, so getCount is 0 until setNewData is called.
     */
    private List<T> data = new ArrayList<>();

    public BaseListViewAdapter(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    public Context getContext() {
        return context;
    }

    /**
     * Inflates a row layout for parent without attaching it; the ListView attaches it.
     */
    public View getDefaultView(ViewGroup parent, int layout) {
        return layoutInflater.inflate(layout, parent, false);
    }

    public List<T> getData() {
        return data;
    }

    /**
     * Replaces the items with a copy of the given list.
     */
    public void setNewData(List<T> items) {
        // The copy means later changes to the caller's list do not reach the adapter until
        // setNewData is called again; items must not be null.
        data = new ArrayList<>(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids move when items are inserted or removed.
        return position;
    }

    /**
     * Reuses the row's holder when the ListView recycles a row, and binds it to position.
     */
    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        VH holder;
        // A null convertView means there is no row to recycle, so a new holder is made and tied to
        // its row through the tag.
        if (convertView == null) {
            holder = onCreateViewHolder(parent);
            convertView = holder.getBaseView();
            convertView.setTag(holder);
        } else {
            // Rows are only created in the branch above, so a recycled row's tag is always a
            // holder of this adapter.
            holder = (VH) convertView.getTag();
        }
        // Recycled rows are bound again, so every view the holder shows must be set in
        // onBindViewHolder or it keeps the previous item's values.
        onBindViewHolder(holder, position);
        return convertView;
    }

    @Override
    public void onClick(View v) {
    }

    public abstract VH onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(VH holder, int position);

    /**
     * Row holder: binds the subclass's @BindView fields to the row and carries the row's item.
     */
    public static class ViewHolder {
        private final View view;
        private Object item;

        public ViewHolder(View view) {
            this.view = view;
            // Binds the @BindView fields that the holder's subclass declares.
            ButterKnife.bind(this, view);
        }

        /**
         * The row view; its tag is this holder.
         */
        public View getBaseView() {
            return view;
        }

        public Object getItem() {
            return item;
        }

        public void setItem(Object item) {
            this.item = item;
        }
    }
}

package net.elronia.mentorme.vendor.android.base;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the RecyclerView adapters: holds the list of items of type T, inflates rows and is the
 * click and long-click listener the rows are given (subclasses override onClick / onLongClick).
 */
public abstract class BaseRecylerViewAdapter<VH extends BaseRecylerViewAdapter.ViewHolder, T> extends RecyclerView.Adapter<VH>
        implements View.OnClickListener, View.OnLongClickListener {

    private final Context context;
    private final LayoutInflater layoutInflater;
    private List<T> data = new ArrayList<>();

    public BaseRecylerViewAdapter(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    public Context getContext() {
        return context;
    }

    /**
     * Inflates a row layout for parent without attaching it; RecyclerView attaches it.
     */
    public View getDefaultView(ViewGroup parent, int layout) {
        return layoutInflater.inflate(layout, parent, false);
    }

    /**
     * The live list; changes made to it show after a notify call.
     */
    public List<T> getData() {
        return data;
    }

    public T getItem(int position) {
        return data.get(position);
    }

    /**
     * Replaces the items with a copy of the given list, as on a first page or a refresh.
     */
    public void setNewData(List<T> items) {
        // items must not be null; notifyDataSetChanged redraws every row.
        data = new ArrayList<>(items);
        notifyDataSetChanged();
    }

    /**
     * Appends the items at the end, as for a next page.
     */
    public void addNewData(List<T> items) {
        // The old size is where the new rows start: 20 items plus 10 gives
        // notifyItemRangeInserted(20, 10).
        int start = data.size();
        data.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    /**
     * Removes the item at position; the caller notifies the change.
     */
    public void removeItem(int position) {
        // The RecyclerView is out of step with the list until the caller calls a notify method,
        // such as notifyItemRemoved(position).
        data.remove(position);
    }

    /**
     * Redraws the row of an item already in the list, found by equals.
     */
    public void updateItem(T item) {
        // T's equals decides the match; only the first equal item is replaced, and an item not in
        // the list is ignored.
        int index = data.indexOf(item);
        if (index >= 0) {
            data.set(index, item);
            notifyItemChanged(index);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Leaves the long press unconsumed unless a subclass handles it.
     */
    @Override
    public boolean onLongClick(View v) {
        // Returning false lets the view go on with its normal long-press handling.
        return false;
    }

    /**
     * Debug log under the adapter's class name; a null message is logged as "null".
     */
    public void dd(String message) {
        Log.d(getClass().getSimpleName(), String.valueOf(message));
    }

    /**
     * Row holder: binds the subclass's @BindView fields to the row and carries the row's item.
     */
    public static class ViewHolder<T> extends RecyclerView.ViewHolder {
        private T item;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public T getItem() {
            return item;
        }

        public void setItem(T item) {
            this.item = item;
        }
    }
}

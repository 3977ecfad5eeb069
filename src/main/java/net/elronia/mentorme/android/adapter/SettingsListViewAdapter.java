/*
 * Fills a list of settings rows with each item's name and description, and reports the tapped
 * item's id to a caller-set listener. The adapter itself is the click handler of each row's base
 * view. onClick casts the clicked view's tag to ViewHolder, so the tag of every row's base view
 * must be its holder, and the id comes from the item bound to that holder.
 */
package net.elronia.mentorme.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import net.elronia.mentorme.R;
import net.elronia.mentorme.data.model.api.SettingsModel;
import net.elronia.mentorme.vendor.android.base.BaseListViewAdapter;

public class SettingsListViewAdapter extends BaseListViewAdapter<SettingsListViewAdapter.ViewHolder, SettingsModel> {
    public interface ClickListener {
        void onSettingItemClickListener(int settingItem);
    }

    /** Callers can set callbacks here */
    private ClickListener clickListener;

    public SettingsListViewAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        // There is no viewType parameter here, so every row uses adapter_setting.
        return new ViewHolder(getDefaultView(parent, R.layout.adapter_setting));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.setItem(getItem(position));
        // The same adapter is set as the listener on every bind, so repeating this on a recycled
        // view changes nothing.
        holder.getBaseView().setOnClickListener(this);
        holder.nameTXT.setText(holder.getItem().name);
        holder.descriptionTXT.setText(holder.getItem().description);
    }

    @Override
    public void onClick(View v) {
        ViewHolder holder = (ViewHolder) v.getTag();

        if (clickListener != null) {
            // Passes the model's id rather than the row position.
            clickListener.onSettingItemClickListener(holder.getItem().id);
        }
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public class ViewHolder extends BaseListViewAdapter.ViewHolder {

        @BindView(R.id.nameTXT)
        TextView nameTXT;
        @BindView(R.id.descriptionTXT)
        TextView descriptionTXT;

        public ViewHolder(View view) {
            super(view);
        }

        /**
         * Narrows the base item to SettingsModel.
         */
        public SettingsModel getItem() {
            return (SettingsModel) super.getItem();
        }
    }
}

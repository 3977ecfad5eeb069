/*
 * Shows CategoryModel items as selectable labels and keeps selection in each model's isSelected
 * flag. A tap on a row passes the row position to ClickListener.onCategoryClicked but does not
 * change selection itself; setSelected has to be called to flip a flag and rebind that row. The
 * getSelected methods read the same flags back as an id string, a joined name string or a count.
 */
package net.elronia.mentorme.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import net.elronia.mentorme.R;
import net.elronia.mentorme.data.model.api.CategoryModel;
import net.elronia.mentorme.vendor.android.base.BaseRecylerViewAdapter;

public class PublicCategoryRecyclerViewAdapter extends BaseRecylerViewAdapter<PublicCategoryRecyclerViewAdapter.ViewHolder, CategoryModel> {
    private ClickListener clickListener;

    public PublicCategoryRecyclerViewAdapter(Context context) {
        super(context);
    }
    @Override
    public PublicCategoryRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PublicCategoryRecyclerViewAdapter.ViewHolder(getDefaultView(parent, R.layout.adapte_category));
    }

    public String getSelectedItems() {
        // Each selected id is followed by a comma, so ids 3 and 7 give "3,7," and no selection
        // gives "".
        String item = "";
        for (CategoryModel model : getData()){
            if(model.isSelected) {
                item += model.id + ",";
            }
        }
        return  item;
    }

    public String getSelectedItmesName() {
        // Names are joined with no separator, so "Art" then "Music" gives "ArtMusic"; no selection
        // gives "".
        String item = "";
        for (CategoryModel model : getData()){
            if(model.isSelected) {
                item += model.categoryName;
            }
        }
        return  item;
    }

    public int getSelectedItemsCount() {
        int i = 0;
        for (CategoryModel model : getData()){
            if(model.isSelected) {
                i++;
                dd("count" + i);
            }
        }
        return  i;
    }

    @Override
    public void onBindViewHolder(PublicCategoryRecyclerViewAdapter.ViewHolder holder, int position) {
        holder.setItem(getItem(position));
        // The position is boxed into an Integer tag and unboxed by the (int) cast in onClick.
        holder.adapterCON.setTag(position);
        holder.categoryTXT.setText(holder.getItem().categoryName);
        // Puts the TextView in the selected view state, which state-based drawables or colors in
        // the layout can follow.
        holder.categoryTXT.setSelected(holder.getItem().isSelected);
    }

    public void setSelected(int pos){
        // pos must be a valid index into getData(); calling it twice on the same position restores
        // the original flag.
        getData().get(pos).isSelected = !getData().get(pos).isSelected;
        notifyItemChanged(pos);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Only the row container is wired to this handler, so other ids never arrive here.
            case R.id.adapterCON:
                if(clickListener != null){
                    clickListener.onCategoryClicked((int) v.getTag());
                }
                break;
        }
    }

    public void setClickListener(ClickListener clickListener){
        this.clickListener = clickListener;
    }

    public interface ClickListener {
        void onCategoryClicked(int tag);
    }

    public class ViewHolder extends BaseRecylerViewAdapter.ViewHolder {
        @BindView(R.id.adapterCON)
        View adapterCON;
        @BindView(R.id.categoryTXT)
        TextView categoryTXT;

        public ViewHolder(View view) {
            super(view);
            adapterCON.setOnClickListener(PublicCategoryRecyclerViewAdapter.this);
        }

        @Override
        public CategoryModel getItem() {
            return (CategoryModel) super.getItem();
        }
    }
}

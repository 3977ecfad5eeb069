/*
 * Lists categories as selectable labels. Each bind shows the category name, copies the model's
 * isSelected flag onto the label's selected state, and tags the container with the model. onClick
 * hands that model to the registered ClickListener. The adapter itself never changes isSelected,
 * so the caller updates the models and refreshes the list to change the highlight.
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

public class CategoryRecyclerViewAdapter extends BaseRecylerViewAdapter<CategoryRecyclerViewAdapter.ViewHolder, CategoryModel> {

	public CategoryRecyclerViewAdapter(Context context) {
		super(context);
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new ViewHolder(getDefaultView(parent, R.layout.adapte_category));
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		holder.setItem(getItem(position));
		holder.adapterCON.setTag(holder.getItem());

		holder.categoryTXT.setText(holder.getItem().categoryName);
		// setSelected switches the label to its selected drawable and color states where the
		// layout defines them. It also resets a recycled row when the new model is not selected.
		holder.categoryTXT.setSelected(holder.getItem().isSelected);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.adapterCON:

				if (clickListener != null)
					clickListener.onCategoryClicked((CategoryModel) v.getTag());
				break;


		}
	}


	private ClickListener clickListener;

	public void setClickListener(ClickListener clickListener) {
		this.clickListener = clickListener;
	}

	public interface ClickListener {
		void onCategoryClicked(CategoryModel category);

	}

	public class ViewHolder extends BaseRecylerViewAdapter.ViewHolder {

		@BindView(R.id.categoryTXT)
		TextView categoryTXT;

		@BindView(R.id.adapterCON)
		View adapterCON;

		public ViewHolder(View itemView) {
			super(itemView);
			adapterCON.setOnClickListener(CategoryRecyclerViewAdapter.this);

		}

		@Override
		public CategoryModel getItem() {
			return (CategoryModel) super.getItem();
		}
	}
}

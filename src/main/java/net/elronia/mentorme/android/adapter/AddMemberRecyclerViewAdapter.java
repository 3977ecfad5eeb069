/*
 * Shows a list of users as rows with a checkbox and tracks which users are checked through each
 * model's isChecked flag. onBindViewHolder fills a row from the model at its position and loads
 * the avatar with Picasso. It also tags the row container with the model and the checkbox with its
 * position, and onClick reads these tags back and passes them to the registered ClickListener.
 * setSelected flips a model's flag and redraws that row. The getters below scan the whole list for
 * checked models to build ids, a count or concatenated fields.
 */
package net.elronia.mentorme.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.squareup.picasso.Picasso;

import net.elronia.mentorme.R;
import net.elronia.mentorme.data.model.api.UserModel;
import net.elronia.mentorme.vendor.android.base.BaseRecylerViewAdapter;

public class AddMemberRecyclerViewAdapter extends BaseRecylerViewAdapter<AddMemberRecyclerViewAdapter.ViewHolder, UserModel> {

	public AddMemberRecyclerViewAdapter(Context context) {
		super(context);
	}


	/**
	 * The ids of all checked users in list order, each followed by a comma (e.g. "3,5,"); an empty
	 * string when nothing is checked.
	 */
	public String getSelectedItems() {

	        String statuses = "";
			// ** SELECTION PROCESSING
	                for (UserModel model : getData()) {
	                    if (model.isChecked) statuses += model.id + ",";
	                }
	            return statuses;
	        }

	/**
	 * Counts the checked users, so with checked ids 3 and 5 the
	 * result is 2. Returns 0 when nothing is checked.
	 */
	public int getSelectedItemSize() {

	        int statusesCount = 0;
	        // ** SELECTION PROCESSING
	                for (UserModel model : getData()) {
	                    if (model.isChecked)
	                        statusesCount++;
	                }

	            return statusesCount;
	        }

	/**
	 * Joins the names of all checked users in list order with no separator, so checked users named
	 * "A" and "B" give "AB". Returns an empty string when nothing is checked.
	 */
	public String getUserName() {

	        String name = "";
	        // ** SELECTION PROCESSING
	                for (UserModel model : getData()) {
	                    if (model.isChecked)

						name += model.name;
	                }

	            return name;
	        }

	/**
	 * Same scan for specialties: the specialties of checked users are appended back to back, and
	 * the result is an empty string when none is checked.
	 */
	public String getUserSpecialty() {

	        String specialty = "";
	        // ** SELECTION PROCESSING
	                for (UserModel model : getData()) {
	                    if (model.isChecked)

						specialty += model.specialty;
	                }

	            return specialty;
	        }

	/**
	 * Reads info.data.avatar.fullPath of every checked user and appends the paths back to back;
	 * the result is empty when nothing is checked.
	 */
	public  String getImageUrl(){
			String imageurl = "";
			for (UserModel model : getData()) {
				if (model.isChecked)
					imageurl += model.info.data.avatar.fullPath;
			}
			return imageurl;
		}




/**
 * Toggles the flag instead of setting it, so calling this twice for one position restores the old
 * state. notifyItemChanged rebinds the row so the checkbox shows the new state.
 */
public void setSelected(int position) {
		getData().get(position).isChecked = !getData().get(position).isChecked ;
		notifyItemChanged(position);
	}

	private boolean isChecked;
	public boolean getChecked() {
		return isChecked;
	}
	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new ViewHolder(getDefaultView(parent, R.layout.adapter_add_member));
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		holder.setItem(getItem(position));
		holder.adapterCON.setTag(holder.getItem());

		// The position is stored as an Integer tag so onClick can unbox it and pass it to
		// onChecked.
		holder.checkBox.setTag(position);
		// The box is set from the model on each bind because recycled rows keep the previous
		// item's check state.
		holder.checkBox.setChecked(holder.getItem().isChecked);
		holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			}
		});

		holder.nameTXT.setText(holder.getItem().name);
		holder.positionTXT.setText(holder.getItem().specialty);

		Picasso.with(getContext()).load(holder.getItem().info.data.avatar.fullPath).placeholder(R.drawable.placeholder_avatar).into(holder.profileCIV);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.adapterCON:

				if (clickListener != null)
					clickListener.onMenteeClick((UserModel) v.getTag());
				break;
			case R.id.checkbox:
				if (clickListener != null)
					clickListener.onChecked((int) v.getTag());
				break;
		}
	}

	private ClickListener clickListener;

	public void setClickListener(ClickListener clickListener) {
		this.clickListener = clickListener;
	}

	public interface ClickListener {
		void onMenteeClick(UserModel userModel);
		void onChecked(int pos);

	}

	public class ViewHolder extends BaseRecylerViewAdapter.ViewHolder {

		@BindView(R.id.adapterCON)
		View adapterCON;
		@BindView(R.id.nameTXT)
		TextView nameTXT;
		@BindView(R.id.positionTXT)
		TextView positionTXT;
		@BindView(R.id.profileCIV)
		ImageView profileCIV;
		@BindView(R.id.onlineBTN)
		View onlineBTN;
		@BindView(R.id.checkbox)
		CheckBox checkBox;

		public ViewHolder(View itemView) {
			super(itemView);

			// Listeners are attached once per holder; the view tags, refreshed on every bind, tell
			// onClick which item was tapped.
			adapterCON.setOnClickListener(AddMemberRecyclerViewAdapter.this);
			checkBox.setOnClickListener(AddMemberRecyclerViewAdapter.this);

		}

		@Override
		public UserModel getItem() {
			return (UserModel) super.getItem();
		}
	}
}

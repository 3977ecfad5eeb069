/*
 * Supplies rows of the yes_adapter_session_details layout to a RecyclerView and makes itself the
 * click handler for each row's root view and container. The holder binds its own child views
 * through ButterKnife when it is built. The adapter inflates rows with a LayoutInflater created
 * once from the constructor's context. A ClickListener can be stored through either of two
 * setters, which write the same field.
 */
package net.elronia.mentorme.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.elronia.mentorme.R;
import net.elronia.mentorme.android.activity.YesSessionActivity;

/**
 * Extends RecyclerView.Adapter directly and implements View.OnClickListener itself, so one
 * instance handles clicks for every row.
 */
public class YesSessionDetailsAdapter extends RecyclerView.Adapter<YesSessionDetailsAdapter.ViewHolder> implements View.OnClickListener {


	public interface ClickListener {


	}

	/**
	 * Keeps the row's root view in view next to the four child views that ButterKnife.bind fills
	 * from v.
	 */
	public class ViewHolder extends RecyclerView.ViewHolder {

		View view;
		@BindView(R.id.profileIMG) ImageView profileIMG;
		@BindView(R.id.titleTXT) TextView titleTXT;
		@BindView(R.id.nameTXT) TextView nameTXT;
		@BindView(R.id.adapterCON) View adapterCON;

		public ViewHolder(View v) {
			super(v);
			this.view = v;
			// bind runs in the constructor, so the fields are set before onBindViewHolder reads
			// adapterCON; without it those fields stay null.
			ButterKnife.bind(this, v);
		}

	}


	private Context context;
	/**
	 * Created once from context and reused by onCreateViewHolder for every row.
	 */
	private LayoutInflater layoutInflater;
	private ClickListener clickListener;
	private YesSessionActivity yesSessionActivity;

	public YesSessionDetailsAdapter(Context context) {
		this.context = context;
		this.layoutInflater = LayoutInflater.from(this.context);
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// attachToRoot is false because RecyclerView attaches the row itself; parent is still
		// passed so the layout params of the row's root are resolved against it.
		return new ViewHolder(this.layoutInflater.inflate(R.layout.yes_adapter_session_details, parent, false));
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {

		// The root view and the container both get this adapter as their click handler, and
		// onClick tells them apart by view id.
		holder.view.setOnClickListener(this);

		holder.adapterCON.setOnClickListener(this);
		holder.adapterCON.setOnClickListener(this);

	}


	/**
	 * setOnItemClickListener writes the same field, so whichever setter runs last wins.
	 */
	public void setClickListener(ClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.adapterCON: {
				if ( this.clickListener != null ) {

					break;
				}
			}
		}
	}

	@Override
	public int getItemCount() {
		return 0;
	}

	public void setOnItemClickListener(ClickListener clickListener) {
		this.clickListener = clickListener;
	}

}

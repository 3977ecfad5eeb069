/*
 * Lists program entries; each row shows the segment rendered from HTML, the time and the resource
 * text. On bind, the row container is tagged with its model and given this adapter as click
 * listener. onClick then passes the tagged model to the registered ClickListener, if one is set.
 */
package net.elronia.mentorme.android.adapter;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import net.elronia.mentorme.R;
import net.elronia.mentorme.data.model.api.ProgramModel;
import net.elronia.mentorme.vendor.android.base.BaseRecylerViewAdapter;

public class AllProgramRecyclerViewAdapter extends BaseRecylerViewAdapter<AllProgramRecyclerViewAdapter.ViewHolder, ProgramModel> {

	public AllProgramRecyclerViewAdapter(Context context) {
		super(context);
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new ViewHolder(getDefaultView(parent, R.layout.yes_adapter_event_details));
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		holder.setItem(getItem(position));
		holder.adapterCON.setTag(holder.getItem());

		holder.adapterCON.setOnClickListener(this);

		// Html.fromHtml can end the rendered text with newlines after block tags. These are
		// stripped before display so the title has no blank lines below it.
		Spanned result = Html.fromHtml(holder.getItem().segment);
		CharSequence trimmedString = noTrailingwhiteLines(result);
		holder.titleTXT.setText(trimmedString);
		holder.timeTXT.setText(holder.getItem().time);
		holder.descriptionTXT.setText(holder.getItem().resource);


	}

	/**
	 * Drops newline characters from the end one at a time, so "A\n\n" becomes "A". Other trailing
	 * whitespace stays, and an empty or all-newline text ends up empty.
	 */
	private CharSequence noTrailingwhiteLines(CharSequence text) {

		while (text.length() > 0 && text.charAt(text.length() - 1) == '\n'){
			text = text.subSequence(0, text.length() - 1);
		}
		return text;
	}

	private ClickListener clickListener;

	public void setClickListener(ClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.adapterCON:

				if (clickListener != null)
					clickListener.onItemClick((ProgramModel) v.getTag());
				break;


		}
	}

	public interface ClickListener {
		void onItemClick(ProgramModel programModel);

	}

	public class ViewHolder extends BaseRecylerViewAdapter.ViewHolder {

		@BindView(R.id.titleTXT)
		TextView titleTXT;

		@BindView(R.id.timeTXT)
		TextView timeTXT;
		@BindView(R.id.descriptionTXT)
		TextView descriptionTXT;

		@BindView(R.id.adapterCON)
		View adapterCON;

		public ViewHolder(View itemView) {
			super(itemView);
		}

		@Override
		public ProgramModel getItem() {
			return (ProgramModel) super.getItem();
		}
	}
}

/*
 * Shows one announcement as a slide: getView inflates the announcement layout and fills its title
 * and HTML-rendered excerpt from the model passed to setUserModel. That setter must be called
 * before the slider asks for the view, since getView reads the model directly.
 */
package net.elronia.mentorme.android.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.daimajia.slider.library.SliderTypes.TextSliderView;

import net.elronia.mentorme.R;
import net.elronia.mentorme.data.model.api.AnnouncementModel;

public class AnnouncementSliderAdapter extends TextSliderView {

	private AnnouncementModel announcementModel;

	public AnnouncementSliderAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView() {

		View view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_announcement, null);

		TextView title = view.findViewById(R.id.titleTXT);
		TextView announcement = view.findViewById(R.id.announcementTXT);

		title.setText(getUserModel().title);
		announcement.setText(Html.fromHtml(getUserModel().excerpt));

		return view;
	}

	/**
	 * Returns this so the call can be chained after the constructor.
	 */
	public AnnouncementSliderAdapter setUserModel(AnnouncementModel announcementModel) {
		this.announcementModel = announcementModel;
		return this;
	}

	public AnnouncementModel getUserModel() {
		return announcementModel;
	}
}

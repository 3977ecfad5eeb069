/*
 * Renders one featured mentor as a slide by replacing TextSliderView's view with its own layout.
 * Callers set the UserModel through the chainable setUserModel before the slider asks for getView.
 * getView then fills in the name, city and specialty text and loads the avatar with Picasso.
 */
package net.elronia.mentorme.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.squareup.picasso.Picasso;

import net.elronia.mentorme.R;
import net.elronia.mentorme.data.model.api.UserModel;

public class FeaturedMentorSliderAdapter extends TextSliderView {

    private UserModel userModel;

    public FeaturedMentorSliderAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        // Inflated with no parent, so each call builds a new view.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.adapter_featured_mentor_slider, null);
        ImageView avatarCIV = v.findViewById(R.id.avatarCIV);
        TextView nameTXT = v.findViewById(R.id.nameTXT);
        TextView locationTXT = v.findViewById(R.id.locationTXT);
        TextView positionTXT = v.findViewById(R.id.positionTXT);

        // userModel must be set first, because getView reads it without a null check.
        nameTXT.setText(getUserModel().name);
        locationTXT.setText(getUserModel().city);
        positionTXT.setText(getUserModel().specialty);

        // fit() scales the image to the ImageView's measured size, and the placeholder shows until
        // loading finishes. Every object along the nested avatar path must be present.
        Picasso.with(getContext())
                .load(getUserModel().info.data.avatar.fullPath)
                .placeholder(R.drawable.placeholder_avatar)
                .fit()
                .into(avatarCIV);

        return v;
    }

    /**
     * Returns this so creation and setup can be chained.
     */
    public FeaturedMentorSliderAdapter setUserModel(UserModel userModel) {
        this.userModel = userModel;
        return this;
    }

    public UserModel getUserModel() {
        return userModel;
    }

}

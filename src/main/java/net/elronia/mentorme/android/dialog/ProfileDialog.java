/*
 * Shows one user's profile in a full-screen dialog. When the view is ready it asks
 * User.getDefault().visitProfile for the user with the stored id, and the answer arrives later as
 * a User.UserResponse on the EventBus. The dialog listens only between onStart and onStop, so it
 * misses any response posted outside that window. onResponse either fills the views and swaps the
 * progress bar for the main layout, or keeps the layout hidden and shows the server message in a
 * snackbar. The view button reads the type text that onResponse wrote to choose which profile
 * screen RouteActivity opens.
 */
package net.elronia.mentorme.android.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.chootdev.csnackbar.Align;
import com.chootdev.csnackbar.Duration;
import com.chootdev.csnackbar.Snackbar;
import com.chootdev.csnackbar.Type;
import com.squareup.picasso.Picasso;

import icepick.State;

import net.elronia.mentorme.R;
import net.elronia.mentorme.android.route.RouteActivity;
import net.elronia.mentorme.data.model.api.UserModel;
import net.elronia.mentorme.server.request.User;
import net.elronia.mentorme.vendor.android.base.BaseDialog;
import net.elronia.mentorme.vendor.server.transformer.SingleTransformer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ProfileDialog extends BaseDialog implements View.OnClickListener {
    public static final String TAG = ProfileDialog.class.getName();


    @BindView(R.id.typeTXT)         TextView typeTXT;
    @BindView(R.id.userNameTXT)     TextView nameTXT;
    @BindView(R.id.positionTXT)     TextView positionTXT;
    @BindView(R.id.locationTXT)     TextView locationTXT;
    @BindView(R.id.bioTXT)          TextView bioTXT;
    @BindView(R.id.activeTXT)       TextView activeTXT;
    @BindView(R.id.ratingTXT)       TextView ratingTXT;
    @BindView(R.id.cancelBTN)       ImageView cancelBTN;
    @BindView(R.id.numRatingTXT)    TextView numRatingTXT;
    @BindView(R.id.avatarCIV)       ImageView avatarCIV;
    @BindView(R.id.starIV)          ImageView starIV;
    @BindView(R.id.ratingLL)        View ratingLL;
    @BindView(R.id.viewBTN)         View viewBTN;
    @BindView(R.id.mainLayout)      View mainLayout;
    @BindView(R.id.progressBar)     ProgressBar progressBar;



    /**
     * Set by newInstance and kept across recreation by the generated Icepick class; it is sent
     * with the profile request and again when the view button opens the full profile.
     */
    @State  int id;

    public static ProfileDialog newInstance(int id) {
        ProfileDialog profileDialog = new ProfileDialog();
        profileDialog.id = id;
        return profileDialog;
    }

    /**
     * Only starts the request; the user data comes back through onResponse, not as a return value.
     */
    @Override
    public void onViewReady() {
        User.getDefault().visitProfile(getContext(), id);
        cancelBTN.setOnClickListener(this);
        viewBTN.setOnClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
        setDialogMatchParent();
    }

    @Override
    public void onStop() {
        // Once unregistered, a UserResponse posted later never reaches onResponse, so the views
        // are not touched while the dialog is stopped.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }


    @Subscribe
    public void onResponse(User.UserResponse response){
        // The body is read as a SingleTransformer and its data is cast to UserModel below; a
        // payload of another type would throw ClassCastException at the first cast.
        SingleTransformer _userModel = response.getData(SingleTransformer.class);

        if(_userModel.status){
            // Only the type decides the layout: a mentor, matched without regard to case, so
            // "Mentor" counts too, gets position and location shown. Any other type hides those
            // two views, and the other seven views are made visible in both branches.
            if(((UserModel) _userModel.data).type.equalsIgnoreCase("mentor")){
                positionTXT.setVisibility(View.VISIBLE);
                locationTXT.setVisibility(View.VISIBLE);
                nameTXT.setVisibility(View.VISIBLE);
                bioTXT.setVisibility(View.VISIBLE);
                typeTXT.setVisibility(View.VISIBLE);
                activeTXT.setVisibility(View.VISIBLE);
                avatarCIV.setVisibility(View.VISIBLE);
                ratingLL.setVisibility(View.VISIBLE);
                starIV.setVisibility(View.VISIBLE);
            }
            else{
                positionTXT.setVisibility(View.GONE);
                locationTXT.setVisibility(View.GONE);
                nameTXT.setVisibility(View.VISIBLE);
                bioTXT.setVisibility(View.VISIBLE);
                typeTXT.setVisibility(View.VISIBLE);
                activeTXT.setVisibility(View.VISIBLE);
                avatarCIV.setVisibility(View.VISIBLE);
                ratingLL.setVisibility(View.VISIBLE);
                starIV.setVisibility(View.VISIBLE);
            }

            nameTXT.setText(((UserModel)_userModel.data).name);
            bioTXT.setText(((UserModel)_userModel.data).description);
            // The rating is joined to fixed text, so a rating of 4 with num_rating 12 reads
            // "Rating: 4" and "(12)".
            ratingTXT.setText("Rating: " + ((UserModel)_userModel.data).rating);
            numRatingTXT.setText("("+((UserModel)_userModel.data).num_rating+")");
            typeTXT.setText(((UserModel)_userModel.data).type);
            positionTXT.setText(((UserModel)_userModel.data).specialty);
            locationTXT.setText("Location: " + ((UserModel)_userModel.data).city);
            activeTXT.setText(((UserModel)_userModel.data).online_description);
            // Picasso shows the placeholder until the image at info.data.avatar.fullPath loads,
            // then center-crops it to the view's size.
            Picasso.with(getContext()).load(((UserModel)_userModel.data).info.data.avatar.fullPath).placeholder(R.drawable.placeholder_avatar).centerCrop().fit().into(avatarCIV);
            // The content is revealed only after every field is filled, so the user never sees a
            // half-filled profile.
            progressBar.setVisibility(View.GONE);
            mainLayout.setVisibility(View.VISIBLE);

        }
        else{
            // On failure the progress bar stays up and the content stays hidden; the server's msg
            // is shown in a short, full-width, left-aligned error snackbar, built by static calls
            // that start with with() and end with show().
            progressBar.setVisibility(View.VISIBLE);
            mainLayout.setVisibility(View.GONE);
            Snackbar.with(getContext(), null);
            Snackbar.type(Type.ERROR);
            Snackbar.message(_userModel.msg);
            Snackbar.duration(Duration.SHORT);
            Snackbar.fillParent(true);
            Snackbar.textAlign(Align.LEFT);
            Snackbar.show();
        }

    }


    @Override
    public int onLayoutSet() {
        return  R.layout.dialog_profile;
    }

    /**
     * Both casts require the host context to be a RouteActivity.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cancelBTN:
                dismiss();
                break;
            case R.id.viewBTN:
                // The route depends on typeTXT's current text. Before any response arrives, that
                // text is whatever the layout holds, so the mentee route is taken unless it
                // already reads "mentor".
                if(typeTXT.getText().toString().equalsIgnoreCase("mentor")) ((RouteActivity) getContext()).startProfile2Activity("visiting_mentor", id);
                else ((RouteActivity) getContext()).startProfile2Activity("visiting_mentee", id);
                break;
        }
    }


}

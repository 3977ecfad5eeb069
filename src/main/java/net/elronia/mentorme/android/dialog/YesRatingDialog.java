/*
 * Shows a five-star rating dialog with an optional comment and sends the chosen score through
 * Yes.getDefault().rating, then shows the server's reply in a toast. Each star has two stacked
 * images, a "Vis" one shown when selected and a "Gone" one shown otherwise. Clicking either image
 * calls the matching rateNStar method, which sets all ten visibilities, attaches the shared
 * rotation to the selected images and stores score. newInstance supplies type and name, which
 * choose the title in onViewReady and go out with the request. The reply arrives as an EventBus
 * event, so the dialog is registered only between onStart and onStop.
 */
package net.elronia.mentorme.android.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import net.elronia.mentorme.R;
import net.elronia.mentorme.android.activity.YesSessionActivity;
import net.elronia.mentorme.server.request.Yes;
import net.elronia.mentorme.vendor.android.base.BaseDialog;
import net.elronia.mentorme.vendor.server.transformer.BaseTransformer;
import net.elronia.mentorme.vendor.server.transformer.SingleTransformer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class YesRatingDialog extends BaseDialog implements View.OnClickListener {


    public static final String TAG = YesRatingDialog.class.getName();

    /**
     * Submit button; it sends nothing until a star has been picked.
     */
    @BindView(R.id.completeRatingBTN)
    TextView completeRatingBTN;

    /**
     * starVisN is visible for every star at or below the chosen score, and starGoneN for the stars
     * above it; both images of a star respond to clicks.
     */
    @BindView(R.id.starVis1IMG)
    ImageView starVis1IMG;

    @BindView(R.id.starVis2IMG)
    ImageView starVis2IMG;

    @BindView(R.id.starVis3IMG)
    ImageView starVis3IMG;

    @BindView(R.id.starVis4IMG)
    ImageView starVis4IMG;

    @BindView(R.id.starVis5IMG)
    ImageView starVis5IMG;

    @BindView(R.id.starGone1IMG)
    ImageView starGone1IMG;

    @BindView(R.id.starGone2IMG)
    ImageView starGone2IMG;

    @BindView(R.id.starGone3IMG)
    ImageView starGone3IMG;

    @BindView(R.id.starGone4IMG)
    ImageView starGone4IMG;

    @BindView(R.id.starGone5IMG)
    ImageView starGone5IMG;

    @BindView(R.id.commentsET)
    EditText commentsET;


    @BindView(R.id.ratingTitleTXT)
    TextView ratingTitleTXT;

    /**
     * Chosen star count from 1 to 5, or 0 before any star is clicked; 0 blocks submission in
     * onClick.
     */
    private int score = 0;

    /**
     * Built once in onViewReady and shared by every selected star image.
     */
    private RotateAnimation rotateAnimation;

    /**
     * Not private, so YesRatingDialog$$Icepick can read and write it. "forum", "panelist" and
     * "moderator" each pick a title, and the value is also sent with the rating.
     */
    String type;

    /**
     * Shown in the title for panelist and moderator, and passed to Yes.rating as the rated name.
     */
    String name;

    private String msg;

    /**
     * Taken from getContext in onViewReady. The dialog must be hosted by a YesSessionActivity, or
     * that cast throws ClassCastException.
     */
    private YesSessionActivity yesSessionActivity;


    /**
     * The values are set on the fields directly; YesRatingDialog$$Icepick can copy these same
     * fields to and from a Bundle.
     */
    public static YesRatingDialog newInstance(String session,String moderator) {
        YesRatingDialog ratingDialog = new YesRatingDialog();
        ratingDialog.type = session;
        ratingDialog.name = moderator;
        return ratingDialog;
    }


    /**
     * Runs once the bound views exist. It routes all ten star images and the submit button to
     * onClick and sets the title from type.
     */
    @Override
    public void onViewReady() {

        yesSessionActivity = (YesSessionActivity) getContext();

        // Spin the selected stars around their own center
        rotateAnimation = new RotateAnimation(
                0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        // 800 ms per turn with one repeat, so the animation plays twice, about 1.6 s in all.
        rotateAnimation.setDuration(800);
        rotateAnimation.setRepeatCount(1);

        completeRatingBTN.setOnClickListener(this);

        starGone1IMG.setOnClickListener(this);
        starGone2IMG.setOnClickListener(this);
        starGone3IMG.setOnClickListener(this);
        starGone4IMG.setOnClickListener(this);
        starGone5IMG.setOnClickListener(this);

        starVis1IMG.setOnClickListener(this);
        starVis2IMG.setOnClickListener(this);
        starVis3IMG.setOnClickListener(this);
        starVis4IMG.setOnClickListener(this);
        starVis5IMG.setOnClickListener(this);

        // type must not be null here, because a switch on a null String throws
        // NullPointerException. Any value outside the three cases leaves the layout's own title
        // text.
        switch (type){
            case "forum" :
                ratingTitleTXT.setText("What are your thoughts from this session?");
                break;
            case "panelist" :
                ratingTitleTXT.setText("What are your thoughts for " + name);
                break;
            case "moderator" :
                ratingTitleTXT.setText("What are your thoughts for " + name);
                break;
        }


    }


    /**
     * setDialogMatchParent runs after super.onStart. Registering here pairs with the unregister in
     * onStop, so replies reach the dialog only while it is started.
     */
    @Override
    public void onStart() {
        super.onStart();
        setDialogMatchParent();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }


    /**
     * Handles the reply to the request sent from onClick. The server's message is shown and the
     * dialog is dismissed whether status is true or false.
     */
    @Subscribe
    public void onResponse(Yes.RatingResponse response) {
        BaseTransformer data = response.getData(BaseTransformer.class);
        if(data.status) {
            Toast.makeText(getContext(), data.msg , Toast.LENGTH_LONG).show();
            dismiss();
        } else {
            Toast.makeText(getContext(), data.msg, Toast.LENGTH_LONG).show();
            dismiss();
        }

        SingleTransformer ratingold = (SingleTransformer) response.getData(BaseTransformer.class);
        Log.e("Message",ratingold.msg);

    }



    /**
     * Each rateNStar method sets all ten images, not only the ones that change, so any earlier
     * choice is fully replaced. For example, going from 4 stars to 2 turns stars 3 and 4 back to
     * their Gone images.
     */
    public void rate1Star(){
        starGone1IMG.setVisibility(View.GONE);
        starVis1IMG.setVisibility(View.VISIBLE);

        starGone2IMG.setVisibility(View.VISIBLE);
        starVis2IMG.setVisibility(View.GONE);

        starGone3IMG.setVisibility(View.VISIBLE);
        starVis3IMG.setVisibility(View.GONE);

        starGone4IMG.setVisibility(View.VISIBLE);
        starVis4IMG.setVisibility(View.GONE);

        starGone5IMG.setVisibility(View.VISIBLE);
        starVis5IMG.setVisibility(View.GONE);

        // Only the selected images get the shared rotation.
        starVis1IMG.setAnimation(rotateAnimation);

        score = 1;
    }


    public void rate2Star(){
        starGone1IMG.setVisibility(View.GONE);
        starVis1IMG.setVisibility(View.VISIBLE);

        starGone2IMG.setVisibility(View.GONE);
        starVis2IMG.setVisibility(View.VISIBLE);

        starGone3IMG.setVisibility(View.VISIBLE);
        starVis3IMG.setVisibility(View.GONE);

        starGone4IMG.setVisibility(View.VISIBLE);
        starVis4IMG.setVisibility(View.GONE);

        starGone5IMG.setVisibility(View.VISIBLE);
        starVis5IMG.setVisibility(View.GONE);


        starVis1IMG.setAnimation(rotateAnimation);
        starVis2IMG.setAnimation(rotateAnimation);

        score = 2;
    }


    public void rate3Star(){
        starGone1IMG.setVisibility(View.GONE);
        starVis1IMG.setVisibility(View.VISIBLE);

        starGone2IMG.setVisibility(View.GONE);
        starVis2IMG.setVisibility(View.VISIBLE);

        starGone3IMG.setVisibility(View.GONE);
        starVis3IMG.setVisibility(View.VISIBLE);

        starGone4IMG.setVisibility(View.VISIBLE);
        starVis4IMG.setVisibility(View.GONE);

        starGone5IMG.setVisibility(View.VISIBLE);
        starVis5IMG.setVisibility(View.GONE);
        starVis1IMG.setAnimation(rotateAnimation);
        starVis2IMG.setAnimation(rotateAnimation);
        starVis3IMG.setAnimation(rotateAnimation);

        score = 3;
    }


    public void rate4Star() {
        starGone1IMG.setVisibility(View.GONE);
        starVis1IMG.setVisibility(View.VISIBLE);

        starGone2IMG.setVisibility(View.GONE);
        starVis2IMG.setVisibility(View.VISIBLE);

        starGone3IMG.setVisibility(View.GONE);
        starVis3IMG.setVisibility(View.VISIBLE);

        starGone4IMG.setVisibility(View.GONE);
        starVis4IMG.setVisibility(View.VISIBLE);

        starGone5IMG.setVisibility(View.VISIBLE);
        starVis5IMG.setVisibility(View.GONE);

        starVis1IMG.setAnimation(rotateAnimation);
        starVis2IMG.setAnimation(rotateAnimation);
        starVis3IMG.setAnimation(rotateAnimation);
        starVis4IMG.setAnimation(rotateAnimation);

        score = 4;
    }


    /**
     * With 5 stars every Vis image is shown and all five are given the rotation.
     */
    public void rate5Star(){
        starGone1IMG.setVisibility(View.GONE);
        starVis1IMG.setVisibility(View.VISIBLE);

        starGone2IMG.setVisibility(View.GONE);
        starVis2IMG.setVisibility(View.VISIBLE);

        starGone3IMG.setVisibility(View.GONE);
        starVis3IMG.setVisibility(View.VISIBLE);

        starGone4IMG.setVisibility(View.GONE);
        starVis4IMG.setVisibility(View.VISIBLE);

        starGone5IMG.setVisibility(View.GONE);
        starVis5IMG.setVisibility(View.VISIBLE);

        starVis1IMG.setAnimation(rotateAnimation);
        starVis2IMG.setAnimation(rotateAnimation);
        starVis3IMG.setAnimation(rotateAnimation);
        starVis4IMG.setAnimation(rotateAnimation);
        starVis5IMG.setAnimation(rotateAnimation);

        score = 5;
    }

    /**
     * requestFeature has to run before the dialog's content is set, which is why it is called here
     * on the fresh dialog. The same step sets the window's animation style.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        return dialog;
    }

    /**
     * Clicking either image of star N always selects exactly N stars, so clicking an already
     * selected star keeps the same score.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.starGone1IMG:
            case R.id.starVis1IMG:
                rate1Star();
                Log.e(">>>>>>>>>>>>>>>>>","MMMMMMMMMMMMMMMMMMMMM " + score);
                break;

            case R.id.starGone2IMG:
            case R.id.starVis2IMG:
                rate2Star();
                Log.e(">>>>>>>>>>>>>>>>>","MMMMMMMMMMMMMMMMMMMMM " +score);
                break;

            case R.id.starGone3IMG:
            case R.id.starVis3IMG:
                rate3Star();
                Log.e(">>>>>>>>>>>>>>>>>","MMMMMMMMMMMMMMMMMMMMM " + score);
                break;

            case R.id.starGone4IMG:
            case R.id.starVis4IMG:
                rate4Star();
                Log.e(">>>>>>>>>>>>>>>>>","MMMMMMMMMMMMMMMMMMMMM " + score);
                break;

            case R.id.starGone5IMG:
            case R.id.starVis5IMG:
                rate5Star();
                Log.e(">>>>>>>>>>>>>>>>>","MMMMMMMMMMMMMMMMMMMMM " + score);
                break;


            case R.id.completeRatingBTN:

                // A score of 0 means no star has been chosen yet; a toast asks for one and no
                // request is sent.
                if(score == 0){
                    Toast.makeText(yesSessionActivity, "Please provide a rating", Toast.LENGTH_SHORT).show();
                }else {
                    // A comment made only of spaces is not equal to "" and is sent as typed; an
                    // empty field sends "".
                    if(!commentsET.getText().toString().equals(null) && !commentsET.getText().toString().equals("")) {
                        Yes.getDefault().rating(getContext(), name, score, commentsET.getText().toString(), type);
                        Log.e(">>>>>>>>>>>>>>>", "pppppppppppppppp " + commentsET.getText().toString() + " score " + score + " type " + type + "name " + name);
                    }else {
                        Yes.getDefault().rating(getContext(), name, score, "", type);
                        Log.e(">>>>>>>>>>>>>>>", "pppppppppppppppp " + commentsET.getText().toString() + " score " + score + " type " + type + "name " + name);
                    }
                }

                break;

            default:
                break;
        }
    }

    /**
     * Layout for the dialog. It must contain every id that YesRatingDialog_ViewBinding looks up,
     * because each lookup is required.
     */
    @Override
    public int onLayoutSet() {
        return R.layout.yes_dialog_rating;
    }
}

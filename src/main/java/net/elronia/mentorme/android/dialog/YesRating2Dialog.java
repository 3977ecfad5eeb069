/*
 * A full-width dialog collects a one-to-five star rating and an optional comment for a moderator,
 * panelist or forum session, then submits them through Yes.getDefault().rating. Each star has two
 * images, an unselected "Gone" one and a selected "Vis" one, and clicking either image of star N
 * calls rateNStar. That method shows the selected images for stars 1 to N, shows the unselected
 * ones for the rest, and stores N in score. The type and name set by newInstance choose the title
 * text and are sent with the rating. The dialog registers with EventBus only between onStart and
 * onStop, and it closes only when a Yes.RatingResponse reaches onResponse.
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
import net.elronia.mentorme.android.activity.YesInformationActivity;
import net.elronia.mentorme.server.request.Yes;
import net.elronia.mentorme.vendor.android.base.BaseDialog;
import net.elronia.mentorme.vendor.server.transformer.BaseTransformer;
import net.elronia.mentorme.vendor.server.transformer.SingleTransformer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * A single onClick handles all eleven views that onViewReady registers: the submit button and both
 * images of each of the five stars.
 */
public class YesRating2Dialog extends BaseDialog implements View.OnClickListener {

    @BindView(R.id.completeRatingBTN)
    TextView completeRatingBTN;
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
     * Holds 0 until a star is chosen, then 1 to 5; submitting is refused while it is 0, and no
     * code path sets it back to 0.
     */
    private int score = 0;
    private String msg;
    /**
     * A single instance is shared by every selected star image that a rateNStar method animates.
     */
    private RotateAnimation rotateAnimation;

    /**
     * Package-private so that the Icepick class in this package can read and write them;
     * newInstance sets them directly rather than through an arguments bundle.
     */
    String type;
    String name;

    /**
     * Cast from getContext() in onViewReady, so the dialog must be hosted by a
     * YesInformationActivity, or the cast throws ClassCastException.
     */
    private YesInformationActivity yesInformationActivity;



    public static final String TAG = YesRating2Dialog.class.getName();

    /**
     * Stores type ("moderator", "panelist" or "forum" select a title) and name, which is used in
     * the title and passed to the rating request.
     */
    public static YesRating2Dialog newInstance(String type, String name) {

        YesRating2Dialog dialog = new YesRating2Dialog();
        dialog.type = type;
        dialog.name = name;

        return dialog;
    }


    @Override
    public int onLayoutSet() {
        return R.layout.yes_dialog_rating;
    }

    @Override
    public void onViewReady() {

        yesInformationActivity = (YesInformationActivity) getContext();

        // Turns the view through a full 360 degrees around its own centre (0.5 of its width and
        // height). At 800 ms with repeat count 1, it plays twice, about 1.6 s in all.
        rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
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

        // Switching on a null String throws NullPointerException, so type must be set. Any
        // unlisted value leaves the title text from the layout unchanged.
        switch (type){
            // Moderator and panelist get the same text, which ends with the name, for example
            // "What are your thoughts for Sam".
            case "moderator":
                ratingTitleTXT.setText("What are your thoughts for "+name);
                break;
            case "panelist":
                ratingTitleTXT.setText("What are your thoughts for "+name);
                break;
            case "forum":
                ratingTitleTXT.setText("What are your thoughts from this session?");
                break;
            default:
                break;
        }

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        /** request feature no title * */
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        /** set animation * */
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        /** return dialog * */
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with the unregister in onStop; EventBus throws if the same
        // subscriber is registered twice while still registered.
        setDialogMatchParent();

        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {

        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * Both status branches show the server's msg in a long toast and dismiss the dialog; status
     * only picks which branch runs. The data is then cast to SingleTransformer for logging, so
     * getData must return that subtype, or the cast throws.
     */
    @Subscribe
    public void onResponse(Yes.RatingResponse ratingResponse) {


        BaseTransformer baseTransformer = ratingResponse.getData(BaseTransformer.class);

        if(baseTransformer.status){
            Toast.makeText(getContext(), baseTransformer.msg, Toast.LENGTH_LONG).show();
            dismiss();
        }else {
            Toast.makeText(getContext(), baseTransformer.msg, Toast.LENGTH_LONG).show();
            dismiss();
        }

        SingleTransformer messageResponse = (SingleTransformer) ratingResponse.getData(BaseTransformer.class);
        Log.e("Message",messageResponse.msg);
    }


    /**
     * Trace for N = 1: star 1 shows its selected image, stars 2 to 5 show their unselected images,
     * only star 1's selected image gets the rotation, and score becomes 1.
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

        starVis1IMG.setAnimation(rotateAnimation);

        score = 1;
    }

    /**
     * Stars 1 and 2 become selected, stars 3 to 5 unselected, and score becomes 2.
     */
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

    /**
     * Stars 1 to 3 become selected, stars 4 and 5 unselected, and score becomes 3; for example,
     * after rate5Star this clears stars 4 and 5.
     */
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

    /**
     * Stars 1 to 4 become selected, star 5 unselected, and score becomes 4.
     */
    public void rate4Star(){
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
     * All five stars become selected, each selected image gets the rotation, and score becomes 5.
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
     * Both images of star N map to the same rateNStar, so clicking an already selected star sets
     * the same count again instead of toggling it off.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.starGone5IMG:
                rate5Star();
                Log.e(">>>>>>>>>>>>>>>>>", "MMMMMMMMMMMMMMMMMMMMM "+score);
                break;
            case R.id.starGone4IMG:
                rate4Star();
                Log.e(">>>>>>>>>>>>>>>>>", "MMMMMMMMMMMMMMMMMMMMM "+score);
                break;
            case R.id.starGone3IMG:
                rate3Star();
                Log.e(">>>>>>>>>>>>>>>>>", "MMMMMMMMMMMMMMMMMMMMM "+score);
                break;
            case R.id.starGone2IMG:
                rate2Star();
                Log.e(">>>>>>>>>>>>>>>>>", "MMMMMMMMMMMMMMMMMMMMM "+score);
                break;
            case R.id.starGone1IMG:
                rate1Star();
                Log.e(">>>>>>>>>>>>>>>>>", "MMMMMMMMMMMMMMMMMMMMM "+score);
                break;
            case R.id.starVis5IMG:
                rate5Star();
                Log.e(">>>>>>>>>>>>>>>>>", "MMMMMMMMMMMMMMMMMMMMM "+score);
                break;
            case R.id.starVis4IMG:
                rate4Star();
                Log.e(">>>>>>>>>>>>>>>>>", "MMMMMMMMMMMMMMMMMMMMM "+score);
                break;
            case R.id.starVis3IMG:
                rate3Star();
                Log.e(">>>>>>>>>>>>>>>>>", "MMMMMMMMMMMMMMMMMMMMM "+score);
                break;
            case R.id.starVis2IMG:
                rate2Star();
                Log.e(">>>>>>>>>>>>>>>>>", "MMMMMMMMMMMMMMMMMMMMM "+score);
                break;
            case R.id.starVis1IMG:
                rate1Star();
                Log.e(">>>>>>>>>>>>>>>>>", "MMMMMMMMMMMMMMMMMMMMM "+score);
                break;
            case R.id.completeRatingBTN:
                // With no star chosen, only a short toast is shown and nothing is sent.
                if(score == 0){
                    Toast.makeText(yesInformationActivity, "Please provide a rating", Toast.LENGTH_SHORT).show();
                }else if(commentsET.getText().toString().equals(null) || commentsET.getText().toString().equals("")){
                    Yes.getDefault().rating(getContext(), name, score, "", type);
                    Log.e(">>>>>>>>>>>>>>>", "pppppppppppppppp "+commentsET.getText().toString()+" score "+score+" type "+type+"name "+name);
                }else {
                    Yes.getDefault().rating(getContext(), name, score, commentsET.getText().toString(), type);
                    Log.e(">>>>>>>>>>>>>>>", "pppppppppppppppp "+commentsET.getText().toString()+" score "+score+" type "+type+"name "+name);
                }
                break;
        }
    }
}

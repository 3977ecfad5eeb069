/*
 * Collects a rating from one to five by tap and submits it through
 * Mentorship.getDefault().sendReview. The server's answer comes back as a
 * Mentorship.SendReviewResponse on the EventBus, which the dialog hears only between onStart and
 * onStop. On success it shows a toast and calls RouteActivity's startMainActivity with "messenger"
 * and 1. It then calls startMentorActivity or startMenteeActivity with "messages", chosen by the
 * stored user's type. On failure it shows the server message in a toast.
 */
package net.elronia.mentorme.android.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import icepick.State;

import net.elronia.mentorme.R;
import net.elronia.mentorme.android.route.RouteActivity;
import net.elronia.mentorme.data.preference.UserData;
import net.elronia.mentorme.server.request.Mentorship;
import net.elronia.mentorme.vendor.android.base.BaseDialog;
import net.elronia.mentorme.vendor.android.java.ToastMessage;
import net.elronia.mentorme.vendor.server.transformer.BaseTransformer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Five-star rating picker for the item with this id. Pressing Okay sends the chosen rate.
 */
public class RateDialog extends BaseDialog implements View.OnClickListener {
    public static final String TAG = RateDialog.class.getName();

    @BindView(R.id.rate1IV)     ImageView rate1IV;
    @BindView(R.id.rate2IV)     ImageView rate2IV;
    @BindView(R.id.rate3IV)     ImageView rate3IV;
    @BindView(R.id.rate4IV)     ImageView rate4IV;
    @BindView(R.id.rate5IV)     ImageView rate5IV;
    @BindView(R.id.okayBTN)     TextView okayBTN;

    /**
     * id is set by newInstance; rate stays 0 until a star is tapped and then holds 1 to 5. The
     * generated Icepick class saves and restores both.
     */
    @State  int id;
    @State  int rate;

    public static RateDialog newInstance(int id){
        RateDialog rateDialog = new RateDialog();
        rateDialog.id = id;
        return  rateDialog;
    }

    @Override
    public void onViewReady() {
        rate1IV.setOnClickListener(this);
        rate2IV.setOnClickListener(this);
        rate3IV.setOnClickListener(this);
        rate4IV.setOnClickListener(this);
        rate5IV.setOnClickListener(this);
        okayBTN.setOnClickListener(this);
        // This must come after setOnClickListener, which makes a view clickable again; it keeps
        // Okay inert until a star has been chosen.
        okayBTN.setClickable(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        setDialogMatchParent();

        EventBus.getDefault().register(this);
    }


    @Override
    public void onStop() {
        // Once unregistered, a SendReviewResponse that arrives after stopping is not handled by
        // this dialog.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe
    public void onResponse(Mentorship.SendReviewResponse response){
        BaseTransformer baseTransformer = response.getData(BaseTransformer.class);

        // The RouteActivity casts below require the host context to be a RouteActivity.
        if(baseTransformer.status){
            ToastMessage.show(getActivity(), baseTransformer.msg, ToastMessage.Status.SUCCESS);
            ((RouteActivity) getContext()).startMainActivity("messenger", 1);
            // The stored user's type chooses the screen, compared without regard to case; any type
            // other than mentor goes to the mentee screen.
            if(UserData.getUserModel().type.equalsIgnoreCase("mentor"))
                ((RouteActivity) getContext()).startMentorActivity("messages");
            else
                ((RouteActivity) getContext()).startMenteeActivity("messages");
        }
        else{
            ToastMessage.show(getActivity(), baseTransformer.msg, ToastMessage.Status.FAILED);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Each star selects itself and every lower star, clears the higher ones and makes Okay
            // clickable. For example, tapping the third star selects stars 1 to 3, clears 4 and 5,
            // and sets rate to 3.
            case R.id.rate1IV:
                rate1IV.setSelected(true);
                rate2IV.setSelected(false);
                rate3IV.setSelected(false);
                rate4IV.setSelected(false);
                rate5IV.setSelected(false);
                okayBTN.setClickable(true);
                rate = 1;
                break;

            case R.id.rate2IV:
                rate1IV.setSelected(true);
                rate2IV.setSelected(true);
                rate3IV.setSelected(false);
                rate4IV.setSelected(false);
                rate5IV.setSelected(false);
                okayBTN.setClickable(true);
                rate = 2;
                break;

            case R.id.rate3IV:
                rate1IV.setSelected(true);
                rate2IV.setSelected(true);
                rate3IV.setSelected(true);
                rate4IV.setSelected(false);
                rate5IV.setSelected(false);
                okayBTN.setClickable(true);
                rate = 3;
                break;

            case R.id.rate4IV:
                rate1IV.setSelected(true);
                rate2IV.setSelected(true);
                rate3IV.setSelected(true);
                rate4IV.setSelected(true);
                rate5IV.setSelected(false);
                okayBTN.setClickable(true);
                rate = 4;
                break;

            case R.id.rate5IV:
                rate1IV.setSelected(true);
                rate2IV.setSelected(true);
                rate3IV.setSelected(true);
                rate4IV.setSelected(true);
                rate5IV.setSelected(true);
                okayBTN.setClickable(true);
                rate = 5;
                break;

            // The dialog has no review text, so the chosen rate goes with an empty review.
            case R.id.okayBTN:
                Mentorship.getDefault().sendReview(getContext(), id, rate, "");
                break;
        }
    }




    @Override
    public int onLayoutSet() {
        return R.layout.dialog_rate;
    }
}

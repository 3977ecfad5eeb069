/*
 * Full-screen overlay that shows an animated image loaded by Glide from a raw resource, then
 * reports success through Callback and closes itself after a fixed delay. A java.util.Timer runs
 * the countdown; onPause cancels it and onResume starts a new one. The timer task posts its work
 * to the hosting MainActivity, which onViewReady stores, so the host must be a MainActivity.
 */
package net.elronia.mentorme.android.dialog;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.Timer;
import java.util.TimerTask;

import net.elronia.mentorme.R;
import net.elronia.mentorme.android.activity.MainActivity;
import net.elronia.mentorme.vendor.android.base.BaseDialog;

public class LoadingDialog extends BaseDialog {
    public static final String TAG = LoadingDialog.class.getName();

    @BindView(R.id.loadingIV)
    ImageView loadingIV;

    private MainActivity mainActivity;
    private Timer timer;
    private TimerTask timerTask;

    private Callback callback;

    public interface Callback {
        void onSuccess();
    }

    public static LoadingDialog newInstance(Callback callback) {
        LoadingDialog dialog = new LoadingDialog();
        dialog.callback = callback;
        return dialog;
    }

    @Override
    public int onLayoutSet() {
        return R.layout.dialog_overlay;
    }

    @Override
    public void onViewReady() {
        // Throws ClassCastException if the dialog's context is anything other than MainActivity.
        mainActivity = (MainActivity) getContext();
        Glide
                .with(this)
                .load(R.raw.magnify)
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.NONE))
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        loadingIV.setImageDrawable(resource);
                    }
                });
        progressMentor();
    }

    /**
     * Fires once after 10000 ms; the Timer thread hands the callback and dismiss to the UI thread.
     * With no callback set, the dialog is never dismissed by the timer.
     */
    public void progressMentor() {
        // A fresh Timer is made on every call; onPause nulls the field so that onResume knows to
        // call this again.
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                mainActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onSuccess();
                            dismiss();
                        }
                    }
                });
            }
        };
        timer.schedule(timerTask, 10000);
    }

    /**
     * Cancelling on pause stops the callback if the dialog is paused before the 10 seconds are up.
     * Coming back starts the countdown again.
     */
    @Override
    public void onPause() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check stops a second Timer from starting while one is still running.
        if (timer == null) {
            progressMentor();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        setDialogMatchParent();
    }
}

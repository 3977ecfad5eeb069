/*
 * Shows a full-screen option sheet for one article with edit and delete actions. Each action
 * passes the article id to a Callback given to newInstance. The id is kept as saved state so it
 * survives recreation, while the callback is held only in a plain field. The dialog is registered
 * with the default EventBus from onStart until onStop.
 */
package net.elronia.mentorme.android.dialog.reui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import icepick.State;

import net.elronia.mentorme.R;
import net.elronia.mentorme.server.request.Auth;
import net.elronia.mentorme.vendor.android.base.BaseDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BlogOptionDialog extends BaseDialog {
    public static final String TAG = BlogOptionDialog.class.getName();

    private static final int PERMISSION_REQUEST_CODE = 200;
    private Callback callback;

    @BindView(R.id.editBTN) TextView editBTN;
    @BindView(R.id.deleteBTN) TextView deleteBTN;
    @BindView(R.id.outerLL) View outerLL;

    /**
     * Restored by the saved-state helper, and 0 until newInstance or restore sets it.
     */
    @State int articleID;

    public static BlogOptionDialog newInstance(Callback callback, int articleID) {
        BlogOptionDialog dialog = new BlogOptionDialog();
        dialog.callback = callback;
        dialog.articleID = articleID;
        return dialog;
    }

    @Override
    public int onLayoutSet() {
        return R.layout.dialog_option;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature must be called before the window's content is added, so it is done as
        // soon as the dialog exists.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
        setDialogMatchParent();
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onViewReady() {

    }

    @OnClick(R.id.editBTN)
    void editBTNClicked(){
        // With no callback, the tap does nothing and the dialog stays open.
        if (callback != null) {
            callback.onEditClick(articleID);
            dismiss();
        }
    }

    @OnClick(R.id.deleteBTN)
    void deleteBTNClicked(){
        if (callback != null) {
            callback.onDeleteClick(articleID);
            dismiss();
        }
    }

    @OnClick(R.id.outerLL)
    void outerLLClicked(){
        dismiss();
    }

    @Subscribe
    public void onResponse(Auth.LoginResponse response) {}

    public interface Callback {
        void onEditClick(int blog_id);
        void onDeleteClick(int blog_id);
    }

}

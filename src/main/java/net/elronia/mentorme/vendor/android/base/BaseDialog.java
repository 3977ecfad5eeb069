package net.elronia.mentorme.vendor.android.base;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

import icepick.Icepick;

/**
 * Base of every dialog: a DialogFragment that inflates the layout named by onLayoutSet, binds its
 * views with ButterKnife, keeps @State fields through Icepick, and calls onViewReady once the view
 * exists. Subclasses size the window from onStart with the setDialog* methods.
 */
public abstract class BaseDialog extends DialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // State is restored in onCreate, before the view exists, so @State fields are set by the
        // time onViewReady runs.
        Icepick.restoreInstanceState(this, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment adds the returned view itself. container only
        // supplies the layout params.
        View view = inflater.inflate(onLayoutSet(), container, false);
        // Views are bound to the inflated view, since getView() stays null until onCreateView
        // returns.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewReady is called here rather than in onCreateView, so the view already belongs to
        // the fragment when subclasses use it.
        onViewReady();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Icepick.saveInstanceState(this, outState);
    }

    /**
     * The window fills the screen. The dialog window exists from onStart on.
     */
    public void setDialogMatchParent() {
        setDialogLayoutParam(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * The window takes the size of its content.
     */
    public void setDialogWrapContent() {
        setDialogLayoutParam(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Sets the window's width and height, in pixels or as MATCH_PARENT / WRAP_CONTENT.
     */
    public void setDialogLayoutParam(int width, int height) {
        // getDialog() is null when the fragment is not shown as a dialog, and this line then
        // throws.
        getDialog().getWindow().setLayout(width, height);
    }

    /**
     * The hosting activity; every activity of the app is a BaseActivity.
     */
    public BaseActivity getBaseActivity() {
        // The cast throws if the host is not a BaseActivity. Before attach or after detach, this
        // returns null.
        return (BaseActivity) getActivity();
    }

    /**
     * Debug log under the dialog's class name; a null message is logged as "null".
     */
    public void dd(String message) {
        Log.d(getClass().getSimpleName(), String.valueOf(message));
    }

    /**
     * The layout resource the dialog shows.
     */
    public abstract int onLayoutSet();

    /**
     * Called once the view is inflated and bound.
     */
    public abstract void onViewReady();
}

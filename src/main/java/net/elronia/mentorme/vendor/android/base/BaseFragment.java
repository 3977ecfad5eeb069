package net.elronia.mentorme.vendor.android.base;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import icepick.Icepick;

/**
 * Base of every fragment: inflates the layout named by onLayoutSet, binds its views with
 * ButterKnife, keeps @State fields through Icepick, and calls onViewReady once the view exists.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Fields set by newInstance are lost when the fragment is recreated, and savedInstanceState is
     * null on a first start.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields set by newInstance are lost when the fragment is recreated; Icepick brings back
        // the @State ones.
        Icepick.restoreInstanceState(this, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment manager adds the returned view to
        // container itself.
        View view = inflater.inflate(onLayoutSet(), container, false);
        // Binding happens here, before onViewCreated calls onViewReady, so @BindView fields are
        // set by the time subclasses use them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewReady();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Runs after super so the @State fields go into the same outState the fragment already
        // filled.
        Icepick.saveInstanceState(this, outState);
    }

    /**
     * Debug log under the fragment's class name.
     */
    public void dd(String message) {
        dd(getClass().getSimpleName(), message);
    }

    /**
     * Debug log under the given tag; a null message is logged as "null".
     */
    public void dd(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    /**
     * The layout resource the fragment shows.
     */
    public abstract int onLayoutSet();

    /**
     * Called once the view is inflated and bound.
     */
    public abstract void onViewReady();
}

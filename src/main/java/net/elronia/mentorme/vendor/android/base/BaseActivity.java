package net.elronia.mentorme.vendor.android.base;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import icepick.Icepick;

import net.elronia.mentorme.data.preference.Data;

/**
 * Base of every activity: opens the app's preferences (Data), sets the layout named by
 * onLayoutSet, binds its views with ButterKnife, keeps @State fields through Icepick, then calls onViewReady.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Preferences are opened first, so onViewReady and the code it runs can read them.
        Data.setSharedPreferences(this);
        // A null bundle leaves the @State fields as they are.
        Icepick.restoreInstanceState(this, savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the views up in it.
        setContentView(onLayoutSet());
        ButterKnife.bind(this);
        // This runs last, so subclasses see restored @State fields and bound views.
        onViewReady();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Called after super, so Icepick adds its fields to the bundle the framework has already
        // filled.
        Icepick.saveInstanceState(this, outState);
    }

    /**
     * The activity itself, for the calls that need a Context.
     */
    public Context getContext() {
        return this;
    }

    /**
     * True when a permission request came back with every permission granted; an empty result,
     * as from a cancelled request, counts as not granted.
     */
    public boolean isAllPermissionResultGranted(int[] grantResults) {
        if (grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * The layout resource the activity shows.
     */
    public abstract int onLayoutSet();

    /**
     * Called once the layout is set and its views are bound.
     */
    public abstract void onViewReady();
}

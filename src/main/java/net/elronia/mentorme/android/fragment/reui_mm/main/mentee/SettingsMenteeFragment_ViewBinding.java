/*
 * Binds the settings screen's views to a SettingsMenteeFragment and routes taps on its eight
 * buttons to the fragment's matching handler methods. The constructor looks up each view in the
 * inflated layout, stores the progress bar and the edit-profile button on the fragment, and
 * attaches a click listener to every button. It also keeps each button view in a field of its own
 * so that unbind() can detach those listeners. unbind() then clears both the fragment fields and
 * its own fields, and it can run only once per binding.
 */
package net.elronia.mentorme.android.fragment.reui_mm.main.mentee;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.elronia.mentorme.R;

public class SettingsMenteeFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(); unbind() uses a null value here to detect a
     * second call.
     */
    private SettingsMenteeFragment target;

    /**
     * Each button view is kept here because only editProfileBTN is also stored on the fragment,
     * and unbind() needs every view to remove its listener.
     */
    private View editProfileBTNView;
    private View changePassBTNView;
    private View notificationBTNView;
    private View aboutBTNView;
    private View privacyBTNView;
    private View disclaimerBTNView;
    private View termsBTNView;
    private View logoutBTNView;

    /**
     * Utils.findRequiredView throws if an id is absent from source, and the description string
     * names the field or method in that error, so a layout missing any of these nine ids fails
     * here rather than on first tap.
     */
    public SettingsMenteeFragment_ViewBinding(SettingsMenteeFragment target, View source) {
        this.target = target;

        target.progressBar = Utils.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
        View view;
        view = Utils.findRequiredView(source, R.id.editProfileBTN, "field 'editProfileBTN' and method 'editProfileBTN'");
        target.editProfileBTN = view;
        editProfileBTNView = view;
        // Butterknife's DebouncingOnClickListener ignores a click that arrives while an earlier
        // debounced click is still being handled, so a fast double tap does not run the handler
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.editProfileBTN();
            }
        });
        // From here on each button is bound by method only: the fragment gets no field for it,
        // only a call to its handler on click.
        view = Utils.findRequiredView(source, R.id.changePassBTN, "method 'changePassBTN'");
        changePassBTNView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changePassBTN();
            }
        });
        view = Utils.findRequiredView(source, R.id.notificationBTN, "method 'notificationBTN'");
        notificationBTNView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.notificationBTN();
            }
        });
        view = Utils.findRequiredView(source, R.id.aboutBTN, "method 'aboutBTN'");
        aboutBTNView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.aboutBTN();
            }
        });
        view = Utils.findRequiredView(source, R.id.privacyBTN, "method 'privacyBTN'");
        privacyBTNView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.privacyBTN();
            }
        });
        view = Utils.findRequiredView(source, R.id.disclaimerBTN, "method 'disclaimerBTN'");
        disclaimerBTNView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.disclaimerBTN();
            }
        });
        view = Utils.findRequiredView(source, R.id.termsBTN, "method 'termsBTN'");
        termsBTNView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.termsBTN();
            }
        });
        view = Utils.findRequiredView(source, R.id.logoutBTN, "method 'logoutBTN'");
        logoutBTNView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.logoutBTN();
            }
        });
    }

    @Override
    public void unbind() {
        SettingsMenteeFragment target = this.target;
        // A second unbind() on the same binding ends here with an exception instead of hitting the
        // views that were already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressBar = null;
        target.editProfileBTN = null;

        // Clearing each listener stops the views from calling back into the fragment after unbind,
        // since each listener captured the target.
        editProfileBTNView.setOnClickListener(null);
        editProfileBTNView = null;
        changePassBTNView.setOnClickListener(null);
        changePassBTNView = null;
        notificationBTNView.setOnClickListener(null);
        notificationBTNView = null;
        aboutBTNView.setOnClickListener(null);
        aboutBTNView = null;
        privacyBTNView.setOnClickListener(null);
        privacyBTNView = null;
        disclaimerBTNView.setOnClickListener(null);
        disclaimerBTNView = null;
        termsBTNView.setOnClickListener(null);
        termsBTNView = null;
        logoutBTNView.setOnClickListener(null);
        logoutBTNView = null;
    }
}

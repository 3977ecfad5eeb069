/*
 * Shows the about screen of the settings activity. It fills a version label from the package
 * manager. Tapping the privacy, terms or disclaimer label opens one of three fixed web pages in a
 * WebViewDialog. onViewReady calls methods on every bound label directly, so all four must be
 * bound before it runs.
 */
package net.elronia.mentorme.android.fragment.settings;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import net.elronia.mentorme.R;
import net.elronia.mentorme.android.activity.SettingsActivity;
import net.elronia.mentorme.android.dialog.WebViewDialog;
import net.elronia.mentorme.vendor.android.base.BaseFragment;

public class AboutFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Fully qualified class name, so the tag is distinct from other fragments' tags.
     */
    public static final String TAG = AboutFragment.class.getName();

    @BindView(R.id.privacyPolicyTXT)
    TextView privacyPolicyTXT;
    @BindView(R.id.termsTXT)
    TextView termsTXT;
    @BindView(R.id.disclaimerTXT)
    TextView disclaimerTXT;
    @BindView(R.id.versionTXT)
    TextView versionTXT;
    private SettingsActivity settingsActivity;

    public static AboutFragment newInstance() {
        return new AboutFragment();
    }

    @Override
    public int onLayoutSet() {
        return R.layout.fragment_about;
    }

    @Override
    public void onViewReady() {
        // The cast throws ClassCastException if this fragment is hosted by any activity other than
        // SettingsActivity.
        settingsActivity = (SettingsActivity) getActivity();
        settingsActivity.setTitle(getString(R.string.about_header));
        privacyPolicyTXT.setOnClickListener(this);
        termsTXT.setOnClickListener(this);
        disclaimerTXT.setOnClickListener(this);
        versionTXT.setText(getAppVersion());
    }

    /**
     * Display app version
     *
     * @return app version
     */
    private String getAppVersion() {
        // Fallback text, returned unchanged when the package lookup fails.
        String version = "App Build version --";
        try {
            // Flags of 0 request only the basic PackageInfo, which already carries versionName.
            PackageInfo pInfo = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0);
            // For example, a versionName of "2.1" gives "App Build Version 2.1", while a failed
            // lookup leaves the fallback with its lowercase "version".
            version = "App Build Version " + pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    @Override
    public void onClick(View v) {
        // Only the three labels given this listener in onViewReady reach here, and each opens its
        // page in a dialog owned by the child fragment manager.
        switch (v.getId()) {
            case R.id.privacyPolicyTXT:
                WebViewDialog.newInstance("http://app-host.example/privacy-policy").show(getChildFragmentManager(),WebViewDialog.TAG);
                break;
            case R.id.termsTXT:
                WebViewDialog.newInstance("http://app-host.example/terms-and-condition").show(getChildFragmentManager(),WebViewDialog.TAG);
                break;
            case R.id.disclaimerTXT:
                WebViewDialog.newInstance("http://app-host.example/disclaimer").show(getChildFragmentManager(),WebViewDialog.TAG);
                break;
        }
    }
}

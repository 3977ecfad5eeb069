/*
 * Settings page that shows the app's build version and opens the privacy policy, terms and
 * disclaimer pages in a WebViewDialog when their texts are tapped. onViewReady runs once the bound
 * views exist. It sets the host activity's title, makes this fragment the click listener for the
 * three texts and fills in the version text.
 */
package net.elronia.mentorme.android.fragment.reui_mm.settings;

import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import net.elronia.mentorme.R;
import net.elronia.mentorme.android.activity.reui.Settings2Activity;
import net.elronia.mentorme.android.dialog.WebViewDialog;
import net.elronia.mentorme.vendor.android.base.BaseFragment;

public class About2Fragment extends BaseFragment implements View.OnClickListener {
  public static final String TAG = About2Fragment.class.getName();

  private Settings2Activity settingsActivity;

  @BindView(R.id.privacyPolicyTXT) TextView privacyPolicyTXT;
  @BindView(R.id.termsTXT) TextView termsTXT;
  @BindView(R.id.disclaimerTXT) TextView disclaimerTXT;
  @BindView(R.id.versionTXT) TextView versionTXT;

  public static About2Fragment newInstance() {
    return new About2Fragment();
  }

  @Override public int onLayoutSet() {
    return R.layout.fragment_about;
  }

  @Override public void onViewReady() {
    // The cast throws a ClassCastException if the fragment is hosted by any other activity.
    settingsActivity = (Settings2Activity) getActivity();
    settingsActivity.setTitle(getString(R.string.about_header));

    privacyPolicyTXT.setOnClickListener(this);
    termsTXT.setOnClickListener(this);
    disclaimerTXT.setOnClickListener(this);

    versionTXT.setText(getAppVersion());
  }

  private String getAppVersion() {
    // Fallback text, kept when the package lookup throws.
    String appVersion = "App Build version --";
    try {
      // For a versionName of 2.4 this gives "App Build Version 2.4".
      appVersion = "App Build Version " +
              getContext().getPackageManager()
                      .getPackageInfo(getContext().getPackageName(), 0).versionName;
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    return appVersion;
  }

  @Override public void onClick(View v) {
    // Clicks from views other than the three texts match no branch and are ignored.
    int id = v.getId();
    if (id == R.id.disclaimerTXT) {
      // The dialog is shown through the child fragment manager, which ties it to this fragment
      // rather than to the activity.
      WebViewDialog.newInstance("http://www.web-app.example/disclaimer")
          .show(getChildFragmentManager(), WebViewDialog.TAG);
    } else if (id == R.id.privacyPolicyTXT) {
      WebViewDialog.newInstance("http://www.web-app.example/privacy-policy")
          .show(getChildFragmentManager(), WebViewDialog.TAG);
    } else if (id == R.id.termsTXT) {
      WebViewDialog.newInstance("http://www.web-app.example/terms-and-condition")
          .show(getChildFragmentManager(), WebViewDialog.TAG);
    }
  }

}

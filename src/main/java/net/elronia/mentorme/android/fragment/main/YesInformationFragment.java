/*
 * Information menu of seven tappable rows. Each tap either opens a web dialog on one of three
 * document URLs or asks the host activity to start an information details screen with a fixed
 * section key. onViewReady attaches this fragment as the click listener on every bound row and
 * also sets the title bar and the active tab. Between onStart and onStop the fragment listens on
 * the event bus for login responses, which it only logs.
 */
package net.elronia.mentorme.android.fragment.main;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import net.elronia.mentorme.R;
import net.elronia.mentorme.android.activity.YesMainActivity;
import net.elronia.mentorme.android.dialog.WebViewYesAboutDialog;
import net.elronia.mentorme.server.request.Auth;
import net.elronia.mentorme.vendor.android.base.BaseFragment;
import net.elronia.mentorme.vendor.server.transformer.BaseTransformer;
import net.elronia.mentorme.vendor.server.transformer.SingleTransformer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class YesInformationFragment extends BaseFragment
    implements View.OnClickListener, WebViewYesAboutDialog.Callback {
  public static final String TAG = YesInformationFragment.class.getName();

  public static YesInformationFragment newInstance() {
    return new YesInformationFragment();
  }

  @BindView(R.id.speakersLL)
  LinearLayout speakersLL;
  @BindView(R.id.partnersLL)
  LinearLayout partnersLL;
  @BindView(R.id.exhibitorsLL)
  LinearLayout exhibitorsLL;
  @BindView(R.id.aboutTheEventLL)
  LinearLayout aboutTheEventLL;
  @BindView(R.id.eventFeedbackLL)
  LinearLayout eventFeedbackLL;
  @BindView(R.id.privacyPolicyLL)
  LinearLayout privacyPolicyLL;
  @BindView(R.id.termsLL)
  LinearLayout termsLL;
  /**
   * Set in onViewReady; the details cases in onClick depend on it.
   */
  YesMainActivity yesMainActivity;

  /**
   * Passed unchanged to WebViewYesAboutDialog as the page to load.
   */
  String about_url = "https:\\\\app-testing.example/api/yes/about.json";
  String terms_url = "https:\\\\app-testing.example/api/yes/terms-of-use.json";
  String policy_url = "https:\\\\app-testing.example/api/yes/privacy-policy.json";

  @Override
  public void onViewReady() {
    // Only a YesMainActivity can host this fragment, or the cast throws ClassCastException.
    yesMainActivity = (YesMainActivity) getContext();
    yesMainActivity.setTitleBar(true, false, false, false, false, true, "INFORMATION");
    yesMainActivity.infoActive();

    speakersLL.setOnClickListener(this);
    partnersLL.setOnClickListener(this);
    exhibitorsLL.setOnClickListener(this);
    eventFeedbackLL.setOnClickListener(this);
    aboutTheEventLL.setOnClickListener(this);
    termsLL.setOnClickListener(this);
    privacyPolicyLL.setOnClickListener(this);
  }

  @Override
  public int onLayoutSet() {
    return R.layout.yes_fragment_information;
  }

  @Override
  public void onStart() {
    super.onStart();
    EventBus.getDefault().register(this);
  }

  @Override
  public void onStop() {
    EventBus.getDefault().unregister(this);
    super.onStop();
  }

  @Subscribe
  public void onResponse(Auth.LoginResponse response) {
    // The cast assumes the response data is a SingleTransformer; any other BaseTransformer subtype
    // throws ClassCastException here.
    Log.e("Message", ((SingleTransformer) response.getData(BaseTransformer.class)).msg);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      // The three web-dialog rows share the "Pay Booking" title and the tag TAG, and differ only
      // in the URL they pass.
      case R.id.aboutTheEventLL:
        WebViewYesAboutDialog.newInstance("Pay Booking", about_url, this)
            .show(getFragmentManager(), TAG);
        break;
      case R.id.eventFeedbackLL:
        // The string is the key the details activity receives; the speakers row sends "panel", not
        // "speakers".
        yesMainActivity.startYesInformationDetailsActivity("feedback");
        break;
      case R.id.exhibitorsLL:
        yesMainActivity.startYesInformationDetailsActivity("exhibitors");
        break;
      case R.id.partnersLL:
        yesMainActivity.startYesInformationDetailsActivity("partners");
        break;
      case R.id.privacyPolicyLL:
        WebViewYesAboutDialog.newInstance("Pay Booking", policy_url, this)
            .show(getFragmentManager(), TAG);
        break;
      case R.id.speakersLL:
        yesMainActivity.startYesInformationDetailsActivity("panel");
        break;
      case R.id.termsLL:
        WebViewYesAboutDialog.newInstance("Pay Booking", terms_url, this)
            .show(getFragmentManager(), TAG);
        break;
    }
  }

  @Override
  public void onWindowClosed() {}
}

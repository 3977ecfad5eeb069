/*
 * Binds the seven LinearLayout rows of a YesInformationFragment by id and clears them on unbind.
 * That fragment's click wiring in onViewReady needs every field to be set here first.
 */
package net.elronia.mentorme.android.fragment.main;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.elronia.mentorme.R;

public class YesInformationFragment_ViewBinding implements Unbinder {
  private YesInformationFragment target;

  @UiThread
  public YesInformationFragment_ViewBinding(YesInformationFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from the layout or the view is not a LinearLayout. A
    // layout missing any row therefore fails when the view is bound, not later on a tap.
    target.speakersLL = Utils.findRequiredViewAsType(source, R.id.speakersLL, "field 'speakersLL'", LinearLayout.class);
    target.partnersLL = Utils.findRequiredViewAsType(source, R.id.partnersLL, "field 'partnersLL'", LinearLayout.class);
    target.exhibitorsLL = Utils.findRequiredViewAsType(source, R.id.exhibitorsLL, "field 'exhibitorsLL'", LinearLayout.class);
    target.aboutTheEventLL = Utils.findRequiredViewAsType(source, R.id.aboutTheEventLL, "field 'aboutTheEventLL'", LinearLayout.class);
    target.eventFeedbackLL = Utils.findRequiredViewAsType(source, R.id.eventFeedbackLL, "field 'eventFeedbackLL'", LinearLayout.class);
    target.privacyPolicyLL = Utils.findRequiredViewAsType(source, R.id.privacyPolicyLL, "field 'privacyPolicyLL'", LinearLayout.class);
    target.termsLL = Utils.findRequiredViewAsType(source, R.id.termsLL, "field 'termsLL'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    YesInformationFragment target = this.target;
    // A second unbind throws, since target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing all seven fields after the view is gone stops the fragment from holding on to those
    // views.
    target.speakersLL = null;
    target.partnersLL = null;
    target.exhibitorsLL = null;
    target.aboutTheEventLL = null;
    target.eventFeedbackLL = null;
    target.privacyPolicyLL = null;
    target.termsLL = null;
  }
}

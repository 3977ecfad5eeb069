/*
 * Connects YesInformationActivity's title bar container, back button and title to their views, and
 * releases them on unbind. The base binding runs before these fields are set and after they are
 * cleared.
 */
package net.elronia.mentorme.android.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import net.elronia.mentorme.R;
import net.elronia.mentorme.vendor.android.base.BaseActivity_ViewBinding;

/**
 * Binds the title bar, back button and title of YesInformationActivity; the back button's listener is set by the
 * activity itself.
 */
public class YesInformationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private YesInformationActivity target;

  @UiThread
  public YesInformationActivity_ViewBinding(YesInformationActivity target) {
    // Searches from the window's decor view, so the activity must have set its content layout
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YesInformationActivity_ViewBinding(YesInformationActivity target, View source) {
    super(target, source);

    this.target = target;

    // The container and back button are plain Views because the activity only toggles their
    // visibility. A missing id throws IllegalStateException naming the field.
    target.titleBarCON = Utils.findRequiredView(source, R.id.titleBarCON, "field 'titleBarCON'");
    target.activityBackBTN = Utils.findRequiredView(source, R.id.activityBackBTN, "field 'activityBackBTN'");
    target.activityTitleTXT = Utils.findRequiredViewAsType(source, R.id.activityTitleTXT, "field 'activityTitleTXT'", TextView.class);
  }

  @Override
  public void unbind() {
    YesInformationActivity target = this.target;
    // Nulling target first makes a second unbind throw rather than clear the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarCON = null;
    target.activityBackBTN = null;
    target.activityTitleTXT = null;

    super.unbind();
  }
}

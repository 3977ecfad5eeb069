/*
 * Looks up Settings2Activity's back button and title text under a root view and stores them in its
 * fields; unbind nulls them and throws if called twice.
 */
package net.elronia.mentorme.android.activity.reui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import net.elronia.mentorme.R;
import net.elronia.mentorme.vendor.android.base.BaseActivity_ViewBinding;

public class Settings2Activity_ViewBinding extends BaseActivity_ViewBinding {
  private Settings2Activity target;

  @UiThread
  public Settings2Activity_ViewBinding(Settings2Activity target) {
    // With no root given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Settings2Activity_ViewBinding(Settings2Activity target, View source) {
    super(target, source);

    this.target = target;

    // The back button is bound as a plain View, so any view type with this id is accepted, but a
    // missing id still throws.
    target.activityBackBTN = Utils.findRequiredView(source, R.id.activityBackBTN, "field 'activityBackBTN'");
    target.activityTitleTXT = Utils.findRequiredViewAsType(source, R.id.activityTitleTXT, "field 'activityTitleTXT'", TextView.class);
  }

  @Override
  public void unbind() {
    Settings2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityBackBTN = null;
    target.activityTitleTXT = null;

    super.unbind();
  }
}

/*
 * Binds ProfileActivity's back button and title text from its layout and clears both on unbind.
 * Each lookup throws if its id is missing.
 */
package net.elronia.mentorme.android.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import net.elronia.mentorme.R;
import net.elronia.mentorme.vendor.android.base.BaseActivity_ViewBinding;

public class ProfileActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ProfileActivity target;

  public ProfileActivity_ViewBinding(ProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProfileActivity_ViewBinding(ProfileActivity target, View source) {
    super(target, source);

    this.target = target;

    target.activityBackBTN = Utils.findRequiredView(source, R.id.activityBackBTN, "field 'activityBackBTN'");
    target.activityTitleTXT = Utils.findRequiredViewAsType(source, R.id.activityTitleTXT, "field 'activityTitleTXT'", TextView.class);
  }

  @Override
  public void unbind() {
    ProfileActivity target = this.target;
    // Calling unbind a second time throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityBackBTN = null;
    target.activityTitleTXT = null;

    super.unbind();
  }
}

/*
 * Binds MentorshipActivity's back button, title text and info button from its layout, and nulls
 * them on unbind. The typed lookups throw if the id is missing or the view has the wrong type.
 */
package net.elronia.mentorme.android.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import net.elronia.mentorme.R;
import net.elronia.mentorme.vendor.android.base.BaseActivity_ViewBinding;

public class MentorshipActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MentorshipActivity target;

  public MentorshipActivity_ViewBinding(MentorshipActivity target) {
    // Defaults the search root to the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MentorshipActivity_ViewBinding(MentorshipActivity target, View source) {
    super(target, source);

    this.target = target;

    target.activityBackBTN = Utils.findRequiredView(source, R.id.activityBackBTN, "field 'activityBackBTN'");
    target.activityTitleTXT = Utils.findRequiredViewAsType(source, R.id.activityTitleTXT, "field 'activityTitleTXT'", TextView.class);
    target.infoBTN = Utils.findRequiredViewAsType(source, R.id.infoBTN, "field 'infoBTN'", ImageView.class);
  }

  @Override
  public void unbind() {
    MentorshipActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityBackBTN = null;
    target.activityTitleTXT = null;
    target.infoBTN = null;

    super.unbind();
  }
}

/*
 * Fills MainActivity's sixteen view fields from its layout and clears them again on unbind. Plain
 * View fields use findRequiredView, and the ImageView and TextView fields use
 * findRequiredViewAsType, which also checks the view's type.
 */
package net.elronia.mentorme.android.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import net.elronia.mentorme.R;
import net.elronia.mentorme.vendor.android.base.BaseActivity_ViewBinding;

public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MainActivity target;

  /**
   * With no source given, it searches the window's decor view, the root of the whole activity
   * layout.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    // The base class binds its own fields first, before this class fills MainActivity's.
    super(target, source);

    this.target = target;

    // A missing id makes Utils.findRequiredView throw, and the quoted field name appears in that
    // error, so the layout must contain every one of these ids.
    target.blogCON = Utils.findRequiredView(source, R.id.blogCON, "field 'blogCON'");
    target.blogIV = Utils.findRequiredView(source, R.id.blogIV, "field 'blogIV'");
    target.messagesCON = Utils.findRequiredView(source, R.id.messagesCON, "field 'messagesCON'");
    target.messagesIV = Utils.findRequiredView(source, R.id.messagesIV, "field 'messagesIV'");
    target.homeCON = Utils.findRequiredView(source, R.id.homeCON, "field 'homeCON'");
    target.homeIV = Utils.findRequiredView(source, R.id.homeIV, "field 'homeIV'");
    target.profileCON = Utils.findRequiredView(source, R.id.profileCON, "field 'profileCON'");
    target.profileIV = Utils.findRequiredView(source, R.id.profileIV, "field 'profileIV'");
    target.settingCON = Utils.findRequiredView(source, R.id.settingCON, "field 'settingCON'");
    target.settingIV = Utils.findRequiredView(source, R.id.settingIV, "field 'settingIV'");
    target.yesBTN = Utils.findRequiredViewAsType(source, R.id.yesBTN, "field 'yesBTN'", ImageView.class);
    target.homeTXT = Utils.findRequiredViewAsType(source, R.id.homeTXT, "field 'homeTXT'", TextView.class);
    target.blogsTXT = Utils.findRequiredViewAsType(source, R.id.blogsTXT, "field 'blogsTXT'", TextView.class);
    target.messagesTXT = Utils.findRequiredViewAsType(source, R.id.messagesTXT, "field 'messagesTXT'", TextView.class);
    target.profileTXT = Utils.findRequiredViewAsType(source, R.id.profileTXT, "field 'profileTXT'", TextView.class);
    target.settingsTXT = Utils.findRequiredViewAsType(source, R.id.settingsTXT, "field 'settingsTXT'", TextView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind call throws instead of silently nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.blogCON = null;
    target.blogIV = null;
    target.messagesCON = null;
    target.messagesIV = null;
    target.homeCON = null;
    target.homeIV = null;
    target.profileCON = null;
    target.profileIV = null;
    target.settingCON = null;
    target.settingIV = null;
    target.yesBTN = null;
    target.homeTXT = null;
    target.blogsTXT = null;
    target.messagesTXT = null;
    target.profileTXT = null;
    target.settingsTXT = null;

    // The subclass clears its own fields before passing unbind up to the base class, the reverse
    // of the order used when binding.
    super.unbind();
  }
}

/*
 * Connects MentorActivity's view fields to the views found under a root view, and routes clicks on
 * the menu and profile buttons to the activity's handlers. The constructor binds everything at
 * once, and unbind clears the same fields and listeners and may run only once.
 */
package net.elronia.mentorme.android.activity.reui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.elronia.mentorme.R;
import net.elronia.mentorme.vendor.android.base.BaseActivity_ViewBinding;

public class MentorActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MentorActivity target;

  private View menuBTNView;

  private View profileBTNView;

  @UiThread
  public MentorActivity_ViewBinding(MentorActivity target) {
    // With no explicit root, the window's decor view is searched, so any id in the activity's
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MentorActivity_ViewBinding(final MentorActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Every lookup is required: a missing id or a wrong view type throws, and the quoted field
    // name appears in the message.
    target.drawer_layout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer_layout'", DrawerLayout.class);
    target.profileNavIMG = Utils.findRequiredViewAsType(source, R.id.profileNavIMG, "field 'profileNavIMG'", ImageView.class);
    target.nameTXT = Utils.findRequiredViewAsType(source, R.id.nameTXT, "field 'nameTXT'", TextView.class);
    target.typeTXT = Utils.findRequiredViewAsType(source, R.id.typeTXT, "field 'typeTXT'", TextView.class);
    target.drawerLV = Utils.findRequiredViewAsType(source, R.id.drawerLV, "field 'drawerLV'", ListView.class);
    // The clickable views are kept in menuBTNView and profileBTNView so that unbind can remove
    // their listeners later.
    view = Utils.findRequiredView(source, R.id.menuBTN, "field 'menuBTN' and method 'menuBTNOnClicked'");
    target.menuBTN = Utils.castView(view, R.id.menuBTN, "field 'menuBTN'", ImageView.class);
    menuBTNView = view;
    // The debouncing listener drops a second click that arrives before the first has finished
    // dispatching, so a quick double tap runs menuBTNOnClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.menuBTNOnClicked();
      }
    });
    target.mainTitleTXT = Utils.findRequiredViewAsType(source, R.id.mainTitleTXT, "field 'mainTitleTXT'", TextView.class);
    view = Utils.findRequiredView(source, R.id.profileBTN, "field 'profileBTN' and method 'profileBTNOnClicked'");
    target.profileBTN = Utils.castView(view, R.id.profileBTN, "field 'profileBTN'", ImageView.class);
    profileBTNView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.profileBTNOnClicked();
      }
    });
    target.infoBTN = Utils.findRequiredViewAsType(source, R.id.infoBTN, "field 'infoBTN'", ImageView.class);
  }

  @Override
  public void unbind() {
    MentorActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawer_layout = null;
    target.profileNavIMG = null;
    target.nameTXT = null;
    target.typeTXT = null;
    target.drawerLV = null;
    target.menuBTN = null;
    target.mainTitleTXT = null;
    target.profileBTN = null;
    target.infoBTN = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    menuBTNView.setOnClickListener(null);
    menuBTNView = null;
    profileBTNView.setOnClickListener(null);
    profileBTNView = null;

    // The parent's bindings are cleared last, after this class's own.
    super.unbind();
  }
}

/*
 * Connects YesMainActivity's title-bar views and the container, icon and label of each of its four
 * tabs to the layout, then releases every one of them on unbind. The base binding runs first when
 * binding and last when unbinding. Adding a bound field to the activity means adding it both here
 * and in unbind.
 */
package net.elronia.mentorme.android.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import net.elronia.mentorme.R;
import net.elronia.mentorme.vendor.android.base.BaseActivity_ViewBinding;

/**
 * Binds the title bar and the four tabs of YesMainActivity; the activity sets their listeners
 * itself.
 */
public class YesMainActivity_ViewBinding extends BaseActivity_ViewBinding {
  private YesMainActivity target;

  @UiThread
  public YesMainActivity_ViewBinding(YesMainActivity target) {
    // Searches from the decor view, so the content layout must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YesMainActivity_ViewBinding(YesMainActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup throws IllegalStateException naming the field if its id is missing from
    // the layout. The AsType lookups also throw if the view is not a TextView.
    target.titleBarCON = Utils.findRequiredView(source, R.id.titleBarCON, "field 'titleBarCON'");
    target.activityBackBTN = Utils.findRequiredView(source, R.id.activityBackBTN, "field 'activityBackBTN'");
    target.welcomeTXT = Utils.findRequiredViewAsType(source, R.id.welcomeTXT, "field 'welcomeTXT'", TextView.class);
    target.activityTitleTXT = Utils.findRequiredViewAsType(source, R.id.activityTitleTXT, "field 'activityTitleTXT'", TextView.class);
    target.infoBTN = Utils.findRequiredView(source, R.id.infoBTN, "field 'infoBTN'");
    target.profileBTN = Utils.findRequiredView(source, R.id.profileBTN, "field 'profileBTN'");
    target.schedCON = Utils.findRequiredView(source, R.id.schedCON, "field 'schedCON'");
    // The tab icons are bound as plain Views because the activity only sets their selected state.
    target.schedIV = Utils.findRequiredView(source, R.id.schedIV, "field 'schedIV'");
    target.schedTXT = Utils.findRequiredViewAsType(source, R.id.schedTXT, "field 'schedTXT'", TextView.class);
    target.infoCON = Utils.findRequiredView(source, R.id.infoCON, "field 'infoCON'");
    target.infoIV = Utils.findRequiredView(source, R.id.infoIV, "field 'infoIV'");
    target.infoTXT = Utils.findRequiredViewAsType(source, R.id.infoTXT, "field 'infoTXT'", TextView.class);
    target.mapsCON = Utils.findRequiredView(source, R.id.mapsCON, "field 'mapsCON'");
    target.mapsIV = Utils.findRequiredView(source, R.id.mapsIV, "field 'mapsIV'");
    target.mapsTXT = Utils.findRequiredViewAsType(source, R.id.mapsTXT, "field 'mapsTXT'", TextView.class);
    target.profileCON = Utils.findRequiredView(source, R.id.profileCON, "field 'profileCON'");
    target.profileIV = Utils.findRequiredView(source, R.id.profileIV, "field 'profileIV'");
    target.profileTXT = Utils.findRequiredViewAsType(source, R.id.profileTXT, "field 'profileTXT'", TextView.class);
  }

  @Override
  public void unbind() {
    YesMainActivity target = this.target;
    // Clearing target first means a second unbind throws here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These fields must be the same set that the constructor assigned, or a view outlives the
    // binding.
    target.titleBarCON = null;
    target.activityBackBTN = null;
    target.welcomeTXT = null;
    target.activityTitleTXT = null;
    target.infoBTN = null;
    target.profileBTN = null;
    target.schedCON = null;
    target.schedIV = null;
    target.schedTXT = null;
    target.infoCON = null;
    target.infoIV = null;
    target.infoTXT = null;
    target.mapsCON = null;
    target.mapsIV = null;
    target.mapsTXT = null;
    target.profileCON = null;
    target.profileIV = null;
    target.profileTXT = null;

    super.unbind();
  }
}

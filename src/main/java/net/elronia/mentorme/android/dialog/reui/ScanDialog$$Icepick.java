/*
 * Saves and restores four state fields of a ScanDialog through an Android Bundle with the Icepick
 * injector API. Save lets the superclass write first and then puts each field under its own key,
 * while restore reads those keys back before passing the bundle on to the superclass.
 */
package net.elronia.mentorme.android.dialog.reui;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class ScanDialog$$Icepick<T extends ScanDialog> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("net.elronia.mentorme.android.dialog.reui.ScanDialog$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null bundle means a fresh start, so the fields keep their current values.
    if (state == null) {
      return;
    }
    target.exhibitorImage = H.getString(state, "exhibitorImage");
    target.exhibitorName = H.getString(state, "exhibitorName");
    target.completionRate = H.getString(state, "completionRate");
    // eventID is the one int field, so it is read with getInt to match the putInt in save.
    target.eventID = H.getInt(state, "eventID");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putString(state, "exhibitorImage", target.exhibitorImage);
    H.putString(state, "exhibitorName", target.exhibitorName);
    H.putString(state, "completionRate", target.completionRate);
    H.putInt(state, "eventID", target.eventID);
  }
}

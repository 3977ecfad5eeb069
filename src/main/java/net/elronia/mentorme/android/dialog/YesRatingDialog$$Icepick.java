/*
 * Copies the dialog's type and name strings into a Bundle on save and back onto the dialog on
 * restore, through the icepick helper H. Both directions call the parent injector, so superclass
 * state travels in the same Bundle, and the two keys must match on both sides.
 */
package net.elronia.mentorme.android.dialog;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("unchecked")
public class YesRatingDialog$$Icepick<T extends YesRatingDialog> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("net.elronia.mentorme.android.dialog.YesRatingDialog$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null Bundle means there is no saved state, so the fields keep their current values.
    if (state == null) {
      return;
    }
    target.type = (java.lang.String) H.getString(state, "type");
    target.name = (java.lang.String) H.getString(state, "name");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putString(state, "type", target.type);
    H.putString(state, "name", target.name);
  }
}

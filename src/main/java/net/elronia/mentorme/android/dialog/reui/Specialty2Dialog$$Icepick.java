/*
 * Saves and restores Specialty2Dialog's specialty_id and specialties fields in a Bundle under
 * their field names. It chains to the superclass injector so that inherited state is handled as
 * well.
 */
package net.elronia.mentorme.android.dialog.reui;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class Specialty2Dialog$$Icepick<T extends Specialty2Dialog> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("net.elronia.mentorme.android.dialog.reui.Specialty2Dialog$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null Bundle means there is no saved state, as on first creation, so the fields keep their
    // current values.
    if (state == null) {
      return;
    }
    target.specialty_id = H.getInt(state, "specialty_id");
    target.specialties = H.getString(state, "specialties");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putInt(state, "specialty_id", target.specialty_id);
    H.putString(state, "specialties", target.specialties);
  }
}

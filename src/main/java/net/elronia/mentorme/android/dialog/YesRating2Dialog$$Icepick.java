/*
 * Saves and restores the dialog's type and name strings in a Bundle through an Icepick helper
 * built with this class's name as a key prefix and an empty bundler map. Restore sets these fields
 * before calling super, and save calls super before writing them.
 */
package net.elronia.mentorme.android.dialog;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

/**
 * Icicle for {@link net.elronia.mentorme.android.dialog.YesRating2Dialog}
 */
public class YesRating2Dialog$$Icepick<T extends YesRating2Dialog> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("net.elronia.mentorme.android.dialog.YesRating2Dialog$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // With no saved state, type and name keep the values newInstance assigned.
    if (state == null) return;
    target.type = H.getString(state, "type");
    target.name = H.getString(state, "name");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putString(state, "type", target.type);
    H.putString(state, "name", target.name);
  }
}

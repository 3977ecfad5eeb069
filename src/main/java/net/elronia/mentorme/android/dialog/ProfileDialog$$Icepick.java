/*
 * Saves ProfileDialog's id into a Bundle and reads it back, so a recreated dialog still knows
 * which user to load. The keys carry this class's name as a prefix. restore returns early when
 * there is no saved state, which leaves id as it was.
 */
package net.elronia.mentorme.android.dialog;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

/**
 * Generated code from Icepick. Do not modify!
 */
public class ProfileDialog$$Icepick<T extends ProfileDialog> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
  private static final Injector.Helper H = new Injector.Helper("net.elronia.mentorme.android.dialog.ProfileDialog$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    if (state == null) return;
    target.id = H.getInt(state, "id");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putInt(state, "id", target.id);
  }
}

/*
 * Saves RateDialog's id and its chosen rate into a Bundle and reads both back on restore, so a
 * picked rate survives recreation. When there is no saved state, restore returns early and leaves
 * both fields unchanged.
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
public class RateDialog$$Icepick<T extends RateDialog> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
  private static final Injector.Helper H = new Injector.Helper("net.elronia.mentorme.android.dialog.RateDialog$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    if (state == null) return;
    target.id = H.getInt(state, "id");
    target.rate = H.getInt(state, "rate");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putInt(state, "id", target.id);
    H.putInt(state, "rate", target.rate);
  }
}

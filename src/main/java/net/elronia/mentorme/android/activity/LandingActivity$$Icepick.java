/*
 * Saves the Facebook accessToken of LandingActivity into a state Bundle and reads it back on
 * recreation, chaining to the base class for its fields.
 */
package net.elronia.mentorme.android.activity;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

import net.elronia.mentorme.vendor.android.base.BaseActivity$$Icepick;

public class LandingActivity$$Icepick<T extends LandingActivity> extends BaseActivity$$Icepick<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  /**
   * The helper uses the class-name string as a key prefix and the bundler map, which stays empty
   * because only a String field is saved.
   */
  private static final Injector.Helper H = new Injector.Helper("net.elronia.mentorme.android.activity.LandingActivity$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // On a first launch the state is null, so nothing is restored, not even base fields.
    if (state == null) return;
    target.accessToken = H.getString(state, "accessToken");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    // The base class saves first here but is restored last; the keys do not overlap, so the order
    // does not change the result.
    super.save(target, state);
    H.putString(state, "accessToken", target.accessToken);
  }
}

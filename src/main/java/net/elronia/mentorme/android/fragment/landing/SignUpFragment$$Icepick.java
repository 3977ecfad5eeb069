/*
 * Saves and restores SignUpFragment's five @State text fields through a Bundle. Each key is
 * prefixed with this class's name so it stays apart from other entries in the same Bundle.
 */
package net.elronia.mentorme.android.fragment.landing;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class SignUpFragment$$Icepick<T extends SignUpFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("net.elronia.mentorme.android.fragment.landing.SignUpFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // With no saved state, the fields keep their current values.
    if (state == null) {
      return;
    }
    target.email = H.getString(state, "email");
    target.username = H.getString(state, "username");
    target.name = H.getString(state, "name");
    target.password = H.getString(state, "password");
    target.type = H.getString(state, "type");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    // Saving lets the superclass write first, whereas restore reads this class's fields before
    // handing on to the superclass.
    super.save(target, state);
    H.putString(state, "email", target.email);
    H.putString(state, "username", target.username);
    H.putString(state, "name", target.name);
    H.putString(state, "password", target.password);
    H.putString(state, "type", target.type);
  }
}

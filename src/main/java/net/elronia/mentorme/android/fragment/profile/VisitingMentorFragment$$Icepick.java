/*
 * Saves and restores VisitingMentorFragment's id through a Bundle across state loss. The value is
 * stored under a key made of the helper's class-name prefix plus "id".
 */
package net.elronia.mentorme.android.fragment.profile;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class VisitingMentorFragment$$Icepick<T extends net.elronia.mentorme.android.fragment.profile.VisitingMentorFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
private static final Injector.Helper H = new Injector.Helper("net.elronia.mentorme.android.fragment.profile.VisitingMentorFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null bundle means there is no saved state, so id keeps its current value and the parent
    // restore is skipped as well.
    if (state == null) {
      return;
    }
    target.id = H.getInt(state, "id");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putInt(state, "id", target.id);
  }
}

/*
 * Saves three fields of a `MentorshipRateFragment` into a Bundle and reads them back: `chat_id`,
 * the chosen `rate` and the mentorship `code`. `restore` returns at once on a null Bundle and
 * reads all three before calling the parent injector. `save` calls the parent first and then
 * writes the same three keys.
 */
package net.elronia.mentorme.android.fragment.mentroship;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

// Generated code from Icepick. Do not modify!
public class MentorshipRateFragment$$Icepick<T extends MentorshipRateFragment> extends Injector.Object<T> {
  /**
   * Stays empty, because two ints and a String need no custom Bundler.
   */
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();

  private static final Injector.Helper H = new Injector.Helper("net.elronia.mentorme.android.fragment.mentroship.MentorshipRateFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    if (state == null) {
      return;
    }
    // The keys read here must match the keys written in `save`, or a restored field falls back to
    // the Bundle's default.
    target.chat_id = H.getInt(state, "chat_id");
    target.rate = H.getInt(state, "rate");
    target.code = H.getString(state, "code");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putInt(state, "chat_id", target.chat_id);
    H.putInt(state, "rate", target.rate);
    H.putString(state, "code", target.code);
  }

}

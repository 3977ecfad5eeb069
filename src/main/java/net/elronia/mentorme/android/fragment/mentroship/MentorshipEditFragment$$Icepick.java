/*
 * Saves the `chat_id` field of a `MentorshipEditFragment` into a Bundle and reads it back, so the
 * edit screen keeps its chat when the fragment is recreated. `restore` returns at once on a null
 * Bundle and reads `chat_id` before calling the parent injector; `save` calls the parent first and
 * then writes `chat_id`.
 */
package net.elronia.mentorme.android.fragment.mentroship;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

// Generated code from Icepick. Do not modify!
public class MentorshipEditFragment$$Icepick<T extends MentorshipEditFragment> extends Injector.Object<T> {
  /**
   * Stays empty, because `chat_id` is a plain int that needs no custom Bundler.
   */
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();

  private static final Injector.Helper H = new Injector.Helper("net.elronia.mentorme.android.fragment.mentroship.MentorshipEditFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    if (state == null) {
      return;
    }
    target.chat_id = H.getInt(state, "chat_id");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putInt(state, "chat_id", target.chat_id);
  }

}

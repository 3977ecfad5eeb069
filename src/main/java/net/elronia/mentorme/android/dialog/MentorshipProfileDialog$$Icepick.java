/*
 * Keeps the dialog's id and mentorshipID in a Bundle through Icepick so that both outlive a
 * recreation of the dialog. save runs the parent's save before it writes the two ints, and restore
 * reads them back before the parent's restore runs.
 */
package net.elronia.mentorme.android.dialog;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class MentorshipProfileDialog$$Icepick<T extends net.elronia.mentorme.android.dialog.MentorshipProfileDialog> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("net.elronia.mentorme.android.dialog.MentorshipProfileDialog$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null bundle holds no saved state, so the fields keep whatever newInstance assigned.
    if (state == null) {
      return;
    }
    target.id = H.getInt(state, "id");
    target.mentorshipID = H.getInt(state, "mentorshipID");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putInt(state, "id", target.id);
    H.putInt(state, "mentorshipID", target.mentorshipID);
  }
}

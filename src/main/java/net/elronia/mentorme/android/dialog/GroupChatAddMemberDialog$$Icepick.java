/*
 * Saves and restores the keyWord field of GroupChatAddMemberDialog through a Bundle, under keys
 * prefixed with the class name held by H. save writes the parent's state first and then keyWord.
 * restore reads keyWord first and then restores the parent's state.
 */
package net.elronia.mentorme.android.dialog;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

// Injector for net.elronia.mentorme.android.dialog.GroupChatAddMemberDialog
public class GroupChatAddMemberDialog$$Icepick<T extends net.elronia.mentorme.android.dialog.GroupChatAddMemberDialog> extends Injector.Object<T> {
  /**
   * Empty, so no custom bundler applies to any field.
   */
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("net.elronia.mentorme.android.dialog.GroupChatAddMemberDialog$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null bundle means there is no saved state, so keyWord keeps its current value and the
    // parent restore is skipped as well.
    if (state == null) {
      return;
    }
    target.keyWord = H.getString(state, "keyWord");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putString(state, "keyWord", target.keyWord);
  }
}

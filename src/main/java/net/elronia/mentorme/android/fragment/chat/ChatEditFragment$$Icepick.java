/*
 * Copies the fragment's file and chat_id fields into a Bundle on save, and back out on restore,
 * through one shared helper. Parent state is saved before these two fields and restored after
 * them.
 */
package net.elronia.mentorme.android.fragment.chat;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class ChatEditFragment$$Icepick<T extends net.elronia.mentorme.android.fragment.chat.ChatEditFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper HELPER = new Injector.Helper("net.elronia.mentorme.android.fragment.chat.ChatEditFragment$$Icepick.", BUNDLERS);

  @Override
  public void restore(T target, Bundle state) {
    // A null bundle means there is no saved state, so both fields keep their current values.
    if (state == null) return;
    target.file = (java.io.File) HELPER.getSerializable(state, "file");
    target.chat_id = HELPER.getInt(state, "chat_id");
    super.restore(target, state);
  }

  @Override
  public void save(T target, Bundle state) {
    super.save(target, state);
    HELPER.putSerializable(state, "file", target.file);
    HELPER.putInt(state, "chat_id", target.chat_id);
  }
}

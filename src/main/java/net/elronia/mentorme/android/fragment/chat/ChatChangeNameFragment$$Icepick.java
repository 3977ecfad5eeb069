/*
 * Saves and restores ChatChangeNameFragment's chat_id through a Bundle, so the id the fragment was
 * built with can be read back after the fragment is recreated.
 */
package net.elronia.mentorme.android.fragment.chat;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class ChatChangeNameFragment$$Icepick<T extends ChatChangeNameFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("net.elronia.mentorme.android.fragment.chat.ChatChangeNameFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null Bundle means there is no saved state, so chat_id keeps whatever value it already has.
    if (state == null) return;
    target.chat_id = H.getInt(state, "chat_id");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putInt(state, "chat_id", target.chat_id);
  }
}

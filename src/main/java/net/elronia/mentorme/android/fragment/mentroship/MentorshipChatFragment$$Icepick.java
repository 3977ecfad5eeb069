/*
 * Copies the chat fragment's chat_id, title, code, rate and review fields into a Bundle on save
 * and reads them back on restore, using keys that match the field names. On save the parent's
 * state is written first; on restore these fields are read before the Bundle is passed to the
 * parent.
 */
package net.elronia.mentorme.android.fragment.mentroship;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

/** @hide */
@SuppressWarnings("all")
public class MentorshipChatFragment$$Icepick<T extends MentorshipChatFragment> extends Injector.Object<T> {
  @Override public void restore(T target, Bundle state) {
    // A null Bundle means nothing was saved, so the fields keep whatever values they already hold.
    if (state == null) return;
    target.chat_id = H.getInt(state, "chat_id");
    target.title = H.getString(state, "title");
    target.code = H.getString(state, "code");
    target.rate = H.getString(state, "rate");
    target.review = H.getString(state, "review");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putInt(state, "chat_id", target.chat_id);
    H.putString(state, "title", target.title);
    H.putString(state, "code", target.code);
    H.putString(state, "rate", target.rate);
    H.putString(state, "review", target.review);
  }

  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();

  private static final Injector.Helper H = new Injector.Helper("net.elronia.mentorme.android.fragment.mentroship.MentorshipChatFragment$$Icepick.", BUNDLERS);
}

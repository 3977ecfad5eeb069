/*
 * Copies the dialog's category id, title, content and image file into a Bundle on save and back
 * onto the dialog on restore. Each key gets the helper's class-name prefix. Save writes the
 * parent's state before these fields, and restore reads these fields before handing off to the
 * parent.
 */
package net.elronia.mentorme.android.dialog.reui;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class CreateBlogDialog$$Icepick<T extends CreateBlogDialog> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("net.elronia.mentorme.android.dialog.reui.CreateBlogDialog$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null bundle means a fresh start, so the fields keep their defaults and the parent restore
    // is skipped as well.
    if (state == null) {
      return;
    }
    target.categoryID = H.getInt(state, "categoryID");
    target.title = H.getString(state, "title");
    target.content = H.getString(state, "content");
    target.blogIMG = (File) H.getSerializable(state, "blogIMG");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putInt(state, "categoryID", target.categoryID);
    H.putString(state, "title", target.title);
    H.putString(state, "content", target.content);
    H.putSerializable(state, "blogIMG", target.blogIMG);
  }
}

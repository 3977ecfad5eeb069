/*
 * Copies the seven @State fields of an EditBlogDialog into a Bundle and reads them back. A dialog
 * that is recreated keeps its article, category, text, image address and compressed file. save and
 * restore use the same key for each field, so they must be changed together.
 */
package net.elronia.mentorme.android.dialog.reui;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class EditBlogDialog$$Icepick<T extends net.elronia.mentorme.android.dialog.reui.EditBlogDialog> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  /**
   * The helper is built with this class's name as its base string and shares the BUNDLERS map,
   * which this class never fills.
   */
  private static final Injector.Helper H = new Injector.Helper("net.elronia.mentorme.android.dialog.reui.EditBlogDialog$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null state means the dialog is new, so the fields keep the values set by newInstance.
    if (state == null) {
      return;
    }
    target.articleID = H.getInt(state, "articleID");
    target.categoryID = H.getInt(state, "categoryID");
    target.category = H.getString(state, "category");
    target.title = H.getString(state, "title");
    target.content = H.getString(state, "content");
    target.blogIMG = H.getString(state, "blogIMG");
    target.blogFile = (File) H.getSerializable(state, "blogFile");
    // Fields declared higher in the class hierarchy are restored after this class's own fields.
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putInt(state, "articleID", target.articleID);
    H.putInt(state, "categoryID", target.categoryID);
    H.putString(state, "category", target.category);
    H.putString(state, "title", target.title);
    H.putString(state, "content", target.content);
    H.putString(state, "blogIMG", target.blogIMG);
    H.putSerializable(state, "blogFile", target.blogFile);
  }
}

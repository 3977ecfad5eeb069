/*
 * Saves ArticleEditFragment's @State fields into a Bundle and reads them back when the fragment is
 * recreated, key by key under fixed names, so the edit form's picked image, texts, category and
 * source article outlive recreation.
 */
package net.elronia.mentorme.android.fragment.article;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import net.elronia.mentorme.data.model.api.ArticleModel;

public class ArticleEditFragment$$Icepick<T extends net.elronia.mentorme.android.fragment.article.ArticleEditFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();

  private static final Injector.Helper H = new Injector.Helper("net.elronia.mentorme.android.fragment.article.ArticleEditFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null bundle means there is nothing to restore, so the fields keep the values they already
    // hold, such as the articleModel set by newInstance.
    if (state == null) {
      return;
    }
    target.file = (File) H.getSerializable(state, "file");
    target.title = H.getString(state, "title");
    target.content = H.getString(state, "content");
    target.category_name = H.getString(state, "category_name");
    target.category_id = H.getInt(state, "category_id");
    target.articleModel = (ArticleModel) H.getSerializable(state, "articleModel");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    // file and articleModel go in as Serializable values; the others use typed string and int
    // entries.
    H.putSerializable(state, "file", target.file);
    H.putString(state, "title", target.title);
    H.putString(state, "content", target.content);
    H.putString(state, "category_name", target.category_name);
    H.putInt(state, "category_id", target.category_id);
    H.putSerializable(state, "articleModel", target.articleModel);
  }
}

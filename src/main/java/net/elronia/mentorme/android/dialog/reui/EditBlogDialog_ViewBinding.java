/*
 * Connects EditBlogDialog's @BindView fields and @OnClick methods to the inflated layout. The
 * constructor finds each view by id in source, casts it to the field's type and stores it in the
 * dialog's package-private field. For clickable views it also keeps the view and attaches a
 * debouncing listener that calls the matching dialog method. unbind reverses this: it nulls every
 * field and detaches every listener, and it throws if it is called twice.
 */
package net.elronia.mentorme.android.dialog.reui;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.elronia.mentorme.R;

public class EditBlogDialog_ViewBinding implements Unbinder {
  private EditBlogDialog target;

  /**
   * These five views are kept only so unbind can remove their listeners.
   */
  private View postBTNView;
  private View categoriesACTVView;
  private View cameraBTNView;
  private View deleteBTNView;
  private View closeBTNView;

  @UiThread
  public EditBlogDialog_ViewBinding(final EditBlogDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, and the description string appears
    // in that error.
    view = Utils.findRequiredView(source, R.id.postBTN, "field 'postBTN' and method 'postBTNClicked'");
    target.postBTN = Utils.castView(view, R.id.postBTN, "field 'postBTN'", TextView.class);
    postBTNView = view;
    // A DebouncingOnClickListener ignores a second click that comes before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.postBTNClicked();
      }
    });
    target.nameTXT = Utils.findRequiredViewAsType(source, R.id.nameTXT, "field 'nameTXT'", TextView.class);
    view = Utils.findRequiredView(source, R.id.categoriesACTV, "field 'categoriesACTV' and method 'categoriesACTVClicked'");
    target.categoriesACTV = Utils.castView(view, R.id.categoriesACTV, "field 'categoriesACTV'", AutoCompleteTextView.class);
    categoriesACTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.categoriesACTVClicked();
      }
    });
    target.blogTitleET = Utils.findRequiredViewAsType(source, R.id.blogTitleET, "field 'blogTitleET'", EditText.class);
    target.contentET = Utils.findRequiredViewAsType(source, R.id.contentET, "field 'contentET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cameraBTN, "field 'cameraBTN' and method 'cameraBTNClicked'");
    target.cameraBTN = view;
    cameraBTNView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cameraBTNClicked();
      }
    });
    target.imageContainer = Utils.findRequiredView(source, R.id.imageContainer, "field 'imageContainer'");
    target.imageIV = Utils.findRequiredViewAsType(source, R.id.imageIV, "field 'imageIV'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.deleteBTN, "field 'deleteBTN' and method 'deleteBTNClicked'");
    target.deleteBTN = Utils.castView(view, R.id.deleteBTN, "field 'deleteBTN'", ImageView.class);
    deleteBTNView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteBTNClicked();
      }
    });
    target.cameraIV = Utils.findRequiredViewAsType(source, R.id.cameraIV, "field 'cameraIV'", ImageView.class);
    target.profile2IMG = Utils.findRequiredViewAsType(source, R.id.profile2IMG, "field 'profile2IMG'", ImageView.class);
    // closeBTN has a click method but no field, so it is tracked only in closeBTNView.
    view = Utils.findRequiredView(source, R.id.closeBTN, "method 'closeBTNClicked'");
    closeBTNView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBTNClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditBlogDialog target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.postBTN = null;
    target.nameTXT = null;
    target.categoriesACTV = null;
    target.blogTitleET = null;
    target.contentET = null;
    target.cameraBTN = null;
    target.imageContainer = null;
    target.imageIV = null;
    target.deleteBTN = null;
    target.cameraIV = null;
    target.profile2IMG = null;

    // Removing the listeners stops the views from keeping a reference to the dialog after
    // unbinding.
    postBTNView.setOnClickListener(null);
    postBTNView = null;
    categoriesACTVView.setOnClickListener(null);
    categoriesACTVView = null;
    cameraBTNView.setOnClickListener(null);
    cameraBTNView = null;
    deleteBTNView.setOnClickListener(null);
    deleteBTNView = null;
    closeBTNView.setOnClickListener(null);
    closeBTNView = null;
  }
}

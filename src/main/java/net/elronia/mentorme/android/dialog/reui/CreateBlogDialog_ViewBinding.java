/*
 * Finds each view by id in the dialog's inflated layout, stores it in the matching dialog field
 * and wires the five clickable views to their handler methods. A missing view or one of the wrong
 * type throws at bind time, and the description string names the field or method involved. unbind
 * clears the fields and listeners and can run only once.
 */
package net.elronia.mentorme.android.dialog.reui;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.elronia.mentorme.R;

public class CreateBlogDialog_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private CreateBlogDialog target;

  /**
   * These views are kept here so unbind can remove their listeners; closeBTN has no field on the
   * dialog, so this is its only reference.
   */
  private View postBTNView;
  private View categoriesACTVView;
  private View cameraBTNView;
  private View deleteBTNView;
  private View closeBTNView;

  public CreateBlogDialog_ViewBinding(CreateBlogDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.postBTN, "field 'postBTN' and method 'postBTNClicked'");
    target.postBTN = Utils.castView(view, R.id.postBTN, "field 'postBTN'", TextView.class);
    postBTNView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // double tap does not post twice at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.postBTNClicked();
      }
    });
    target.nameTXT = Utils.findRequiredViewAsType(source, R.id.nameTXT, "field 'nameTXT'", TextView.class);
    view = Utils.findRequiredView(source, R.id.categoriesACTV, "field 'categoriesACTV' and method 'categoriesACTVClicked'");
    target.categoriesACTV = Utils.castView(view, R.id.categoriesACTV, "field 'categoriesACTV'", AutoCompleteTextView.class);
    categoriesACTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.categoriesACTVClicked();
      }
    });
    target.blogTitleET = Utils.findRequiredViewAsType(source, R.id.blogTitleET, "field 'blogTitleET'", EditText.class);
    target.contentET = Utils.findRequiredViewAsType(source, R.id.contentET, "field 'contentET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cameraBTN, "field 'cameraBTN' and method 'cameraBTNClicked'");
    // The field is a plain View, so no cast is needed here.
    target.cameraBTN = view;
    cameraBTNView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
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
      public void doClick(View clicked) {
        target.deleteBTNClicked();
      }
    });
    target.cameraIV = Utils.findRequiredViewAsType(source, R.id.cameraIV, "field 'cameraIV'", ImageView.class);
    target.profile2IMG = Utils.findRequiredViewAsType(source, R.id.profile2IMG, "field 'profile2IMG'", ImageView.class);
    // closeBTN is bound only to its click method, not to a field.
    view = Utils.findRequiredView(source, R.id.closeBTN, "method 'closeBTNClicked'");
    closeBTNView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.closeBTNClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CreateBlogDialog target = this.target;
    // Called twice, this throws instead of clearing a second time.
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

    // Removing the listeners drops their hidden references to the dialog, so the views no longer
    // call into it.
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

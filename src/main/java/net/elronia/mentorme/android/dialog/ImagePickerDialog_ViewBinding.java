/*
 * Connects ImagePickerDialog's view fields to the views with matching ids inside a given root
 * view, and clears them again on unbind. The constructor looks up all ten views, typed as
 * CropImageView or TextView where the field needs that type. unbind sets every field to null and
 * may run only once per binding.
 */
package net.elronia.mentorme.android.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.theartofdev.edmodo.cropper.CropImageView;

import net.elronia.mentorme.R;

public class ImagePickerDialog_ViewBinding implements Unbinder {
  private ImagePickerDialog target;

  /**
   * findRequiredView throws when an id is missing from source, so the layout must contain every
   * one of these ten ids.
   */
  public ImagePickerDialog_ViewBinding(ImagePickerDialog target, View source) {
    this.target = target;

    target.cropImageView = Utils.findRequiredViewAsType(source, R.id.cropImageView, "field 'cropImageView'", CropImageView.class);
    target.cameraBTN = Utils.findRequiredView(source, R.id.cameraBTN, "field 'cameraBTN'");
    target.galleryBTN = Utils.findRequiredView(source, R.id.galleryBTN, "field 'galleryBTN'");
    target.rotateLeftBTN = Utils.findRequiredView(source, R.id.rotateLeftBTN, "field 'rotateLeftBTN'");
    target.rotateRightBTN = Utils.findRequiredView(source, R.id.rotateRightBTN, "field 'rotateRightBTN'");
    target.pickerBTN = Utils.findRequiredView(source, R.id.pickerBTN, "field 'pickerBTN'");
    target.cancelBTN = Utils.findRequiredView(source, R.id.cancelBTN, "field 'cancelBTN'");
    target.imageCON = Utils.findRequiredView(source, R.id.imageCON, "field 'imageCON'");
    target.placeHolderIV = Utils.findRequiredView(source, R.id.placeHolderIV, "field 'placeHolderIV'");
    target.titleTXT = Utils.findRequiredViewAsType(source, R.id.titleTXT, "field 'titleTXT'", TextView.class);
  }

  @Override
  public void unbind() {
    ImagePickerDialog target = this.target;
    // A second call throws because target is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cropImageView = null;
    target.cameraBTN = null;
    target.galleryBTN = null;
    target.rotateLeftBTN = null;
    target.rotateRightBTN = null;
    target.pickerBTN = null;
    target.cancelBTN = null;
    target.imageCON = null;
    target.placeHolderIV = null;
    target.titleTXT = null;
  }
}

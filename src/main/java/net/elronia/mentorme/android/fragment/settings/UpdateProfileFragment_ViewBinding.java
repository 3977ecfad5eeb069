/*
 * Connects UpdateProfileFragment's thirteen view fields to an inflated layout and later detaches
 * them. Inputs, image and scroll view are cast to their declared types, while the save button and
 * change-avatar label are looked up as plain Views. A missing id, or a view of the wrong type,
 * makes the constructor fail. unbind nulls every field so the fragment keeps no view references,
 * and it works only once per binding.
 */
package net.elronia.mentorme.android.fragment.settings;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.elronia.mentorme.R;

public class UpdateProfileFragment_ViewBinding implements Unbinder {
  private UpdateProfileFragment target;

  public UpdateProfileFragment_ViewBinding(UpdateProfileFragment target, View source) {
    this.target = target;

    target.nameET = Utils.findRequiredViewAsType(source, R.id.nameET, "field 'nameET'", EditText.class);
    target.emailET = Utils.findRequiredViewAsType(source, R.id.emailET, "field 'emailET'", EditText.class);
    target.userNameET = Utils.findRequiredViewAsType(source, R.id.userNameET, "field 'userNameET'", EditText.class);
    target.contactET = Utils.findRequiredViewAsType(source, R.id.contactET, "field 'contactET'", EditText.class);
    target.passwordET = Utils.findRequiredViewAsType(source, R.id.passwordET, "field 'passwordET'", EditText.class);
    // The save button field is a plain View, so no type cast is applied.
    target.saveBTN = Utils.findRequiredView(source, R.id.saveBTN, "field 'saveBTN'");
    target.avatarCIV = Utils.findRequiredViewAsType(source, R.id.avatarCIV, "field 'avatarCIV'", ImageView.class);
    // The change-avatar label is likewise a plain View; any view type with this id is accepted.
    target.changeAvatarTXT = Utils.findRequiredView(source, R.id.changeAvatarTXT, "field 'changeAvatarTXT'");
    target.cityET = Utils.findRequiredViewAsType(source, R.id.cityET, "field 'cityET'", EditText.class);
    target.stateET = Utils.findRequiredViewAsType(source, R.id.stateET, "field 'stateET'", EditText.class);
    target.address1ET = Utils.findRequiredViewAsType(source, R.id.address1ET, "field 'address1ET'", EditText.class);
    target.address2ET = Utils.findRequiredViewAsType(source, R.id.address2ET, "field 'address2ET'", EditText.class);
    // The scroll view is bound and cleared like the other fields.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    UpdateProfileFragment target = this.target;
    // A repeated unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the guard above trips on any later call.
    this.target = null;

    target.nameET = null;
    target.emailET = null;
    target.userNameET = null;
    target.contactET = null;
    target.passwordET = null;
    target.saveBTN = null;
    target.avatarCIV = null;
    target.changeAvatarTXT = null;
    target.cityET = null;
    target.stateET = null;
    target.address1ET = null;
    target.address2ET = null;
    target.scrollView = null;
  }
}

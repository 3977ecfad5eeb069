/*
 * Connects the fragment's @BindView fields to the views of its inflated layout. The constructor
 * looks up each id in the source view and assigns the result, checking its type where a concrete
 * widget class is declared. unbind clears every one of these fields and forgets the fragment. The
 * binding must exist before the fragment touches any of its views, and it can be unbound only
 * once.
 */
package net.elronia.mentorme.android.fragment.registration;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.elronia.mentorme.R;

/**
 * Holds the fragment only until unbind, which marks the binding as spent by clearing this
 * reference.
 */
public class UpdateProfileFragment_ViewBinding implements Unbinder {
  private UpdateProfileFragment target;

  public UpdateProfileFragment_ViewBinding(UpdateProfileFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong class fails right away, and the
    // quoted field name in the call identifies the field.
    target.nameET = Utils.findRequiredViewAsType(source, R.id.nameET, "field 'nameET'", EditText.class);
    target.emailET = Utils.findRequiredViewAsType(source, R.id.emailET, "field 'emailET'", EditText.class);
    target.userNameET = Utils.findRequiredViewAsType(source, R.id.userNameET, "field 'userNameET'", EditText.class);
    target.contactET = Utils.findRequiredViewAsType(source, R.id.contactET, "field 'contactET'", EditText.class);
    target.passwordET = Utils.findRequiredViewAsType(source, R.id.passwordET, "field 'passwordET'", EditText.class);
    target.saveBTN = Utils.findRequiredView(source, R.id.saveBTN, "field 'saveBTN'");
    target.specialtyBTN = Utils.findRequiredView(source, R.id.specialtyBTN, "field 'specialtyBTN'");
    target.specialtyTXT = Utils.findRequiredViewAsType(source, R.id.specialtyTXT, "field 'specialtyTXT'", TextView.class);
    target.avatarCIV = Utils.findRequiredViewAsType(source, R.id.avatarCIV, "field 'avatarCIV'", ImageView.class);
    target.changeAvatarTXT = Utils.findRequiredView(source, R.id.changeAvatarTXT, "field 'changeAvatarTXT'");
    target.cityET = Utils.findRequiredViewAsType(source, R.id.cityET, "field 'cityET'", EditText.class);
    target.stateET = Utils.findRequiredViewAsType(source, R.id.stateET, "field 'stateET'", EditText.class);
    target.address1ET = Utils.findRequiredViewAsType(source, R.id.address1ET, "field 'address1ET'", EditText.class);
    target.address2ET = Utils.findRequiredViewAsType(source, R.id.address2ET, "field 'address2ET'", EditText.class);
    target.specialtyLL = Utils.findRequiredView(source, R.id.specialtyLL, "field 'specialtyLL'");
    target.addressLL = Utils.findRequiredView(source, R.id.addressLL, "field 'addressLL'");
    target.passwordLL = Utils.findRequiredView(source, R.id.passwordLL, "field 'passwordLL'");
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    UpdateProfileFragment target = this.target;
    // A second unbind finds the target already null and throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so the binding no longer keeps the
    // fragment alive.
    this.target = null;

    target.nameET = null;
    target.emailET = null;
    target.userNameET = null;
    target.contactET = null;
    target.passwordET = null;
    target.saveBTN = null;
    target.specialtyBTN = null;
    target.specialtyTXT = null;
    target.avatarCIV = null;
    target.changeAvatarTXT = null;
    target.cityET = null;
    target.stateET = null;
    target.address1ET = null;
    target.address2ET = null;
    target.specialtyLL = null;
    target.addressLL = null;
    target.passwordLL = null;
    target.scrollView = null;
  }
}

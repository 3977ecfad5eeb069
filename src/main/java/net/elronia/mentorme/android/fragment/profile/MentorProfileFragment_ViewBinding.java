/*
 * Connects each view field of MentorProfileFragment to its view in an inflated layout and clears
 * those references again. The constructor looks up every field by resource id inside the given
 * root view and keeps the fragment so that unbind can null the same fields. Unbind may run only
 * once per binding.
 */
package net.elronia.mentorme.android.fragment.profile;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.elronia.mentorme.R;

public class MentorProfileFragment_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null afterwards marks this binding as already
   * cleared.
   */
  private MentorProfileFragment target;

  /**
   * source must be the root of a layout holding every id below. A missing view, or one of the
   * wrong class for a typed lookup, makes ButterKnife throw with the quoted field name.
   */
  public MentorProfileFragment_ViewBinding(MentorProfileFragment target, View source) {
    this.target = target;

    target.editBTN = Utils.findRequiredView(source, R.id.editBTN, "field 'editBTN'");
    target.editDescriptionBTN = Utils.findRequiredView(source, R.id.editDescriptionBTN, "field 'editDescriptionBTN'");
    target.descriptionET = Utils.findRequiredViewAsType(source, R.id.descriptionET, "field 'descriptionET'", EditText.class);
    target.doneBTN = Utils.findRequiredViewAsType(source, R.id.doneBTN, "field 'doneBTN'", TextView.class);
    target.cancelBTN = Utils.findRequiredViewAsType(source, R.id.cancelBTN, "field 'cancelBTN'", TextView.class);
    target.nameTXT = Utils.findRequiredViewAsType(source, R.id.nameTXT, "field 'nameTXT'", TextView.class);
    target.positionTXT = Utils.findRequiredViewAsType(source, R.id.positionTXT, "field 'positionTXT'", TextView.class);
    target.locationTXT = Utils.findRequiredViewAsType(source, R.id.locationTXT, "field 'locationTXT'", TextView.class);
    target.seeAllBTN = Utils.findRequiredViewAsType(source, R.id.seeAllBTN, "field 'seeAllBTN'", TextView.class);
    target.avatarCIV = Utils.findRequiredViewAsType(source, R.id.avatarCIV, "field 'avatarCIV'", ImageView.class);
    target.notificationRV = Utils.findRequiredViewAsType(source, R.id.notificationRV, "field 'notificationRV'", RecyclerView.class);
    target.menteesRV = Utils.findRequiredViewAsType(source, R.id.menteesRV, "field 'menteesRV'", RecyclerView.class);
    target.profileSRL = Utils.findRequiredViewAsType(source, R.id.profileSRL, "field 'profileSRL'", SwipeRefreshLayout.class);
    // Field and id names differ here: mentorshipLL reads the view whose id is mentoshipLL.
    target.mentorshipLL = Utils.findRequiredViewAsType(source, R.id.mentoshipLL, "field 'mentorshipLL'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MentorProfileFragment target = this.target;
    // A second unbind throws instead of passing silently, because the first call already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the fragment's view fields are null, so code running after unbind must not read
    // them.
    target.editBTN = null;
    target.editDescriptionBTN = null;
    target.descriptionET = null;
    target.doneBTN = null;
    target.cancelBTN = null;
    target.nameTXT = null;
    target.positionTXT = null;
    target.locationTXT = null;
    target.seeAllBTN = null;
    target.avatarCIV = null;
    target.notificationRV = null;
    target.menteesRV = null;
    target.profileSRL = null;
    target.mentorshipLL = null;
  }
}

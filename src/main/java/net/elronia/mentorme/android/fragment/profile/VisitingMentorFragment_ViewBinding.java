/*
 * Binds fourteen view fields of VisitingMentorFragment to views in the inflated layout and clears
 * them on unbind. The constructor must run before the fragment touches any of these fields, and
 * unbind may run only once per binding.
 */
package net.elronia.mentorme.android.fragment.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.elronia.mentorme.R;

public class VisitingMentorFragment_ViewBinding implements Unbinder {
  private VisitingMentorFragment target;

  /**
   * Every id must exist under source. A missing view, or one that is not of the requested class
   * for a typed lookup, makes ButterKnife throw with the quoted field name.
   */
  public VisitingMentorFragment_ViewBinding(VisitingMentorFragment target, View source) {
    this.target = target;

    target.nameTXT = Utils.findRequiredViewAsType(source, R.id.nameTXT, "field 'nameTXT'", TextView.class);
    target.positionTXT = Utils.findRequiredViewAsType(source, R.id.positionTXT, "field 'positionTXT'", TextView.class);
    // Two fields have names that differ from their ids: supportedMentee reads supportedMenteeTXT
    // and publicBlogRV reads articleRV, matching the fragment's BindView annotations.
    target.supportedMentee = Utils.findRequiredViewAsType(source, R.id.supportedMenteeTXT, "field 'supportedMentee'", TextView.class);
    target.ratingTXT = Utils.findRequiredViewAsType(source, R.id.ratingTXT, "field 'ratingTXT'", TextView.class);
    target.expertiseTXT = Utils.findRequiredViewAsType(source, R.id.expertiseTXT, "field 'expertiseTXT'", TextView.class);
    target.expertiesCON = Utils.findRequiredView(source, R.id.expertiesCON, "field 'expertiesCON'");
    target.avatarCIV = Utils.findRequiredViewAsType(source, R.id.avatarCIV, "field 'avatarCIV'", ImageView.class);
    target.descriptionTXT = Utils.findRequiredViewAsType(source, R.id.descriptionTXT, "field 'descriptionTXT'", TextView.class);
    target.expertiTXT = Utils.findRequiredViewAsType(source, R.id.expertiTXT, "field 'expertiTXT'", TextView.class);
    target.articlesCON = Utils.findRequiredView(source, R.id.articlesCON, "field 'articlesCON'");
    target.bgView = Utils.findRequiredView(source, R.id.bgView, "field 'bgView'");
    target.profileSRL = Utils.findRequiredViewAsType(source, R.id.profileSRL, "field 'profileSRL'", SwipeRefreshLayout.class);
    target.publicBlogRV = Utils.findRequiredViewAsType(source, R.id.articleRV, "field 'publicBlogRV'", RecyclerView.class);
    target.groupChatRV = Utils.findRequiredViewAsType(source, R.id.groupChatRV, "field 'groupChatRV'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VisitingMentorFragment target = this.target;
    // this.target is cleared below, so a second unbind finds null and throws rather than nulling
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the fragment's view fields are null, so code that runs after unbind
    // must not read them.
    target.nameTXT = null;
    target.positionTXT = null;
    target.supportedMentee = null;
    target.ratingTXT = null;
    target.expertiseTXT = null;
    target.expertiesCON = null;
    target.avatarCIV = null;
    target.descriptionTXT = null;
    target.expertiTXT = null;
    target.articlesCON = null;
    target.bgView = null;
    target.profileSRL = null;
    target.publicBlogRV = null;
    target.groupChatRV = null;
  }
}

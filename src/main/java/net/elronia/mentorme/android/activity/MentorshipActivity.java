/*
 * Hosts the mentorship chat screen and its edit and rate fragments under a title bar with back and
 * info buttons. The mentorship id comes from the fragment bundle under "mentorship_id", so the
 * chat, the info button's edit screen and the rate screen all act on the mentorship the activity
 * was routed with.
 */
package net.elronia.mentorme.android.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import net.elronia.mentorme.R;
import net.elronia.mentorme.android.fragment.mentroship.MentorshipChatFragment;
import net.elronia.mentorme.android.fragment.mentroship.MentorshipEditFragment;
import net.elronia.mentorme.android.fragment.mentroship.MentorshipRateFragment;
import net.elronia.mentorme.android.route.RouteActivity;

public class MentorshipActivity extends RouteActivity implements View.OnClickListener {

    public static final String TAG = MentorshipActivity.class.getName();

    @BindView(R.id.activityTitleTXT)
    TextView activityTitleTXT;

    @BindView(R.id.activityBackBTN)
    View activityBackBTN;

    @BindView(R.id.infoBTN)
    ImageView infoBTN;



    @Override
    public int onLayoutSet() {
        return R.layout.activity_group_chat;
    }

    @Override
    public void onViewReady() {
        activityBackBTN.setOnClickListener(this);
        infoBTN.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Only the "chat" fragment name opens anything; a missing "mentorship_id" key reads as 0.
     */
    @Override
    public void initialFragment(String route_name, String fragment_name) {
        switch (fragment_name) {

            case "chat":
                openChatFragment(getFragmentBundle().getInt("mentorship_id"));
                break;

        }
    }

    public void openChatFragment(int mentorship_id) {
        switchFragment(MentorshipChatFragment.newInstance(mentorship_id));
    }
    public void openEditChatFragment(int mentorship_id) {
        switchFragment(MentorshipEditFragment.newInstance(mentorship_id));
    }

    /**
     * The id comes from the fragment bundle and not from a parameter, and only all is forwarded to
     * the fragment.
     */
    public void opeRateFragment(int yes, String all) {
        switchFragment(MentorshipRateFragment.newInstance(getFragmentBundle().getInt("mentorship_id"), all));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.activityBackBTN:
                onBackPressed();
                break;
            case R.id.infoBTN:
                openEditChatFragment(getFragmentBundle().getInt("mentorship_id"));
                break;
        }
    }

    /**
     * GONE also removes the button from layout, so the title bar re-lays out without it; openInfo
     * makes it visible again.
     */
    public void hideInfo(){
        infoBTN.setVisibility(View.GONE);
    }

    public void openInfo(){
        infoBTN.setVisibility(View.VISIBLE);
    }

}

package net.elronia.mentorme.android.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import net.elronia.mentorme.R;
import net.elronia.mentorme.android.fragment.yes_sessiondetails.BlankFragment;
import net.elronia.mentorme.android.fragment.yes_sessiondetails.YesSessionDetailsFragment;
import net.elronia.mentorme.android.route.RouteActivity;

/**
 * Hosts the details of one session of the event's program; "id" in the fragment bundle is the
 * program id.
 */
public class YesSessionActivity extends RouteActivity implements View.OnClickListener {

    public static final String TAG = YesSessionActivity.class.getName();

    @BindView(R.id.titleBarCON)
    View titleBarCON;
    @BindView(R.id.activityBackBTN)
    View activityBackBTN;
    @BindView(R.id.activityTitleTXT)
    TextView activityTitleTXT;

    @Override
    public int onLayoutSet() {
        // Shares this layout with YesInformationActivity, so both bind the same title bar, back
        // button and title.
        return R.layout.activity_yes_details;
    }

    @Override
    public void onViewReady() {
        activityBackBTN.setOnClickListener(this);
    }

    /**
     * Unknown paths open the blank screen; a missing "id" reads as 0.
     */
    @Override
    public void initialFragment(String type, String path) {
        // A String switch throws NullPointerException when path is null.
        switch (path) {
            case "session":
                openSessionDetailsFragment(getFragmentBundle().getInt("id"));
                break;
            default:
                openBlankFragment();
                break;
        }
    }

    public void openSessionDetailsFragment(int id) {
        switchFragment(YesSessionDetailsFragment.newInstance(id));
    }

    public void openBlankFragment() {
        // This is also the screen for any unrecognised path.
        switchFragment(BlankFragment.newInstance());
    }

    /**
     * Shows or hides the title bar and its back button, and sets the title.
     */
    public void setTitleBar(boolean titleBar, boolean back, String title) {
        // GONE rather than INVISIBLE, so a hidden bar or button takes no space in the layout.
        titleBarCON.setVisibility(titleBar ? View.VISIBLE : View.GONE);
        activityBackBTN.setVisibility(back ? View.VISIBLE : View.GONE);
        activityTitleTXT.setText(title);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activityBackBTN:
                onBackPressed();
                break;
        }
    }
}

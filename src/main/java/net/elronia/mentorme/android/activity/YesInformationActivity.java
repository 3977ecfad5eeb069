package net.elronia.mentorme.android.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import net.elronia.mentorme.R;
import net.elronia.mentorme.android.dialog.YesRating2Dialog;
import net.elronia.mentorme.android.fragment.yes_information_tab.ExhibitorDetailsFragment;
import net.elronia.mentorme.android.fragment.yes_information_tab.ExhibitorsFragment;
import net.elronia.mentorme.android.fragment.yes_information_tab.PanelFragment;
import net.elronia.mentorme.android.fragment.yes_information_tab.PartnersDetailsFragment;
import net.elronia.mentorme.android.fragment.yes_information_tab.PartnersFragment;
import net.elronia.mentorme.android.route.RouteActivity;

/**
 * Hosts the sections opened from the event's information tab: speakers ("panel"), partners,
 * exhibitors and the event feedback; the route name picks the section.
 */
public class YesInformationActivity extends RouteActivity implements View.OnClickListener {

    public static final String TAG = YesInformationActivity.class.getName();

    /**
     * Hidden and shown only through setTitleBar.
     */
    @BindView(R.id.titleBarCON)
    View titleBarCON;
    @BindView(R.id.activityBackBTN)
    View activityBackBTN;
    @BindView(R.id.activityTitleTXT)
    TextView activityTitleTXT;

    @Override
    public int onLayoutSet() {
        return R.layout.activity_yes_details;
    }

    @Override
    public void onViewReady() {
        activityBackBTN.setOnClickListener(this);
    }

    /**
     * An unknown path opens nothing.
     */
    @Override
    public void initialFragment(String type, String path) {
        // A String switch throws NullPointerException when path is null; with no default, an
        // unknown path leaves the screen empty.
        switch (path) {
            case "feedback":
                openFeedbackDialog();
                break;
            case "exhibitors":
                openExhibitorsFragment();
                break;
            case "partners":
                openPartnersFragment();
                break;
            case "panel":
                openPanelFragment();
                break;
        }
    }

    /**
     * The event feedback is the rating dialog, shown over this activity; "event" is the type of
     * rating sent, and no name is rated.
     */
    public void openFeedbackDialog() {
        // No fragment is switched in on this path, so the title bar is set here, with the back
        // button shown.
        setTitleBar(true, true, "EVENT FEEDBACK");
        YesRating2Dialog.newInstance("event", "").show(getSupportFragmentManager(), YesRating2Dialog.TAG);
    }

    public void openExhibitorsFragment() {
        switchFragment(ExhibitorsFragment.newInstance());
    }

    /**
     * No route name opens the detail screens; they open only when called directly, with the id
     * passed unchanged.
     */
    public void openExhibitorDetailsFragment(int id) {
        switchFragment(ExhibitorDetailsFragment.newInstance(id));
    }

    public void openPartnersFragment() {
        switchFragment(PartnersFragment.newInstance());
    }

    /**
     * type is the partner's tier, which the detail request needs with the id.
     */
    public void openPartnersDetailsFragment(int id, int type) {
        switchFragment(PartnersDetailsFragment.newInstance(id, type));
    }

    public void openPanelFragment() {
        switchFragment(PanelFragment.newInstance());
    }

    /**
     * Shows or hides the title bar and its back button, and sets the title.
     */
    public void setTitleBar(boolean titleBar, boolean back, String title) {
        // GONE rather than INVISIBLE, so a hidden bar or button takes no space in the layout.
        titleBarCON.setVisibility(titleBar ? View.VISIBLE : View.GONE);
        activityBackBTN.setVisibility(back ? View.VISIBLE : View.GONE);
        // The title text is set even when the bar is hidden.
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

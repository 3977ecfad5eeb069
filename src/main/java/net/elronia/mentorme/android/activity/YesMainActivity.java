/*
 * Runs the event's four tabs inside one activity. Every tab container, plus the back, info and
 * profile buttons in the title bar, is routed to the single onClick, which opens the matching
 * fragment through switchFragment. Opening a tab does not highlight it: the tab's fragment later
 * calls one of the *Active methods, and selectTab then updates all four tabs together so exactly
 * one of them shows as selected. Fragments also shape the title bar through setTitleBar.
 */
package net.elronia.mentorme.android.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import net.elronia.mentorme.R;
import net.elronia.mentorme.android.fragment.main.YesHomepageFragment;
import net.elronia.mentorme.android.fragment.main.YesInformationFragment;
import net.elronia.mentorme.android.fragment.main.YesMapsFragment;
import net.elronia.mentorme.android.fragment.main.YesProfileFragment1;
import net.elronia.mentorme.android.route.RouteActivity;

/**
 * The event screens under a bottom tab bar: schedule (home), information, maps and profile. Each
 * tab's fragment sets the title bar and marks its own tab through the *Active methods.
 */
public class YesMainActivity extends RouteActivity implements View.OnClickListener {

    public static final String TAG = YesMainActivity.class.getName();

    @BindView(R.id.titleBarCON)
    View titleBarCON;
    @BindView(R.id.activityBackBTN)
    View activityBackBTN;
    @BindView(R.id.welcomeTXT)
    TextView welcomeTXT;
    @BindView(R.id.activityTitleTXT)
    TextView activityTitleTXT;
    @BindView(R.id.infoBTN)
    View infoBTN;
    @BindView(R.id.profileBTN)
    View profileBTN;

    @BindView(R.id.schedCON)
    View schedCON;
    @BindView(R.id.schedIV)
    View schedIV;
    @BindView(R.id.schedTXT)
    TextView schedTXT;
    @BindView(R.id.infoCON)
    View infoCON;
    @BindView(R.id.infoIV)
    View infoIV;
    @BindView(R.id.infoTXT)
    TextView infoTXT;
    @BindView(R.id.mapsCON)
    View mapsCON;
    @BindView(R.id.mapsIV)
    View mapsIV;
    @BindView(R.id.mapsTXT)
    TextView mapsTXT;
    @BindView(R.id.profileCON)
    View profileCON;
    @BindView(R.id.profileIV)
    View profileIV;
    @BindView(R.id.profileTXT)
    TextView profileTXT;

    @Override
    public int onLayoutSet() {
        return R.layout.activity_yes_main;
    }

    @Override
    public void onViewReady() {
        // The title-bar buttons and the four tab containers share this one listener. onClick tells
        // them apart by view id.
        activityBackBTN.setOnClickListener(this);
        infoBTN.setOnClickListener(this);
        profileBTN.setOnClickListener(this);

        schedCON.setOnClickListener(this);
        infoCON.setOnClickListener(this);
        mapsCON.setOnClickListener(this);
        profileCON.setOnClickListener(this);
    }

    /**
     * Any unknown path falls back to the schedule.
     */
    @Override
    public void initialFragment(String type, String path) {
        // Both branches open the schedule, so the path only has to be non-null. A null path throws
        // NullPointerException.
        switch (path) {
            case "home":
                openHomeFragment();
                break;
            default:
                openHomeFragment();
                break;
        }
    }

    public void openHomeFragment() {
        switchFragment(YesHomepageFragment.newInstance());
    }

    public void openInformationFragment() {
        switchFragment(YesInformationFragment.newInstance());
    }

    public void openMapsFragment() {
        switchFragment(YesMapsFragment.newInstance());
    }

    public void openProfileFragment() {
        switchFragment(YesProfileFragment1.newInstance());
    }

    /**
     * Shows or hides each part of the title bar: the bar itself, the large welcome line (the
     * schedule tab), the back, information and profile buttons, and the plain title line (the
     * other tabs). Both lines get the text; the flags decide which one shows.
     */
    public void setTitleBar(boolean titleBar, boolean welcome, boolean back, boolean info,
                            boolean profile, boolean title, String text) {
        // Hiding the bar with titleBar false also hides everything inside it, whatever the other
        // flags say.
        titleBarCON.setVisibility(titleBar ? View.VISIBLE : View.GONE);
        welcomeTXT.setVisibility(welcome ? View.VISIBLE : View.GONE);
        activityBackBTN.setVisibility(back ? View.VISIBLE : View.GONE);
        infoBTN.setVisibility(info ? View.VISIBLE : View.GONE);
        profileBTN.setVisibility(profile ? View.VISIBLE : View.GONE);
        activityTitleTXT.setVisibility(title ? View.VISIBLE : View.GONE);

        welcomeTXT.setText(text);
        activityTitleTXT.setText(text);
    }

    public void schedActive() {
        selectTab(schedCON);
    }

    public void infoActive() {
        selectTab(infoCON);
    }

    public void mapsActive() {
        selectTab(mapsCON);
    }

    public void profileActive() {
        selectTab(profileCON);
    }

    /**
     * Marks the tab whose container is given as selected and clears the other three.
     */
    private void selectTab(View selected) {
        // Each tab is visited, so a call also clears whichever tab was marked before. For example,
        // with selected = infoCON, only the info tab becomes active and the schedule, maps and
        // profile tabs are cleared.
        setTab(schedCON, schedIV, schedTXT, selected);
        setTab(infoCON, infoIV, infoTXT, selected);
        setTab(mapsCON, mapsIV, mapsTXT, selected);
        setTab(profileCON, profileIV, profileTXT, selected);
    }

    private void setTab(View con, View iv, TextView txt, View selected) {
        // This compares references, so only the exact container view of a tab counts as a match.
        // Passing any other view leaves all four tabs unselected.
        boolean active = con == selected;
        // The container and icon take the selected state, and the label's colour is switched by
        // hand to colorPrimary or text_unselected.
        con.setSelected(active);
        iv.setSelected(active);
        txt.setTextColor(getResources().getColor(active ? R.color.colorPrimary : R.color.text_unselected));
    }

    @Override
    public void onClick(View v) {
        // None of these branches calls selectTab, so the highlighted tab changes only when the
        // opened fragment marks itself.
        switch (v.getId()) {
            case R.id.activityBackBTN:
                onBackPressed();
                break;
            case R.id.schedCON:
                openHomeFragment();
                break;
            // The information button in the title bar and the information tab lead to the same
            // fragment, and the profile button and profile tab are paired the same way.
            case R.id.infoBTN:
            case R.id.infoCON:
                openInformationFragment();
                break;
            case R.id.mapsCON:
                openMapsFragment();
                break;
            case R.id.profileBTN:
            case R.id.profileCON:
                openProfileFragment();
                break;
        }
    }
}

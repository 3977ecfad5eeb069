/*
 * Runs the main screen: a bar of five tabs (home, blogs, messages, profile, settings) plus a YES
 * button, where each tap swaps the shown fragment through switchFragment. The home and profile
 * tabs choose a mentor or mentee fragment from the user type read from UserData at each tap. On
 * start the home tab is highlighted, and a notification payload under "fcm_data" in the activity
 * bundle sends the user on to the matching article, comment or chat screen. initialFragment maps a
 * route's fragment name to the first fragment shown.
 */
package net.elronia.mentorme.android.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import net.elronia.mentorme.R;
import net.elronia.mentorme.android.dialog.YesValidationDialog;
import net.elronia.mentorme.android.fragment.main.MenteeFragment;
import net.elronia.mentorme.android.fragment.main.MentorFragment;
import net.elronia.mentorme.android.fragment.main.PublicBlogFragment;
import net.elronia.mentorme.android.fragment.main.SettingsFragment;
import net.elronia.mentorme.android.fragment.profile.MenteeProfileFragment;
import net.elronia.mentorme.android.fragment.profile.MentorProfileFragment;
import net.elronia.mentorme.android.fragment.reui_mm.main.mentor.MessengerFragment;
import net.elronia.mentorme.android.route.RouteActivity;
import net.elronia.mentorme.data.preference.UserData;
import net.elronia.mentorme.vendor.android.java.Log;
import net.elronia.mentorme.vendor.android.java.firebase.FCMData;

public class MainActivity extends RouteActivity implements View.OnClickListener {

    public static final String TAG = MainActivity.class.getName();

    @BindView(R.id.blogCON)
    View blogCON;

    @BindView(R.id.blogIV)
    View blogIV;

    @BindView(R.id.messagesCON)
    View messagesCON;

    @BindView(R.id.messagesIV)
    View messagesIV;


    @BindView(R.id.homeCON)
    View homeCON;

    @BindView(R.id.homeIV)
    View homeIV;

    @BindView(R.id.profileCON)
    View profileCON;

    @BindView(R.id.profileIV)
    View profileIV;

    @BindView(R.id.settingCON)
    View settingCON;

    @BindView(R.id.settingIV)
    View settingIV;

    @BindView(R.id.yesBTN)
    ImageView yesBTN;

    /**
     * Public and starting at 0, so isNotYesAttendee stays false until something sets this to
     * exactly 1.
     */
    public int counter = 0;
    @BindView(R.id.homeTXT)
    TextView homeTXT;

    @BindView(R.id.blogsTXT)
    TextView blogsTXT;

    @BindView(R.id.messagesTXT)
    TextView messagesTXT;

    @BindView(R.id.profileTXT)
    TextView profileTXT;

    @BindView(R.id.settingsTXT)
    TextView settingsTXT;

    @Override
    public int onLayoutSet() {
        return R.layout.activity_mainn;
    }

    /**
     * Runs once the views are bound: it wires all six clickable views to onClick, then marks the
     * home tab as active before any notification redirect.
     */
    @Override
    public void onViewReady() {
        blogCON.setOnClickListener(this);
        messagesCON.setOnClickListener(this);
        homeCON.setOnClickListener(this);
        profileCON.setOnClickListener(this);
        settingCON.setOnClickListener(this);
        yesBTN.setOnClickListener(this);

        Log.e("TYPE", UserData.getUserModel().type);
        homeActive();
        // A notification payload is only looked for when an activity bundle exists; without the
        // "fcm_data" key the screen simply stays on its initial fragment.
        if (getActivityBundle() != null) {
            Bundle bundle = getActivityBundle();
            if (bundle.containsKey("fcm_data")) {
                redirect((FCMData) bundle.getParcelable("fcm_data"));
            }
        }
    }

    /**
     * Picks the first fragment from the route's fragment name; names not listed here show nothing
     * new.
     */
    @Override
    public void initialFragment(String route_name, String fragment_name) {
        switch (fragment_name) {
            case "main":
                // Switching on a String throws NullPointerException if type is null, and any type
                // other than "mentor" or "mentee" opens no home fragment, though the dialog check
                // below still runs.
                switch (UserData.getUserModel().type) {
                    case "mentor":
                        openMentorFragment(getFragmentBundle().getInt("yesDialog"));
                        break;
                    case "mentee":
                        openMenteeFragment(getFragmentBundle().getInt("yesDialog"));
                        break;
                }
                // Bundle.getInt returns 0 for a missing key, so a route that never set "yesDialog"
                // reads 0: for example, a mentor routed with no extras gets
                // MentorFragment.newInstance(0) and the YesValidationDialog, while a value of 1
                // skips the dialog.
                if (getFragmentBundle().getInt("yesDialog") == 0) {
                    YesValidationDialog.newInstance().show(getSupportFragmentManager(), YesValidationDialog.TAG);
                }
                break;
            case "settings":
                openSettingsFragment();
                break;
            case "mentee_profile":
                openMenteeProfileFragment();
                break;

            // Opens the inbox with 0, the same value the messages tab passes.
            case "messenger":
                openInboxFragment(0);
                break;
            default:
                break;
        }
    }

    /**
     * True only when counter is exactly 1; 0, 2 or any other value gives false.
     */
    public boolean isNotYesAttendee() {
        return counter == 1;
    }

    /**
     * Maps a notification type to a screen and passes its referenceID along; the type is
     * lower-cased first, so "Article" and "ARTICLE" both match "article".
     */
    public void redirect(FCMData fcm_data) {

        // Types outside these five cases fall through and leave the user on the main screen.
        switch (fcm_data.type.toLowerCase()) {
            case "article":
                startMyArticlesActivity("my_details", fcm_data.referenceID);
                break;
            case "article_comment":
                starArticleCommentActivity("comment", fcm_data.referenceID, "yes");
                break;
            case "article_reaction":
                // Reactions open the "details" route, while plain article notices open "my_details".
                startMyArticlesActivity("details", fcm_data.referenceID);
                break;
            case "message":
                startMentorshipChatActivity("chat", fcm_data.referenceID);
                break;
            case "chat":
                startChatActivity("chat", fcm_data.referenceID);
                break;

        }

    }


    /**
     * The int is handed unchanged to the fragment's factory; initialFragment passes the bundle's
     * "yesDialog" value and the home tab passes 1.
     */
    public void openMentorFragment(int yes) {
        switchFragment(MentorFragment.newInstance(yes));

    }

    public void openMenteeFragment(int yes) {
        switchFragment(MenteeFragment.newInstance(yes));


    }

    public void openInboxFragment(int yes) {
        switchFragment(MessengerFragment.newInstance(yes));
    }


    /**
     * Builds the same MessengerFragment as openInboxFragment, with the same argument.
     */
    public void openInboxxFragment(int yes) {
        switchFragment(MessengerFragment.newInstance(yes));
    }

    public void openMentorProfileFragment() {
        switchFragment(MentorProfileFragment.newInstance());
    }

    public void openMenteeProfileFragment() {
        switchFragment(MenteeProfileFragment.newInstance());
    }

    public void openSettingsFragment() {
        switchFragment(SettingsFragment.newInstance());
    }

    public void openPublicBlogFragment() {
        switchFragment(PublicBlogFragment.newInstance());
    }

    /**
     * Tab taps only swap fragments here; none of these branches calls the *Active methods, so the
     * highlighted tab does not follow a tap unless other code calls them.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.yesBTN:
                // Restarts MainActivity on its "main" route with 0, which shows the YES prompt.
                startMainActivity("main", 0);
                break;

            case R.id.blogCON:
                openPublicBlogFragment();
                break;
            case R.id.messagesCON:
                openInboxFragment(0);
                break;
            // Like initialFragment, but always passes 1 and never shows the YES dialog; a type
            // that is neither "mentor" nor "mentee" leaves the current fragment in place.
            case R.id.homeCON:
                switch (UserData.getUserModel().type) {
                    case "mentor":
                        openMentorFragment(1);
                        break;
                    case "mentee":
                        openMenteeFragment(1);
                        break;
                }
                break;
            // Mentors get MentorProfileFragment and mentees MenteeProfileFragment; other types do
            // nothing.
            case R.id.profileCON:
                switch (UserData.getUserModel().type) {
                    case "mentor":
                        openMentorProfileFragment();
                        break;
                    case "mentee":
                        openMenteeProfileFragment();
                        break;
                }
                break;
            case R.id.settingCON:
                openSettingsFragment();
                break;
        }
    }

    /**
     * Each of the five *Active methods selects one container and its icon, clears the other four
     * pairs and colors only that tab's label with colorPrimary, so exactly one tab looks selected;
     * adding a tab means updating all five methods.
     */
    public void blogActive() {
        blogCON.setSelected(true);
        blogIV.setSelected(true);

        messagesCON.setSelected(false);
        messagesIV.setSelected(false);

        homeCON.setSelected(false);
        homeIV.setSelected(false);

        profileCON.setSelected(false);
        profileIV.setSelected(false);

        settingCON.setSelected(false);
        settingIV.setSelected(false);

        homeTXT.setTextColor(getResources().getColor(R.color.text_unselected));
        blogsTXT.setTextColor(getResources().getColor(R.color.colorPrimary));
        messagesTXT.setTextColor(getResources().getColor(R.color.text_unselected));
        profileTXT.setTextColor(getResources().getColor(R.color.text_unselected));
        settingsTXT.setTextColor(getResources().getColor(R.color.text_unselected));
    }

    public void messagesActive() {
        blogCON.setSelected(false);
        blogIV.setSelected(false);

        messagesCON.setSelected(true);
        messagesIV.setSelected(true);

        homeCON.setSelected(false);
        homeIV.setSelected(false);

        profileCON.setSelected(false);
        profileIV.setSelected(false);

        settingCON.setSelected(false);
        settingIV.setSelected(false);

        homeTXT.setTextColor(getResources().getColor(R.color.text_unselected));
        blogsTXT.setTextColor(getResources().getColor(R.color.text_unselected));
        messagesTXT.setTextColor(getResources().getColor(R.color.colorPrimary));
        profileTXT.setTextColor(getResources().getColor(R.color.text_unselected));
        settingsTXT.setTextColor(getResources().getColor(R.color.text_unselected));
    }

    /**
     * Called from onViewReady, so the home tab is the one shown as selected when the screen opens.
     */
    public void homeActive() {
        blogCON.setSelected(false);
        blogIV.setSelected(false);

        messagesCON.setSelected(false);
        messagesIV.setSelected(false);

        homeCON.setSelected(true);
        homeIV.setSelected(true);


        profileCON.setSelected(false);
        profileIV.setSelected(false);

        settingCON.setSelected(false);
        settingIV.setSelected(false);

        homeTXT.setTextColor(getResources().getColor(R.color.colorPrimary));
        blogsTXT.setTextColor(getResources().getColor(R.color.text_unselected));
        messagesTXT.setTextColor(getResources().getColor(R.color.text_unselected));
        profileTXT.setTextColor(getResources().getColor(R.color.text_unselected));
        settingsTXT.setTextColor(getResources().getColor(R.color.text_unselected));
    }

    public void profileActive() {
        blogCON.setSelected(false);
        blogIV.setSelected(false);

        messagesCON.setSelected(false);
        messagesIV.setSelected(false);

        homeCON.setSelected(false);
        homeIV.setSelected(false);

        profileCON.setSelected(true);
        profileIV.setSelected(true);

        settingCON.setSelected(false);
        settingIV.setSelected(false);

        homeTXT.setTextColor(getResources().getColor(R.color.text_unselected));
        blogsTXT.setTextColor(getResources().getColor(R.color.text_unselected));
        messagesTXT.setTextColor(getResources().getColor(R.color.text_unselected));
        profileTXT.setTextColor(getResources().getColor(R.color.colorPrimary));
        settingsTXT.setTextColor(getResources().getColor(R.color.text_unselected));
    }

    public void settingActive() {
        blogCON.setSelected(false);
        blogIV.setSelected(false);

        messagesCON.setSelected(false);
        messagesIV.setSelected(false);

        homeCON.setSelected(false);
        homeIV.setSelected(false);

        profileCON.setSelected(false);
        profileIV.setSelected(false);

        settingCON.setSelected(true);
        settingIV.setSelected(true);

        homeTXT.setTextColor(getResources().getColor(R.color.text_unselected));
        blogsTXT.setTextColor(getResources().getColor(R.color.text_unselected));
        messagesTXT.setTextColor(getResources().getColor(R.color.text_unselected));
        profileTXT.setTextColor(getResources().getColor(R.color.text_unselected));
        settingsTXT.setTextColor(getResources().getColor(R.color.colorPrimary));

    }
}

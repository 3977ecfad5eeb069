/*
 * Main mentee screen. A six-item navigation drawer and the route key both choose which mentee
 * fragment is shown, and the header shows the user's avatar, name and type. onViewReady builds the
 * drawer and requests account info; the answer comes back later as a User.UserResponse through
 * EventBus, which this activity only listens to between onStart and onStop. A successful response
 * fills the header through loadData, and a failed one shows an error snackbar with the server's
 * message.
 */
package net.elronia.mentorme.android.activity.reui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chootdev.csnackbar.Align;
import com.chootdev.csnackbar.Duration;
import com.chootdev.csnackbar.Snackbar;
import com.chootdev.csnackbar.Type;

import java.util.ArrayList;
import java.util.List;

import net.elronia.mentorme.R;
import net.elronia.mentorme.android.adapter.reui.DrawerAdapter;
import net.elronia.mentorme.android.fragment.DefaultFragment;
import net.elronia.mentorme.android.fragment.reui_mm.main.mentee.EventsMenteeFragment;
import net.elronia.mentorme.android.fragment.reui_mm.main.mentee.HomeMenteeFragment;
import net.elronia.mentorme.android.fragment.reui_mm.main.mentee.MessengerMenteeFragment;
import net.elronia.mentorme.android.fragment.reui_mm.main.mentee.PublicBlog2MenteeFragment;
import net.elronia.mentorme.android.fragment.reui_mm.main.mentee.ResourcesMenteeFragment;
import net.elronia.mentorme.android.fragment.reui_mm.main.mentee.SettingsMenteeFragment;
import net.elronia.mentorme.android.route.RouteActivity;
import net.elronia.mentorme.data.model.api.NavDrawerModel;
import net.elronia.mentorme.data.model.api.UserModel;
import net.elronia.mentorme.server.request.User;
import net.elronia.mentorme.vendor.server.transformer.SingleTransformer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MenteeActivity extends RouteActivity implements DrawerAdapter.ClickListener {
    public static final String TAG = MenteeActivity.class.getName();

    @BindView(R.id.drawer_layout)
    DrawerLayout drawer_layout;
    @BindView(R.id.profileNavIMG)
    ImageView profileNavIMG;
    @BindView(R.id.nameTXT)
    TextView nameTXT;
    @BindView(R.id.typeTXT)
    TextView typeTXT;
    @BindView(R.id.drawerLV)
    ListView drawerLV;
    @BindView(R.id.menuBTN)
    ImageView menuBTN;
    @BindView(R.id.mainTitleTXT)
    TextView mainTitleTXT;
    @BindView(R.id.profileBTN)
    ImageView profileBTN;
    @BindView(R.id.infoBTN)
    ImageView infoBTN;

    /**
     * Created in SetDrawer, so setSelectedItem must not be called before onViewReady has run.
     */
    private DrawerAdapter drawerAdapter;

    @Override
    public void onViewReady() {
        // The account request returns nothing here; its result arrives later in onResponse, and
        // only if the activity is registered with EventBus by then.
        SetDrawer();
        User.getDefault().accountInfo(getContext());
    }

    @Override
    public void initialFragment(String condition, String key) {
        // Keys mirror the drawer labels in lower case with underscores. Any other key, for example
        // "profile", falls through to DefaultFragment, and a null key throws.
        switch (key) {
            case "home":
                openHomeFragment();
                break;
            case "public_blog":
                openPublicBlog2Fragment();
                break;
            case "messages":
                openMessagesFragment();
                break;
            case "resources":
                openResourcesFragment();
                break;
            case "events":
                openEventsFragment();
                break;
            case "settings":
                openSettingsFragment();
                break;
            default:
                openDefaultFragment();
                break;
        }
    }

    public void openDefaultFragment() {
        switchFragment(DefaultFragment.newInstance());
    }

    public void openHomeFragment() {
        switchFragment(HomeMenteeFragment.newInstance());
    }

    public void openPublicBlog2Fragment() {
        switchFragment(PublicBlog2MenteeFragment.newInstance());
    }

    public void openMessagesFragment() {
        switchFragment(MessengerMenteeFragment.newInstance(0));
    }

    public void openResourcesFragment() {
        switchFragment(ResourcesMenteeFragment.newInstance());
    }

    public void openEventsFragment() {
        switchFragment(EventsMenteeFragment.newInstance());
    }

    public void openSettingsFragment() {
        switchFragment(SettingsMenteeFragment.newInstance());
    }

    public void setSelectedItem(String item) {
        drawerAdapter.setSelectedItem(item);
    }

    /**
     * INVISIBLE rather than GONE, so the hidden profile button keeps its layout space.
     */
    public void setTitleBar(String title, boolean drawerEnable) {
        mainTitleTXT.setText(title);
        if (drawerEnable)
            profileBTN.setVisibility(View.VISIBLE);
        else {
            profileBTN.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Loads the same avatar URL into both the drawer header image and the profile button.
     * thumbnail(0.1f) first shows a copy at one tenth the size, and gray fills the view while
     * loading or when the load fails.
     */
    public void loadData(UserModel userModel) {
        Glide.with(getContext())
                .load(userModel.info.data.avatar.fullPath)
                .thumbnail(0.1f)
                .apply(new RequestOptions()
                        .placeholder(R.color.gray)
                        .error(R.color.gray)
                )
                .into(profileNavIMG);
        Glide.with(getContext())
                .load(userModel.info.data.avatar.fullPath)
                .thumbnail(0.1f)
                .apply(new RequestOptions()
                        .placeholder(R.color.gray)
                        .error(R.color.gray)
                )
                .into(profileBTN);

        nameTXT.setText(userModel.name);
        typeTXT.setText(userModel.type);
    }

    /**
     * The toggle ties its open and close state to the drawer, and syncState aligns it with the
     * drawer's current state. The adapter gets this activity as its click listener before its data
     * is set, so drawer taps reach onItemClick.
     */
    private void SetDrawer() {
        final ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, drawer_layout,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);

        drawer_layout.setDrawerListener(drawerToggle);
        drawerToggle.syncState();

        drawerAdapter = new DrawerAdapter(getContext());
        drawerAdapter.setClickListener(this);
        drawerAdapter.setNewData(NavDrawer());
        drawerLV.setAdapter(drawerAdapter);
    }

    /**
     * Builds the fixed drawer list. Each id here must match a case in onItemClick; for example, id
     * 3, "Messages", opens the messenger fragment.
     */
    private List<NavDrawerModel> NavDrawer() {
        List<NavDrawerModel> drawerModels = new ArrayList<>();
        NavDrawerModel drawerModel = new NavDrawerModel();
        drawerModel.id = 1;
        drawerModel.item = "Home";
        drawerModels.add(drawerModel);

        drawerModel = new NavDrawerModel();
        drawerModel.id = 2;
        drawerModel.item = "Public Blog";
        drawerModels.add(drawerModel);

        drawerModel = new NavDrawerModel();
        drawerModel.id = 3;
        drawerModel.item = "Messages";
        drawerModels.add(drawerModel);

        drawerModel = new NavDrawerModel();
        drawerModel.id = 4;
        drawerModel.item = "Resources";
        drawerModels.add(drawerModel);

        drawerModel = new NavDrawerModel();
        drawerModel.id = 5;
        drawerModel.item = "Events";
        drawerModels.add(drawerModel);

        drawerModel = new NavDrawerModel();
        drawerModel.id = 6;
        drawerModel.item = "Settings";
        drawerModels.add(drawerModel);

        return drawerModels;
    }

    /**
     * Toggles the start-side drawer: an open drawer closes and a closed one opens.
     */
    public void drawer() {
        if (drawer_layout.isDrawerOpen(GravityCompat.START))
            drawer_layout.closeDrawer(GravityCompat.START);
        else
            drawer_layout.openDrawer(GravityCompat.START);
    }

    @OnClick(R.id.menuBTN)
    void menuBTNOnClicked() {
        drawer();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer; only when the drawer is already closed does it fall
        // through to the normal back handling.
        if (drawer_layout.isDrawerOpen(GravityCompat.START))
            drawer_layout.closeDrawer(GravityCompat.START);
        else
            super.onBackPressed();
    }

    @OnClick(R.id.profileBTN)
    void profileBTNOnClicked() {
        startProfile2Activity("mentee", 0);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop limit delivery to the started period,
        // so a response posted while the activity is stopped is not delivered here. register also
        // needs the @Subscribe method below to exist.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe
    public void onResponse(User.UserResponse response) {
        // The response body is read as a SingleTransformer. On success its data is cast to
        // UserModel, so any other payload type would throw ClassCastException.
        SingleTransformer singleTransformer = response.getData(SingleTransformer.class);
        if (singleTransformer.status)
            loadData((UserModel) singleTransformer.data);
        else {
            // The snackbar is set up through static calls and shown briefly, filling the parent
            // width with left-aligned text.
            Snackbar.with(getContext(), null);
            Snackbar.type(Type.ERROR);
            Snackbar.message(singleTransformer.msg);
            Snackbar.duration(Duration.SHORT);
            Snackbar.fillParent(true);
            Snackbar.textAlign(com.chootdev.csnackbar.Align.LEFT);
            Snackbar.show();
        }
    }

    @Override
    public void onItemClick(NavDrawerModel drawerModel) {
        // The drawer closes before the fragment switch. Ids come from NavDrawer, and an id outside
        // 1 to 6 only closes the drawer.
        drawer_layout.closeDrawer(GravityCompat.START);
        switch (drawerModel.id) {
            case 1:
                openHomeFragment();
                break;
            case 2:
                openPublicBlog2Fragment();
                break;
            case 3:
                openMessagesFragment();
                break;
            case 4:
                openResourcesFragment();
                break;
            case 5:
                openEventsFragment();
                break;
            case 6:
                openSettingsFragment();
                break;
        }
    }

    @Override
    public int onLayoutSet() {
        return R.layout.activity_mentee;
    }
}

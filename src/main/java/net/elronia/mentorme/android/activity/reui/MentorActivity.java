/*
 * Hosts the mentor's main screen. A left-side drawer with seven entries, and the matching route
 * names given to initialFragment, each swap one content fragment in through switchFragment. When
 * the view is ready it builds the drawer and fires the account-info request. While the activity is
 * started it listens on EventBus, and each User.UserResponse received there either fills the
 * drawer header and title-bar avatar or shows an error snackbar. The menu button opens and closes
 * the drawer, back press or any item click closes it, and the title-bar profile button opens the
 * mentor profile screen.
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
import net.elronia.mentorme.android.fragment.reui_mm.main.mentor.EventsFragment;
import net.elronia.mentorme.android.fragment.reui_mm.main.mentor.HomeFragment;
import net.elronia.mentorme.android.fragment.reui_mm.main.mentor.MessengerFragment;
import net.elronia.mentorme.android.fragment.reui_mm.main.mentor.MyBlog2Fragment;
import net.elronia.mentorme.android.fragment.reui_mm.main.mentor.PublicBlog2Fragment;
import net.elronia.mentorme.android.fragment.reui_mm.main.mentor.ResourcesFragment;
import net.elronia.mentorme.android.fragment.reui_mm.main.mentor.SettingsMentorFragment;
import net.elronia.mentorme.android.route.RouteActivity;
import net.elronia.mentorme.data.model.api.NavDrawerModel;
import net.elronia.mentorme.data.model.api.UserModel;
import net.elronia.mentorme.server.request.User;
import net.elronia.mentorme.vendor.server.transformer.SingleTransformer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the drawer adapter's click listener, so taps on drawer rows arrive in onItemClick.
 */
public class MentorActivity extends RouteActivity
    implements DrawerAdapter.ClickListener
{
    //region Instance
    public static final String TAG = MentorActivity.class.getName();
    //endregion

    //region Bind-view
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
    /**
     * Avatar shown in the title bar; setTitleBar toggles its visibility, loadData fills its image,
     * and a click opens the mentor profile.
     */
    @BindView(R.id.profileBTN)
    ImageView profileBTN;
    @BindView(R.id.infoBTN)
    ImageView infoBTN;
    //endregion

    //region Local
    private DrawerAdapter drawerAdapter;
    //endregion

    //region Procedure
    @Override
    public void onViewReady()
    {
        // The drawer must be built first: setSelectedItem dereferences drawerAdapter, which
        // SetDrawer creates.
        SetDrawer();

        // Fires the account-info request without waiting for it; this method never reads a result.
        User.getDefault().accountInfo(getContext());
    }

    @Override
    public void initialFragment(String route, String fragments)
    {
        // Maps a route name to a fragment, e.g. "messages" opens the messenger with id 0. Any
        // unlisted name, including a misspelling, falls back to the default fragment, and a null
        // name throws because a string switch calls hashCode.
        switch (fragments)
        {
            case "home":
                openHomeFragment();
                break;

            case "my_blog":
                openMyBlog2Fragment();
                break;

            case "public_blog":
                openPublicBlog2Fragment();
                break;

            case "messages":
                openMessagesFragment(0);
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
    //endregion

    //region Open Fragment Procedure
    public void openDefaultFragment() { switchFragment(DefaultFragment.newInstance()); }
    public void openHomeFragment()
    {
        switchFragment(HomeFragment.newInstance());
    }
    public void openMyBlog2Fragment()
    {
        switchFragment(MyBlog2Fragment.newInstance());
    }
    public void openPublicBlog2Fragment()
    {
        switchFragment(PublicBlog2Fragment.newInstance());
    }
    /**
     * The route and the drawer both pass 0 as the id.
     */
    public void openMessagesFragment(int id) { switchFragment(MessengerFragment.newInstance(id)); }
    public void openResourcesFragment() { switchFragment(ResourcesFragment.newInstance()); }
    public void openEventsFragment()
    {
        switchFragment(EventsFragment.newInstance());
    }
    public void openSettingsFragment() { switchFragment(SettingsMentorFragment.newInstance()); }
    //endregion

    //region Set Selected Tap Procedure
    public void setSelectedItem(String menu)
    {
        // Works only after SetDrawer has run; before that drawerAdapter is null.
        drawerAdapter.setSelectedItem(menu);
    }
    //endregion

    //region Set Title Bar Procedure
    public void setTitleBar(String title, boolean isMessage)
    {
        mainTitleTXT.setText(title);

        // INVISIBLE rather than GONE keeps the button's space in the layout when it is hidden.
        if (isMessage)
            profileBTN.setVisibility(View.VISIBLE);
        else
            profileBTN.setVisibility(View.INVISIBLE);
    }
    //endregion

    //region Load Mentor Profile Data Procedure
    public void loadData(UserModel user) {
        // Expects user.info, its data and its avatar all to be non-null. The same URL is loaded
        // into the drawer header image and into the title-bar button; each request first shows a
        // thumbnail at 10% of full size, and shows gray while loading or if loading fails.
        Glide.with(getContext()).load(user.info.data.avatar.fullPath)
                .thumbnail(0.1f)
                .apply(new RequestOptions().placeholder(R.color.gray).error(R.color.gray))
                .into(profileNavIMG);
        Glide.with(getContext()).load(user.info.data.avatar.fullPath)
                .thumbnail(0.1f)
                .apply(new RequestOptions().placeholder(R.color.gray).error(R.color.gray))
                .into(profileBTN);

        nameTXT.setText(user.name);
        typeTXT.setText(user.type);

    }
    //endregion

    //region Drawer Procedure
    private void SetDrawer()
    {
        // The toggle follows drawer open and close events, and syncState matches its indicator to
        // the drawer's current state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this,  drawer_layout, R.string.navigation_drawer_open, R.string.navigation_drawer_close);

        drawer_layout.setDrawerListener(toggle);
        toggle.syncState();

        // The adapter reports row taps back to this activity's onItemClick and starts with the
        // seven entries built by NavDrawer.
        drawerAdapter = new DrawerAdapter(getContext());
        drawerAdapter.setClickListener(this);
        drawerAdapter.setNewData(NavDrawer());
        drawerLV.setAdapter(drawerAdapter);
    }
    //endregion

    //region Navigation-Drawer Procedure
    private List<NavDrawerModel> NavDrawer()
    {
        // Each id set here must match a case in onItemClick, e.g. id 4 "Messages" leads to
        // openMessagesFragment(0); entries are added with ids 1 to 7 in order.
        List<NavDrawerModel> list = new ArrayList<>();

        NavDrawerModel homeDrawer = new NavDrawerModel();
        homeDrawer.id = 1;
        homeDrawer.item = "Home";
        list.add(homeDrawer);

        NavDrawerModel my_blogDrawer = new NavDrawerModel();
        my_blogDrawer.id = 2;
        my_blogDrawer.item = "My Blog";
        list.add(my_blogDrawer);

        NavDrawerModel public_blogDrawer = new NavDrawerModel();
        public_blogDrawer.id = 3;
        public_blogDrawer.item = "Public Blog";
        list.add(public_blogDrawer);

        NavDrawerModel messagesDrawer = new NavDrawerModel();
        messagesDrawer.id = 4;
        messagesDrawer.item = "Messages";
        list.add(messagesDrawer);

        NavDrawerModel resourcesDrawer = new NavDrawerModel();
        resourcesDrawer.id = 5;
        resourcesDrawer.item = "Resources";
        list.add(resourcesDrawer);

        NavDrawerModel eventsDrawer = new NavDrawerModel();
        eventsDrawer.id = 6;
        eventsDrawer.item = "Events";
        list.add(eventsDrawer);

        NavDrawerModel settingsDrawer = new NavDrawerModel();
        settingsDrawer.id = 7;
        settingsDrawer.item = "Settings";
        list.add(settingsDrawer);

        return list;
    }
    //endregion

    //region Drawer Procedure
    public void drawer()
    {
        // Toggles the start-side drawer: an open drawer is closed and a closed one is opened.
        if (drawer_layout.isDrawerOpen(GravityCompat.START))
            drawer_layout.closeDrawer(GravityCompat.START);
        else
            drawer_layout.openDrawer(GravityCompat.START);
    }
    //endregion

    //region Back Press Procedure
    @Override
    public void onBackPressed() {

        // Back first closes an open drawer, and only with the drawer closed does the activity's
        // normal back handling run.
        if (drawer_layout.isDrawerOpen(GravityCompat.START))
            drawer_layout.closeDrawer(GravityCompat.START);
        else
        super.onBackPressed();
    }
    //endregion

    //region Server Procedure
    @Override
    protected void onStart()
    {
        super.onStart();
        // Registered only between onStart and onStop, so a User.UserResponse posted while the
        // activity is stopped is not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop()
    {
        // Pairs with the register in onStart; EventBus throws if the same subscriber registers
        // twice, so this keeps each start cycle clean.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe
    public void onResponse(User.UserResponse response)
    {
        // The response body is read as a SingleTransformer, and its status flag picks the branch.
        SingleTransformer singleTransformer = response.getData(SingleTransformer.class);

        if (singleTransformer.status)
        {
            // On success the data is cast to UserModel; any other payload type throws
            // ClassCastException.
            UserModel userModel = (UserModel) singleTransformer.data;
            loadData(userModel);
        }
        else
        {
            Snackbar snackbar;
            // On failure the server's msg is shown as a short, left-aligned, full-width error
            // snackbar.
            snackbar = Snackbar.with(getContext(), null)
                    .type(Type.ERROR)
                    .message(singleTransformer.msg)
                    .duration(Duration.SHORT)
                    .fillParent(true)
                    .textAlign(Align.LEFT);
            snackbar.show();
        }


    }
    //endregion

    //region Navigation-Drawer Interface
    @Override
    public void onItemClick(NavDrawerModel item)
    {
        // The drawer closes before the switch so the new content is visible; an id outside 1 to 7
        // only closes it.
        drawer_layout.closeDrawer(GravityCompat.START);

        switch (item.id)
        {
            case 1:
                openHomeFragment();
                break;

            case 2:
                openMyBlog2Fragment();
                break;

            case 3:
                openPublicBlog2Fragment();
                break;

            case 4:
                openMessagesFragment(0);
                break;

            case 5:
                openResourcesFragment();
                break;

            case 6:
                openEventsFragment();
                break;

            case 7:
                openSettingsFragment();
                break;

            default:
                break;
        }
    }
    //endregion

    //region Component Listener
    @OnClick(R.id.menuBTN) void menuBTNOnClicked ()
    {
        // Same toggle as drawer(): opens the drawer when closed and closes it when open.
        drawer();
    }

    @OnClick(R.id.profileBTN) void profileBTNOnClicked ()
    {
        // Opens the profile screen on its "mentor" route, which Profile2Activity maps to the
        // mentor profile fragment.
        startProfile2Activity("mentor", 0);
    }
    //endregion

    //region Layout
    @Override
    public int onLayoutSet() { return R.layout.activity_mentor; }
    //endregion
}

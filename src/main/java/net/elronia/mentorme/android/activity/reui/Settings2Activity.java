/*
 * Hosts one settings fragment picked by route: edit profile, change password, about or
 * notifications, with edit profile as the fallback for unlisted routes. In onViewReady the
 * layout's back button is wired to this activity's onClick, which runs the normal back handling.
 */
package net.elronia.mentorme.android.activity.reui;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import net.elronia.mentorme.R;
import net.elronia.mentorme.android.fragment.NotificationFragment;
import net.elronia.mentorme.android.fragment.reui_mm.settings.About2Fragment;
import net.elronia.mentorme.android.fragment.reui_mm.settings.ChangePassword2Fragment;
import net.elronia.mentorme.android.fragment.reui_mm.settings.UpdateProfile2Fragment;
import net.elronia.mentorme.android.route.RouteActivity;

public class Settings2Activity extends RouteActivity
    implements View.OnClickListener
{
    //region Instance
    public static final String TAG = Settings2Activity.class.getName();
    //endregion

    //region Bind-view
    @BindView(R.id.activityBackBTN)
    View activityBackBTN;
    @BindView(R.id.activityTitleTXT)
    TextView activityTitleTXT;
    //endregion

    //region Procedure
    @Override
    public void onViewReady()
    {
        // component listener
        activityBackBTN.setOnClickListener(this);

    }

    @Override
    public void initialFragment(String route, String fragments) {
        // Both "edit" and any unlisted route open the profile editor with the bundle's "type"
        // string; a null route throws in the string switch.
        switch (fragments) {
            case "edit":
                openEditProfileFragment(getFragmentBundle().getString("type"));
                break;

            case "password":
                openChangePasswordFragment();
                break;

            case "about":
                openAboutFragment();
                break;

            case "notification":
                openNotificationFragment();
                break;

            default:
                openEditProfileFragment(getFragmentBundle().getString("type"));
                break;
        }
    }
    //endregion

    //region Open Fragment Procedure
    public void openChangePasswordFragment() { switchFragment(ChangePassword2Fragment.newInstance()); }
    public void openEditProfileFragment(String type) { switchFragment(UpdateProfile2Fragment.newInstance(getFragmentBundle().getString("type"))); }
    public void openAboutFragment() { switchFragment(About2Fragment.newInstance()); }
    public void openNotificationFragment() { switchFragment(NotificationFragment.newInstance()); }
    //endregion

    //region Component Listener
    @Override
    public void onClick(View v)
    {
        // Only the back button is handled here; clicks from any other view routed to this listener
        // do nothing.
        switch (v.getId())
        {
            case R.id.activityBackBTN:
                // The on-screen back button behaves exactly like the system back key.
                onBackPressed();
                break;

        }

    }
    //endregion

    //region Layout
    @Override
    public int onLayoutSet() {
        return R.layout.activity_settings2;
    }
    //endregion

}

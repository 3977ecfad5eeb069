/*
 * Hosts one event screen at a time. The route key picks a raffle-code, scan or exhibitors fragment
 * for the event id carried in the fragment bundle, and any other key gets a default fragment; the
 * choice is handed to switchFragment. Two bound header views are exposed through getters so hosted
 * fragments can update them.
 */
package net.elronia.mentorme.android.activity.reui;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import net.elronia.mentorme.R;
import net.elronia.mentorme.android.fragment.DefaultFragment;
import net.elronia.mentorme.android.fragment.reui_mm.events.ExhibitorsFragment;
import net.elronia.mentorme.android.fragment.reui_mm.events.RaffleCodesFragment;
import net.elronia.mentorme.android.fragment.reui_mm.events.ScanFragment;
import net.elronia.mentorme.android.route.RouteActivity;

public class EventsActivity extends RouteActivity {
    public static final String TAG = EventsActivity.class.getName();
    /**
     * These fields are package-visible so EventsActivity_ViewBinding can assign them from the
     * activity_events layout and clear them again on unbind.
     */
    @BindView(R.id.completionRateTXT)
    TextView completionTXT;
    @BindView(R.id.activityIconBTN)
    View activityIconBTN;
    @BindView(R.id.entryCountTXT)
    TextView entryCountTXT;

    @Override
    public void onViewReady() {}

    @Override
    public void initialFragment(String condition, String key) {
        // The key is switched on as a String, so it must not be null. Bundle.getInt gives 0 when
        // "eventID" is absent.
        switch (key){
            case ("raffle"): {
                openRaffleCodeFragment(getFragmentBundle().getInt("eventID"));
                break;
            }
            case ("scan"): {
                openScanFragment(getFragmentBundle().getInt("eventID"));
                break;
            }
            case ("exhibitors"): {
                openExhibitorsFragment(getFragmentBundle().getInt("eventID"));
                break;
            }
            default: {
                openDefaultFragment();
            }
        }
    }

    /**
     * Returns the view bound to activityIconBTN; there is no separate raffle button field.
     */
    public View raffleBTN(){
        return activityIconBTN;
    }

    public TextView entryCountTXT(){
        return entryCountTXT;
    }

    public void openDefaultFragment() {
        switchFragment(DefaultFragment.newInstance());
    }

    public void openScanFragment(int id){
        switchFragment(ScanFragment.newInstance(id));
    }

    public void openRaffleCodeFragment(int id){
        switchFragment(RaffleCodesFragment.newInstance(id));
    }

    public void openExhibitorsFragment(int id){
        switchFragment(ExhibitorsFragment.newInstance(id));
    }

    @Override
    public int onLayoutSet() {
        return R.layout.activity_events;
    }

}

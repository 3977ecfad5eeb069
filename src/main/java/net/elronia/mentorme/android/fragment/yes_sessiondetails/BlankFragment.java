/*
 * Shows an email field and a request button, and tapping the button shows a short toast. The
 * fragment registers with the default EventBus between onStart and onStop, and onClick is its only
 * method marked with @Subscribe.
 */
package net.elronia.mentorme.android.fragment.yes_sessiondetails;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import net.elronia.mentorme.R;
import net.elronia.mentorme.android.activity.YesSessionActivity;
import net.elronia.mentorme.vendor.android.base.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BlankFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.emailET)
    EditText emailET;
    @BindView(R.id.requestBTN)
    TextView requestBTN;

    private YesSessionActivity yesSessionActivity;

    public static final String TAG = BlankFragment.class.getName();

    @Override
    public int onLayoutSet() {
        return R.layout.fragment_blank;
    }

    @Override
    public void onViewReady() {
        // The cast requires a YesSessionActivity host and throws ClassCastException for any other.
        yesSessionActivity = (YesSessionActivity) getContext();
        requestBTN.setOnClickListener(this);
    }

    public static BlankFragment newInstance() {
        return new BlankFragment();
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe
    @Override
    public void onClick(View v) {
        // Only the request button is wired to this listener, and the id check keeps any other view
        // passed in from showing the toast.
        if(v.getId() == R.id.requestBTN) {
            Toast.makeText(getContext(), "a", Toast.LENGTH_SHORT).show();
        }
    }
}

/*
 * A confirmation screen shown inside RegistrationActivity. onViewReady titles the host and makes
 * this fragment the okay button's listener, and the click finishes the whole host activity instead
 * of popping back to an earlier fragment.
 */
package net.elronia.mentorme.android.fragment.registration;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import net.elronia.mentorme.R;
import net.elronia.mentorme.android.activity.RegistrationActivity;
import net.elronia.mentorme.vendor.android.base.BaseFragment;

/**
 * Tells the user a forgot-password request was sent; okay closes the registration screens and
 * returns to the login screen.
 */
public class SuccessRequestFragment extends BaseFragment implements View.OnClickListener {

    public static final String TAG = SuccessRequestFragment.class.getName();

    @BindView(R.id.okayBTN)
    TextView okayBTN;

    private RegistrationActivity registrationActivity;

    public static SuccessRequestFragment newInstance() {
        return new SuccessRequestFragment();
    }

    @Override
    public int onLayoutSet() {
        return R.layout.fragment_success_request;
    }

    @Override
    public void onViewReady() {
        // The cast requires a RegistrationActivity host; under any other activity this line throws
        // ClassCastException.
        registrationActivity = (RegistrationActivity) getContext();
        registrationActivity.setTitle("Request Sent");
        okayBTN.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only okayBTN is given this listener, so any other id falls through and does nothing.
        switch (v.getId()) {
            case R.id.okayBTN:
                registrationActivity.finish();
                break;
        }
    }
}

/*
 * Lets a user ask for a password reset by e-mail address inside the registration activity.
 * onViewReady casts the host context to RegistrationActivity and wires the request button. A click
 * sends the typed address through Auth.getDefault().forgotPassword, and the reply arrives later as
 * an EventBus event handled by onResponse. A true status moves the activity to its success screen;
 * otherwise the server message is shown in an error snackbar, and any email field errors are
 * attached to the input. The fragment is registered only between onStart and onStop, so a reply
 * posted while it is stopped does not reach onResponse.
 */
package net.elronia.mentorme.android.fragment.registration;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.chootdev.csnackbar.Align;
import com.chootdev.csnackbar.Duration;
import com.chootdev.csnackbar.Snackbar;
import com.chootdev.csnackbar.Type;

import net.elronia.mentorme.R;
import net.elronia.mentorme.android.activity.RegistrationActivity;
import net.elronia.mentorme.server.request.Auth;
import net.elronia.mentorme.vendor.android.base.BaseFragment;
import net.elronia.mentorme.vendor.server.transformer.BaseTransformer;
import net.elronia.mentorme.vendor.server.util.ErrorResponseManger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ForgotFragment extends BaseFragment implements View.OnClickListener {
    public static final String TAG = ForgotFragment.class.getName();

    @BindView(R.id.emailET)
    EditText emailET;

    @BindView(R.id.requestBTN)
    TextView requestBTN;

    private RegistrationActivity registrationActivity;

    public static ForgotFragment newInstance() {
        return new ForgotFragment();
    }

    @Override
    public int onLayoutSet() {
        return R.layout.fragment_forgot2;
    }

    @Override
    public void onViewReady() {
        // The cast throws ClassCastException if any other activity hosts this fragment, and
        // onResponse later relies on this field being set.
        this.registrationActivity = (RegistrationActivity)getContext();
        this.requestBTN.setOnClickListener(this);
        this.registrationActivity.setTitle("Forgot Password");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration here is paired with unregister in onStop, so each register is matched;
        // EventBus throws if the same subscriber is registered twice.
        EventBus.getDefault().register(this);
    }
    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }
    @Subscribe
    public void onResponse(Auth.LogoutResponse response) {
        // The payload is read as a BaseTransformer, and its status flag alone decides between the
        // success screen and the error path.
        BaseTransformer data = response.getData(BaseTransformer.class);
        if (data.status) {
            registrationActivity.openSuccessFragment();
        } else {
            // The static calls set up one snackbar step by step with the server's msg text, so
            // show comes last.
            Snackbar.with(getContext(),null);
            Snackbar.type(Type.ERROR);
            Snackbar.message(data.msg);
            Snackbar.duration(Duration.SHORT);
            Snackbar.fillParent(true);
            Snackbar.textAlign(Align.LEFT);
            Snackbar.show();
            // Field errors are attached only when hasRequirements reports them;
            // ErrorResponseManger.first gets the email errors and the input they belong to.
            if (data.hasRequirements()) {
                ErrorResponseManger.first(this.emailET, data.errors.email);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.requestBTN:
                // The text is sent exactly as typed, with no trimming or empty check here; the
                // outcome comes back through onResponse.
                Auth.getDefault().forgotPassword(getContext(), emailET.getText().toString());
                break;
        }
    }
}

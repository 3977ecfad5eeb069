/*
 * Lets the user choose between a mentee and a mentor account during registration. onViewReady
 * wires the three buttons and applies the current choice by calling onClick, which recolours both
 * options and records the choice in type. Next passes the mode "edit" and type to
 * RegistrationActivity.startSettingsActivity. Because type is a State field, it survives
 * recreation of the fragment. The fragment also receives Auth.LoginResponse events between onStart
 * and onStop, but only logs their message.
 */
package net.elronia.mentorme.android.fragment.registration;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import icepick.State;

import net.elronia.mentorme.R;
import net.elronia.mentorme.android.activity.RegistrationActivity;
import net.elronia.mentorme.server.request.Auth;
import net.elronia.mentorme.vendor.android.base.BaseFragment;
import net.elronia.mentorme.vendor.server.transformer.BaseTransformer;
import net.elronia.mentorme.vendor.server.transformer.SingleTransformer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TypesFragment extends BaseFragment implements View.OnClickListener {
    public static final String TAG = TypesFragment.class.getName();

    @BindView(R.id.menteeBTN)
    View menteeBTN;

    @BindView(R.id.mentorBTN)
    View mentorBTN;

    @BindView(R.id.menteeTXT)
    TextView menteeTXT;

    @BindView(R.id.mentorTXT)
    TextView mentorTXT;

    @BindView(R.id.nextBTN)
    View nextBTN;

    private RegistrationActivity registrationActivity;

    /**
     * Saved and restored by Icepick; onViewReady keeps a restored "mentee" and sets "mentor"
     * otherwise.
     */
    @State
    String type;

    public static TypesFragment newInstance() {
        return new TypesFragment();
    }

    @Override
    public int onLayoutSet() {
        return R.layout.fragment_type;
    }

    @Override
    public void onViewReady() {
        // The cast throws ClassCastException unless a RegistrationActivity hosts this fragment;
        // the Next button depends on this field.
        this.registrationActivity = (RegistrationActivity)getContext();
        this.menteeBTN.setOnClickListener(this);
        this.mentorBTN.setOnClickListener(this);
        this.nextBTN.setOnClickListener(this);
        // The default is "mentor" even before the user taps, so Next always sends a valid type;
        // a restored "mentee" is shown chosen again.
        onClick("mentee".equals(this.type) ? menteeBTN : mentorBTN);
    }
    @Override
    public void onStart() {
        super.onStart();
        // Matched by unregister in onStop; registering the same subscriber twice makes EventBus
        // throw.
        EventBus.getDefault().register(this);
    }
    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }
    @Override
    public void onResume() {
        super.onResume();
        // The title is set on every resume, not once in onViewReady, so it is applied again
        // whenever this screen comes back to the front.
        this.registrationActivity.setTitle("Choose account");
    }
    @Subscribe
    public void onResponse(Auth.LoginResponse response) {
        // The payload is cast to SingleTransformer to read msg; this handler logs it and changes
        // no state.
        Log.e("Message",((SingleTransformer) response.getData(BaseTransformer.class)).msg);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.menteeBTN:
                // Both options are recoloured on each tap so only one looks chosen: the picked one
                // gets bg_pop_green with white text, the other bg_pop with colorPrimary.
                mentorBTN.setBackgroundResource(R.drawable.bg_pop);
                menteeBTN.setBackgroundResource(R.drawable.bg_pop_green);
                mentorTXT.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                menteeTXT.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                this.type = "mentee";
                Log.e(TAG, "onClick: " + this.type);
                break;
            case R.id.mentorBTN:
                mentorBTN.setBackgroundResource(R.drawable.bg_pop_green);
                menteeBTN.setBackgroundResource(R.drawable.bg_pop);
                mentorTXT.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                menteeTXT.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                this.type = "mentor";
                Log.e(TAG, "onClick: " + this.type);
                break;
            case R.id.nextBTN:
                // Sends the mode string "edit" together with whichever type was picked last.
                registrationActivity.startSettingsActivity("edit", this.type);
                break;

        }
    }
}

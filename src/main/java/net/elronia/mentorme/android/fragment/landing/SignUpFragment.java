/*
 * Collects a name, email, username and password plus a mentor or mentee choice, and sends them to
 * Auth as a register request. The two role buttons swap their colors and set the type field, which
 * defaults to mentor. The create button copies the inputs into the @State fields before sending.
 * The result returns as an EventBus event, received only between onStart and onStop: success
 * stores the user and token and opens the settings screen in edit mode, and failure shows an error
 * bar and marks the four inputs. Touching the scroll view hides the keyboard.
 */
package net.elronia.mentorme.android.fragment.landing;

import android.app.Activity;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.chootdev.csnackbar.Align;
import com.chootdev.csnackbar.Duration;
import com.chootdev.csnackbar.Snackbar;
import com.chootdev.csnackbar.Type;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.SignUpEvent;

import icepick.State;

import net.elronia.mentorme.R;
import net.elronia.mentorme.android.activity.RegistrationActivity;
import net.elronia.mentorme.config.Keys;
import net.elronia.mentorme.data.model.api.UserModel;
import net.elronia.mentorme.data.preference.UserData;
import net.elronia.mentorme.server.request.Auth;
import net.elronia.mentorme.vendor.android.base.BaseFragment;
import net.elronia.mentorme.vendor.android.java.ToastMessage;
import net.elronia.mentorme.vendor.server.request.APIRequest;
import net.elronia.mentorme.vendor.server.transformer.SingleTransformer;
import net.elronia.mentorme.vendor.server.util.ErrorResponseManger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SignUpFragment extends BaseFragment implements View.OnClickListener, View.OnTouchListener{

    public static final String TAG = SignUpFragment.class.getName();

    private static final String CONTACT_FORMAT = "(+63) [000] [000] [0000]";

    @BindView(R.id.nameET)
    EditText nameET;
    @BindView(R.id.emailET)
    EditText emailET;
    @BindView(R.id.userNameET)
    EditText userNameET;
    @BindView(R.id.passwordET)
    EditText passwordET;
    @BindView(R.id.createBTN)
    View createBTN;

    private APIRequest signUpRequest;

    /**
     * Saved across recreation by the generated Icepick class. The four text values are refreshed
     * from the inputs on each SignUP call, and type is set by the role buttons.
     */
    @State
    String email,username,name,password,type;

    @BindView(R.id.menteeBTN)
    View menteeBTN;
    @BindView(R.id.mentorTXT)
    TextView mentorTXT;
    @BindView(R.id.mentorBTN)
    View mentorBTN;
    @BindView(R.id.menteeTXT)
    TextView menteeTXT;
    @BindView(R.id.menteeRBTN)
    RadioButton menteeRBTN;
    @BindView(R.id.mentorRBTN)
    RadioButton mentorRBTN;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    private ErrorResponseManger errorResponseManger;
    private RegistrationActivity registrationActivity;

    public static SignUpFragment newInstance() {

        return new SignUpFragment();
    }

    @Override
    public int onLayoutSet() {
        return R.layout.fragment_sign_up;
    }

    @Override
    public void onViewReady() {

        // Requires a RegistrationActivity host, which is used for the title and for opening the
        // next screen.
        registrationActivity = (RegistrationActivity)getActivity();

        createBTN.setOnClickListener(this);
        nameET.setEnabled(true);
        emailET.setEnabled(true);

        menteeBTN.setOnClickListener(this);
        mentorBTN.setOnClickListener(this);

        scrollView.setOnTouchListener(this);

        // Sets the role before any button is pressed, so a user who never picks one registers as
        // mentor.
        type = "mentor";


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

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.createBTN:

                SignUP();
                Log.e("TYPE",type);
                break;

            // Highlights the mentee button in green with white text and reverts the mentor button,
            // so only one choice looks selected at a time.
            case R.id.menteeBTN:
                mentorBTN.setBackgroundResource(R.drawable.bg_pop);
                menteeBTN.setBackgroundResource(R.drawable.bg_pop_green);
                mentorTXT.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                menteeTXT.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                type = "mentee";
                Log.e(TAG,"onClick: "+type);
                break;

            case R.id.mentorBTN:
                mentorBTN.setBackgroundResource(R.drawable.bg_pop_green);
                menteeBTN.setBackgroundResource(R.drawable.bg_pop);
                mentorTXT.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                menteeTXT.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                type = "mentor";
                Log.e(TAG,"onClick: "+type);
                break;

        }
    }

    @Override
    public  void onResume(){
        super.onResume();


        // Sets the host's title each time this screen returns to the foreground.
        registrationActivity.setTitle("Sign up");
    }

    /**
     * Copies the current inputs into the state fields first, then builds and sends the request.
     * The authorization value is whatever token an earlier login stored, and the include parameter
     * is sent as info,date.
     */
    public void SignUP() {
        email = emailET.getText().toString();
        username = userNameET.getText().toString();
        name = nameET.getText().toString();
        password = passwordET.getText().toString();
        Auth.getDefault()
            .register(getContext())
            .addAuthorization(UserData.getString("authorization"))
                .addParameter(Keys.EMAIL, email)
                .addParameter(Keys.NAME, name)
                .addParameter(Keys.USERNAME, username)
                .addParameter(Keys.TYPE, type)
                .addParameter(Keys.PASSWORD, password)
                .addParameter(Keys.INCLUDE, "info,date")
                .showDefaultProgressDialog("Creating account...")
                .execute();
    }

    @Subscribe
    public void onResponse(Auth.SignUpResponse response) {

        SingleTransformer<UserModel> transformer = response.getData(SingleTransformer.class);

        // On success, the returned user and token replace whatever UserData held, so later
        // requests use the new account.
        if(transformer.status) {

            UserData.insert(transformer.data);
            UserData.insert("authorization", transformer.token);

            // The role passed on is this fragment's type field, not the type in the response.
            registrationActivity.startSettings2Activity("edit",type);

            ToastMessage.show(getActivity(), transformer.msg, ToastMessage.Status.SUCCESS);

            //AnswerData
            Answers.getInstance().logSignUp(new SignUpEvent()
                    .putMethod("Signup")
                    .putSuccess(true)
                    .putCustomAttribute("email ", transformer.data.email)
                    .putCustomAttribute("user_type", transformer.data.type));

        } else {

            // Uses the same static Snackbar sequence as the login screen, with show last.
            Snackbar.with(getContext(), null);
            Snackbar.type(Type.ERROR);
            Snackbar.message(transformer.msg);
            Snackbar.duration(Duration.SHORT);
            Snackbar.fillParent(true);
            Snackbar.textAlign(Align.LEFT);
            Snackbar.show();

            // Unlike login, errors here cover all four inputs, and each input shows only its first
            // message.
            if(transformer.hasRequirements()) {
                ErrorResponseManger.first(emailET, transformer.errors.email);
                ErrorResponseManger.first(passwordET, transformer.errors.password);
                ErrorResponseManger.first(nameET, transformer.errors.name);
                ErrorResponseManger.first(userNameET, transformer.errors.username);
            }
        }
    }

    public void hideKeyboard(View view) {
        InputMethodManager inputMethodManager =(InputMethodManager) getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Any touch on the scroll view hides the keyboard. Returning false leaves the touch
     * unconsumed, so scrolling still works.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        this.hideKeyboard(view);
        return false;
    }
}

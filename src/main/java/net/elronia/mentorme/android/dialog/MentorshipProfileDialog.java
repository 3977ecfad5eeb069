/*
 * Shows one user's profile in a full-window dialog, with a button that opens the chat for a
 * mentorship. onViewReady sends the profile request for id. The answer comes back through EventBus
 * as a User.UserResponse, and onResponse turns it into text, an avatar and a horizontal list of
 * expertise items, or into an error snackbar. Events reach the dialog only while it is registered
 * between onStart and onStop. The Icepick class in this package reads id and mentorshipID
 * directly, so those fields cannot be private.
 */
package net.elronia.mentorme.android.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chootdev.csnackbar.Align;
import com.chootdev.csnackbar.Duration;
import com.chootdev.csnackbar.Snackbar;
import com.chootdev.csnackbar.Type;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.elronia.mentorme.R;
import net.elronia.mentorme.android.adapter.reui.ExpertiseRecyclerViewAdapter;
import net.elronia.mentorme.android.route.RouteActivity;
import net.elronia.mentorme.data.model.api.ExpertiseModel;
import net.elronia.mentorme.data.model.api.UserModel;
import net.elronia.mentorme.server.request.User;
import net.elronia.mentorme.vendor.android.base.BaseDialog;
import net.elronia.mentorme.vendor.android.java.Log;
import net.elronia.mentorme.vendor.android.java.RecyclerPaddingDecoration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MentorshipProfileDialog extends BaseDialog implements View.OnClickListener {

    public static final String TAG = MentorshipProfileDialog.class.getName();

    /**
     * When this is null, the view button neither notifies anyone nor opens the chat.
     */
    private Callback callback;

    /**
     * The user whose profile is requested in onViewReady.
     */
    int id;

    /**
     * Passed to the chat screen when the view button is tapped.
     */
    int mentorshipID;

    @BindView(R.id.typeTXT)
    TextView typeTXT;

    @BindView(R.id.userNameTXT)
    TextView nameTXT;

    @BindView(R.id.locationTXT)
    TextView locationTXT;

    @BindView(R.id.bioTXT)
    TextView bioTXT;

    @BindView(R.id.activeTXT)
    TextView activeTXT;

    @BindView(R.id.ratingTXT)
    TextView ratingTXT;

    @BindView(R.id.cancelBTN)
    ImageView cancelBTN;

    @BindView(R.id.numRatingTXT)
    TextView numRatingTXT;

    @BindView(R.id.avatarCIV)
    ImageView avatarCIV;

    @BindView(R.id.starIV)
    ImageView starIV;

    @BindView(R.id.ratingLL)
    View ratingLL;

    @BindView(R.id.viewBTN)
    View viewBTN;

    @BindView(R.id.profileCON)
    View profileCON;

    @BindView(R.id.expertiseRV)
    RecyclerView expertiseRV;

    /**
     * Empty until the first successful response. After that it is never null, because a null
     * specialty is replaced with an empty string.
     */
    public String expertiseSTR = "";
    /**
     * A fixed-size list backed by the split array, which stays null until the first successful
     * response.
     */
    public List<String> items;
    private ExpertiseRecyclerViewAdapter expertiseRecyclerViewAdapter;
    private LinearLayoutManager linearLayoutManager;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;



    /**
     * The fields are set directly rather than through an arguments Bundle. Only id and
     * mentorshipID are carried across a recreation, by the Icepick save and restore, and callback
     * is not carried at all.
     */
    public static MentorshipProfileDialog newInstance(int id, int mentorshipID, Callback callback) {
        MentorshipProfileDialog mentorshipProfileDialog = new MentorshipProfileDialog();
        mentorshipProfileDialog.id = id;
        mentorshipProfileDialog.mentorshipID = mentorshipID;
        mentorshipProfileDialog.callback = callback;
        return mentorshipProfileDialog;
    }

    @Override
    public int onLayoutSet() {
        return R.layout.dialog_mentorship_profile;
    }

    @Override
    public void onViewReady() {
        // Fires the profile request; the result is handled later by onResponse, not returned here.
        User.getDefault().visitProfile(getContext(), id);

        cancelBTN.setOnClickListener(this);
        viewBTN.setOnClickListener(this);

    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop. EventBus throws if the same subscriber registers
        // twice with no unregister in between.
        EventBus.getDefault().register(this);
        setDialogMatchParent();
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * The Subscribe annotation gives no thread mode, so this runs on the posting thread. Because
     * it touches views directly, the response must be posted on the main thread.
     */
    @Subscribe
    public void onResponse(User.UserResponse response) {
        // getData receives the raw SingleTransformer class, so the UserModel type argument is not
        // checked at runtime.
        net.elronia.mentorme.vendor.server.transformer.SingleTransformer<UserModel> userModel = response.getData(net.elronia.mentorme.vendor.server.transformer.SingleTransformer.class);

        // On a failed status only the server message is shown. profileCON is made visible, and the
        // progress bar hidden, only on the success path.
        if (userModel.status) {
            // Only mentors get a location line. For any other type locationTXT is GONE, and every
            // other view is set exactly as in the mentor branch.
            if (userModel.data.type.equalsIgnoreCase("mentor")){
                locationTXT.setVisibility(View.VISIBLE);
                nameTXT.setVisibility(View.VISIBLE);
                bioTXT.setVisibility(View.VISIBLE);
                typeTXT.setVisibility(View.VISIBLE);
                activeTXT.setVisibility(View.VISIBLE);
                avatarCIV.setVisibility(View.VISIBLE);
                ratingLL.setVisibility(View.VISIBLE);
                starIV.setVisibility(View.VISIBLE);

            }else {
                locationTXT.setVisibility(View.GONE);
                nameTXT.setVisibility(View.VISIBLE);
                bioTXT.setVisibility(View.VISIBLE);
                typeTXT.setVisibility(View.VISIBLE);
                activeTXT.setVisibility(View.VISIBLE);
                avatarCIV.setVisibility(View.VISIBLE);
                ratingLL.setVisibility(View.VISIBLE);
                starIV.setVisibility(View.VISIBLE);
            }
            profileCON.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);

            nameTXT.setText(userModel.data.name);
            bioTXT.setText(userModel.data.description);
            // Values are concatenated as they come, so a rating of 4.5 with num_rating 12 shows
            // "Rating: 4.5" and "(12)".
            ratingTXT.setText("Rating: "+ userModel.data.rating);
            numRatingTXT.setText("("+userModel.data.num_rating+")");
            typeTXT.setText(userModel.data.type);
            locationTXT.setText("Location: " + userModel.data.city);
            activeTXT.setText(userModel.data.online_description);

            // data.info and info.data must be non-null here. A null avatar hands Picasso a null
            // path, which leaves the placeholder in place. fit() makes Picasso wait until
            // avatarCIV has been measured.
            Picasso.with(getContext()).load(userModel.data.info.data.avatar != null ? userModel.data.info.data.avatar.fullPath : null).placeholder(R.drawable.placeholder_avatar).centerCrop().fit().into(avatarCIV);

            // Replacing null with an empty string keeps the split below from failing on null.
            expertiseSTR = userModel.data.specialty != null ? userModel.data.specialty : "";

            // Splitting on commas with surrounding whitespace trimmed, "Sales , Marketing,IT"
            // gives ["Sales", "Marketing", "IT"]. An empty specialty gives one empty item, and so
            // does a null one.
            items = Arrays.asList(expertiseSTR.split("\\s*,\\s*"));
            // Runs on every successful response and builds the list again from items.
            setExpertiseList();
        }else {
            Snackbar.with(getContext(),null);
            Snackbar.type(Type.ERROR);
            Snackbar.message(userModel.msg);
            Snackbar.duration(Duration.SHORT);
            Snackbar.fillParent(true);
            Snackbar.textAlign(Align.LEFT);
            Snackbar.show();

        }

    }

    /**
     * Each call creates a new adapter and a horizontal layout manager, and fills the adapter
     * before attaching it to expertiseRV.
     */
    private void setExpertiseList(){
        expertiseRecyclerViewAdapter = new ExpertiseRecyclerViewAdapter(getContext());
        linearLayoutManager = new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false);
        expertiseRV.setLayoutManager(linearLayoutManager);

        expertiseRecyclerViewAdapter.setNewData(getExpertise());
        expertiseRV.addItemDecoration(new RecyclerPaddingDecoration(getContext(), 5));
        expertiseRV.setAdapter(expertiseRecyclerViewAdapter);
    }

    /**
     * Wraps each split piece in its own ExpertiseModel, keeping their order. For example,
     * ["Sales", "IT"] gives two models, an empty specialty still gives one model with empty text,
     * and a null items list gives an empty list.
     */
    private List<ExpertiseModel> getExpertise(){
        List<ExpertiseModel> expertiseModelList = new ArrayList<>();

        if (items != null){

            for (int x = 0; x < items.size(); x++) {
                ExpertiseModel expertiseModel = new ExpertiseModel();
                expertiseModel.expertise = items.get(x);
                expertiseModelList.add(expertiseModel);

            }
            Log.e("NOT NULL: ", "Expertise");
        }else {
            Log.e("NULL: ", "Expertise");
        }
        return expertiseModelList;
    }

    @Override
    public void onClick(View view) {
        // Views are told apart by id, and only cancelBTN and viewBTN were given this listener.
        switch (view.getId()) {
            case R.id.cancelBTN:
                dismiss();
                break;
            case R.id.viewBTN:
                // The callback is notified before the chat starts. The context is cast to
                // RouteActivity, so the dialog must be shown from that activity, or the cast
                // throws.
                if (callback != null) {
                    callback.onLoad();
                    ((RouteActivity)getContext()).startMentorshipChatActivity("chat", mentorshipID);
                }
                break;
        }

    }

    /**
     * Told that the mentorship chat is about to open, just before RouteActivity is asked to start
     * it.
     */
    public interface Callback {
        void onLoad();
    }
}

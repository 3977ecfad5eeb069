/*
 * Lets a user search for users by email, tick several of them, and hand each ticked user back to
 * the caller before closing. A search from the keyboard's search action or from the search button
 * sends a request through User. The result arrives on EventBus at onResponse, which fills or
 * extends the adapter's list. Ticking an item goes through onChecked, which keeps the create
 * button disabled and gray until at least one item is selected. Results reach the dialog only
 * between onStart and onStop, and the host must be a ChatActivity because onViewReady casts its
 * context.
 */
package net.elronia.mentorme.android.dialog;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import net.elronia.mentorme.R;
import net.elronia.mentorme.android.activity.ChatActivity;
import net.elronia.mentorme.android.adapter.AddMemberRecyclerViewAdapter;
import net.elronia.mentorme.data.model.api.UserModel;
import net.elronia.mentorme.server.request.User;
import net.elronia.mentorme.vendor.android.base.BaseDialog;
import net.elronia.mentorme.vendor.server.transformer.CollectionTransformer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Use the newInstance static method to create new instance of this dialog.
 */
public class CreateGroupChatAddMemberDialog extends BaseDialog implements View.OnClickListener, AddMemberRecyclerViewAdapter.ClickListener {

    public static final String TAG = CreateGroupChatAddMemberDialog.class.getName();

    @BindView(R.id.exitBTN) View exitBTN;

    @BindView(R.id.menteesRV) RecyclerView menteesRV;
    @BindView(R.id.gcCreateBTN) TextView gcCreateBTN;

    private AddMemberRecyclerViewAdapter addMemberRecyclerViewAdapter;
    private ChatActivity gcActivity;
    private LinearLayoutManager menteesLLM;

    @BindView(R.id.searchET) EditText searchET;
    @BindView(R.id.searchBTN) View searchBTN;

    private UserModel userModel;

    /**
     * Set only by newInstance; when it is null, pressing the create button does nothing and the
     * dialog stays open.
     */
    public Callback callback;

    public static CreateGroupChatAddMemberDialog newInstance (Callback callback) {

        CreateGroupChatAddMemberDialog dialog = new CreateGroupChatAddMemberDialog();
        dialog.callback = callback;

        return dialog;
    }

    @Override
    public void onViewReady() {
        exitBTN.setOnClickListener(this);

        setSearch();

        // Throws ClassCastException unless the dialog is hosted by a ChatActivity.
        gcActivity = (ChatActivity)getContext();

        gcCreateBTN.setOnClickListener(this);
        // Must come after setOnClickListener, which makes a view clickable again; the button stays
        // inert until onChecked finds a selection.
        gcCreateBTN.setClickable(false);
        gcCreateBTN.setBackgroundResource(R.color.gray);

        searchBTN.setOnClickListener(this);
        searchET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int keyCode, KeyEvent event) {
                // Only the IME search action starts a query; returning false for any other action
                // leaves it to the framework's default handling.
                if (keyCode == EditorInfo.IME_ACTION_SEARCH) {
                    // Queries the "email" field with the raw text as typed, even when empty; the
                    // result comes back later to onResponse.
                    User.getDefault().search(getContext(), "email", searchET.getText().toString());
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Gives the list a vertical LinearLayoutManager and the adapter, and registers this dialog for
     * the adapter's click and check events. It must run before any search result arrives, because
     * onResponse writes into this adapter.
     */
    private void setSearch(){
        menteesLLM = new LinearLayoutManager(getContext());
        addMemberRecyclerViewAdapter = new AddMemberRecyclerViewAdapter(getContext());
        menteesRV.setLayoutManager(menteesLLM);
        menteesRV.setAdapter(addMemberRecyclerViewAdapter);
        menteesRV.setNestedScrollingEnabled(false);
        addMemberRecyclerViewAdapter.setClickListener(this);
    }

    /**
     * Delivered only while registered on EventBus. A failed status leaves the current list
     * unchanged. When isNext is true the items form a further page and are appended; otherwise
     * they replace the list, so a new search for a different email clears the earlier rows.
     */
    @Subscribe
    public void onResponse(User.SearchResponse response) {
        CollectionTransformer apiResponse = response.getData(CollectionTransformer.class);


        if (apiResponse.status) {
            if(response.isNext())
            {
                addMemberRecyclerViewAdapter.addNewData(apiResponse.data);
            }
            else
            {
                addMemberRecyclerViewAdapter.setNewData(apiResponse.data);
            }

            int itemCount = addMemberRecyclerViewAdapter.getData().size();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with unregister in onStop so that each start registers exactly once; results that
        // arrive while the dialog is stopped are not delivered here.
        EventBus.getDefault().register(this);
        setDialogMatchParent();
    }

    @Override
    public void onStop () {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.exitBTN:
                dismiss();
                break;
            case R.id.gcCreateBTN:

                if(callback != null) {
                    // Walks the adapter's whole list and calls onSuccess once per checked user in
                    // list order, with the id turned into a string. For example, three ticked
                    // users produce three callbacks before the dismiss.
                    for (UserModel model : addMemberRecyclerViewAdapter.getData()) {
                        if (model.isChecked)
                            callback.onSuccess(model.name, String.valueOf(model.id),
                                    model.info.data.avatar.fullPath, model.specialty);
                    }

                    dismiss();
                }

                break;

            case R.id.searchBTN:
                // Runs the same query as the keyboard search action.
                User.getDefault().search(getContext(), "email", searchET.getText().toString());
                break;
        }
    }

    @Override
    public int onLayoutSet() {
        return R.layout.dialog_add_group_chat_member;
    }

    @Override
    public void onMenteeClick(UserModel userModel) {
    }

    /**
     * Called by the adapter when an item's check changes. After the adapter updates the selection
     * at position, the selected count sets the button: with 0 selected it is unclickable and gray,
     * with 1 or more it is clickable and primary-colored.
     */
    @Override
    public void onChecked(int position) {
        addMemberRecyclerViewAdapter.setSelected(position);
        gcCreateBTN.setClickable(addMemberRecyclerViewAdapter.getSelectedItemSize() > 0);
        gcCreateBTN.setBackgroundColor(
                ActivityCompat.getColor(getContext(),
                        addMemberRecyclerViewAdapter.getSelectedItemSize() > 0 ? R.color.colorPrimary : R.color.gray
                )
        );
    }

    /**
     * Receives the chosen members one call at a time; the dialog dismisses itself after the last
     * call.
     */
    public interface Callback {
        /**
         * Called once for each selected member, with that member's details.
         */
        void onSuccess(String userName, String selectedItems, String imageUrl, String userSpecialty);
    }
}

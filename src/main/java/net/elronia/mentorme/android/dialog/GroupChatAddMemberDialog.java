/*
 * Lets a user search for users by email, tick some of them, and add them to the existing chat
 * identified by chat_id. Searches go out through User and come back on EventBus to the
 * SearchResponse handler, which fills the adapter. Ticks go through onChecked, which enables the
 * add button only while something is selected. Pressing the button sends addParticipant through
 * Chat. The reply arrives at the SingleUserResponse handler, which shows a toast and, on success,
 * notifies the callback and closes. Both handlers receive events only between onStart and onStop,
 * and the host must be a ChatActivity.
 */
package net.elronia.mentorme.android.dialog;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import icepick.State;

import net.elronia.mentorme.R;
import net.elronia.mentorme.android.activity.ChatActivity;
import net.elronia.mentorme.android.adapter.AddMemberRecyclerViewAdapter;
import net.elronia.mentorme.data.model.api.UserModel;
import net.elronia.mentorme.server.request.Chat;
import net.elronia.mentorme.server.request.User;
import net.elronia.mentorme.vendor.android.base.BaseDialog;
import net.elronia.mentorme.vendor.android.java.Log;
import net.elronia.mentorme.vendor.android.java.ToastMessage;
import net.elronia.mentorme.vendor.server.transformer.CollectionTransformer;
import net.elronia.mentorme.vendor.server.transformer.SingleTransformer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Use the newInstance static method to create new instance of this dialog.
 */
public class GroupChatAddMemberDialog extends BaseDialog implements View.OnClickListener, AddMemberRecyclerViewAdapter.ClickListener {

    public static final String TAG = GroupChatAddMemberDialog.class.getName();


    /**
     * Kept across state saves by the matching Icepick injector under the key "keyWord".
     */
    @State
    String keyWord;
    @BindView(R.id.exitBTN) View exitBTN;

    @BindView(R.id.menteesRV) RecyclerView menteesRV;
    @BindView(R.id.gcCreateBTN) TextView gcCreateBTN;

    private AddMemberRecyclerViewAdapter addMemberRecyclerViewAdapter;
    private ChatActivity gcActivity;
    private LinearLayoutManager menteesLLM;

    @BindView(R.id.searchET) EditText searchET;
    @BindView(R.id.searchBTN) ImageView searchBTN;

    /**
     * The chat that the selected users are added to; it is set only by newInstance.
     */
    private int chat_id;
    private Callback callback;

    public static GroupChatAddMemberDialog newInstance (int chat_id, Callback listener) {
        GroupChatAddMemberDialog dialog = new GroupChatAddMemberDialog();
        dialog.chat_id = chat_id;
        dialog.callback = listener;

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
                if (keyCode == EditorInfo.IME_ACTION_SEARCH) {
                    // Only the IME search action queries the "email" field with the raw text.
                    // Other actions return false and are left to default handling.
                    User.getDefault().search(getContext(), "email", searchET.getText().toString());
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Wires the list to a vertical layout manager and the adapter, and registers this dialog for
     * its click and check events. This must happen before any search result arrives, because the
     * handler writes into this adapter.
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
     * A failed status leaves the list untouched. When isNext is true the page is appended;
     * otherwise it replaces the whole list, so a fresh search drops earlier rows.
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


    /**
     * On success the server message is shown as a success toast. The callback is notified and the
     * dialog dismissed only when a callback was given; otherwise the dialog stays open. On failure
     * the message is shown as a failure toast and the dialog stays open, so the user can press the
     * button again.
     */
    @Subscribe
    public void onResponse(Chat.SingleUserResponse response) {
        SingleTransformer apiResponse = response.getData(SingleTransformer.class);

        if (apiResponse.status) {
            ToastMessage.show(getActivity(), apiResponse.msg, ToastMessage.Status.SUCCESS);
            if(callback != null) {
                callback.onSuccess();
                dismiss();
            }
        }
        else {
            ToastMessage.show(getActivity(), apiResponse.msg, ToastMessage.Status.FAILED);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with unregister in onStop so that each start registers once; replies that arrive
        // while the dialog is stopped are not delivered here.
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
                // Sends whatever the adapter reports as selected for chat_id. The dialog stays
                // open until the reply reaches the SingleUserResponse handler.
                Chat.getDefault().addParticipant(getContext(), chat_id, addMemberRecyclerViewAdapter.getSelectedItems());
                break;

            case R.id.searchBTN:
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

    @Override
    public void onChecked(int position) {
        addMemberRecyclerViewAdapter.setSelected(position);

        // Logs the current selection under the tag "SELECTED" on each check change.
        Log.e("SELECTED", addMemberRecyclerViewAdapter.getSelectedItems());

        // With 0 selected the button is unclickable and gray; with 1 or more it is clickable and
        // primary-colored.
        gcCreateBTN.setClickable(addMemberRecyclerViewAdapter.getSelectedItemSize() > 0);
        gcCreateBTN.setBackgroundColor(
                ActivityCompat.getColor(getContext(),
                        addMemberRecyclerViewAdapter.getSelectedItemSize() > 0 ? R.color.colorPrimary : R.color.gray
                )
        );
    }

    /**
     * Notified once after the server reports that the members were added, just before the dialog
     * dismisses itself.
     */
    public interface Callback {
        void onSuccess();
    }
}

/*
 * Hosts the group chat screens under a shared header with a back button and an info button.
 * RouteActivity passes a path and bundle to initialFragment, which opens the chat, edit or create
 * fragment. ChatActivity_ViewBinding fills the header fields, and onViewReady then attaches this
 * activity as their click listener. Fragments call hideInfo and openInfo to show or hide the info
 * button for their screen.
 */
package net.elronia.mentorme.android.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import net.elronia.mentorme.R;
import net.elronia.mentorme.android.fragment.chat.ChatChangeNameFragment;
import net.elronia.mentorme.android.fragment.chat.ChatCreateFragment;
import net.elronia.mentorme.android.fragment.chat.ChatEditFragment;
import net.elronia.mentorme.android.fragment.chat.ChatFragment;
import net.elronia.mentorme.android.route.RouteActivity;

public class ChatActivity extends RouteActivity implements View.OnClickListener {


    public static final String TAG = ChatActivity.class.getName();

    /**
     * These fields are package-private so that ChatActivity_ViewBinding, in the same package, can
     * assign them directly.
     */
    @BindView(R.id.activityBackBTN)
    View activityBackBTN;
    @BindView(R.id.activityTitleTXT)
    TextView activityTitleTXT;
    @BindView(R.id.infoBTN)
    ImageView infoBTN;

    @Override
    public int onLayoutSet() {
        return R.layout.activity_group_chat;
    }

    @Override
    public void onViewReady() {
        // This dereferences the bound fields, so it depends on the binding having run before
        // onViewReady.
        activityBackBTN.setOnClickListener(this);
        infoBTN.setOnClickListener(this);
    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void initialFragment(String type, String path) {

        // An unknown path opens nothing, and a null path throws NullPointerException.
        switch (path) {
            case "chat":
                openChatFragment(getFragmentBundle().getInt("chat_id"));
                break;
            case "edit_chat":
                openEditChatFragment(getFragmentBundle().getInt("chat_id"));
                break;
            case "create_chat":
                openCreateChatFragment();
                break;

        }
    }

    public void openChatFragment(int id) {
        switchFragment(ChatFragment.newInstance(id));
    }

    public void openEditChatFragment(int id) {
        switchFragment(ChatEditFragment.newInstance(id));
    }

    /**
     * Nothing in this class calls this method, so fragments must call it to rename a chat.
     */
    public void openChangeChatNameFragment(int id) {
        switchFragment(ChatChangeNameFragment.newInstance(id));
    }

    public void openCreateChatFragment() {
        switchFragment(ChatCreateFragment.newInstance());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.activityBackBTN:
                onBackPressed();
                break;
            case R.id.infoBTN:
                // This reads the same "chat_id" that opened the activity, so info edits the
                // current chat; if the key is absent, getInt gives 0.
                openEditChatFragment(getFragmentBundle().getInt("chat_id"));
                break;
        }
    }

    public void hideInfo() {
        // GONE also removes the button from layout, so the header reflows and does not keep a
        // blank space.
        infoBTN.setVisibility(View.GONE);
    }

    public void openInfo() {
        infoBTN.setVisibility(View.VISIBLE);
    }
}

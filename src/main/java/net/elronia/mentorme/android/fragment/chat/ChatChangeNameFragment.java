/*
 * Lets the user rename one existing chat. The chat id is set once by newInstance and kept across
 * recreation by the Icepick state. When the view is ready, the fragment asks Chat for the chat's
 * detail, and the reply, delivered over EventBus, fills the name field. Save sends the edited name
 * with the same id, and a successful update reply hands control back to the activity's edit-chat
 * screen.
 */
package net.elronia.mentorme.android.fragment.chat;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chootdev.csnackbar.Align;
import com.chootdev.csnackbar.Duration;
import com.chootdev.csnackbar.Snackbar;
import com.chootdev.csnackbar.Type;

import icepick.State;

import net.elronia.mentorme.R;
import net.elronia.mentorme.android.activity.ChatActivity;
import net.elronia.mentorme.data.model.api.ChatModel;
import net.elronia.mentorme.server.request.Chat;
import net.elronia.mentorme.vendor.android.base.BaseFragment;
import net.elronia.mentorme.vendor.android.java.ToastMessage;
import net.elronia.mentorme.vendor.server.transformer.SingleTransformer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ChatChangeNameFragment extends BaseFragment
        implements View.OnClickListener {

    public static final String TAG = ChatChangeNameFragment.class.getName();

    @State
    int chat_id;

    @BindView(R.id.groupNameET)
    EditText groupNameET;

    @BindView(R.id.clearBTN)
    ImageView cleaeBTN;

    @BindView(R.id.saveBTN)
    TextView saveBTN;

    private ChatActivity chatActivity;

    public static ChatChangeNameFragment newInstance(int chatID) {
        ChatChangeNameFragment v = new ChatChangeNameFragment();
        v.chat_id = chatID;
        return v;
    }

    @Override
    public int onLayoutSet() {
        return R.layout.fragment_edit_chat_name;
    }

    @Override
    public void onViewReady() {
        // The host must be a ChatActivity, since any other context makes this cast throw; onResume
        // and the update reply both use the stored reference.
        chatActivity = (ChatActivity) getContext();

        cleaeBTN.setOnClickListener(this);
        saveBTN.setOnClickListener(this);

        chatActivity.setTitle("Group name");
        dd("chatID: " + chat_id);
        // The reply comes back as a ChatDetailResponse event, handled below, and reaches this
        // fragment only while it is registered between onStart and onStop.
        Chat.getDefault().detail(getContext(), chat_id);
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
    public void onResume() {
        super.onResume();
        chatActivity.hideInfo();
    }

    @Subscribe
    public void onResponse(Chat.UpdateChatResponse response) {
        SingleTransformer transformer = response.getData(SingleTransformer.class);
        if (transformer.status) {
            ToastMessage.show(getActivity(), transformer.msg, ToastMessage.Status.SUCCESS);
            groupNameET.setText("");
            chatActivity.openEditChatFragment(chat_id);
        } else {
            Snackbar.with(getContext(), null);
            Snackbar.type(Type.ERROR);
            Snackbar.message(transformer.msg);
            Snackbar.duration(Duration.SHORT);
            Snackbar.fillParent(true);
            Snackbar.textAlign(Align.LEFT);
            Snackbar.show();
        }
    }

    @Subscribe
    public void onResponse(Chat.ChatDetailResponse response) {
        SingleTransformer<ChatModel> transformer = response.getData(SingleTransformer.class);
        if (transformer.status) {
            groupNameET.setText(transformer.data.title);
        } else {
            ToastMessage.show(getActivity(), transformer.msg, ToastMessage.Status.FAILED);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.clearBTN:
                groupNameET.getText().clear();
                break;
            case R.id.saveBTN:
                Chat.getDefault().editChatName(getContext(),
                        groupNameET.getText().toString(),
                        chat_id);
                break;
            default:
                break;
        }
    }
}

/*
 * Shows and edits one group chat's settings: the moderator and member lists, the chat name, the
 * banner image and leaving the chat. onViewReady sets up both list adapters and the click
 * listeners, then requests the chat detail. refreshList requests both lists; onResume,
 * pull-to-refresh, each participant action and the onSuccess callback all call it. Requests go out
 * through Chat and come back as EventBus events to the onResponse overloads, which receive them
 * only between onStart and onStop. chat_id comes from newInstance or restored state, and it is
 * passed to every request and dialog that needs the chat.
 */
package net.elronia.mentorme.android.fragment.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chootdev.csnackbar.Align;
import com.chootdev.csnackbar.Duration;
import com.chootdev.csnackbar.Snackbar;
import com.chootdev.csnackbar.Type;
import com.squareup.picasso.Picasso;

import icepick.State;

import java.io.File;

import net.elronia.mentorme.R;
import net.elronia.mentorme.android.activity.ChatActivity;
import net.elronia.mentorme.android.adapter.GroupChatMemberRecyclerViewAdapter;
import net.elronia.mentorme.android.adapter.GroupChatModeratorRecyclerViewAdapter;
import net.elronia.mentorme.android.dialog.ConfirmationDialog;
import net.elronia.mentorme.android.dialog.GroupChatAddMemberDialog;
import net.elronia.mentorme.android.dialog.ImagePickerDialog;
import net.elronia.mentorme.android.dialog.ProfileDialog;
import net.elronia.mentorme.data.model.api.ChatModel;
import net.elronia.mentorme.data.model.api.ChatUserModel;
import net.elronia.mentorme.data.preference.UserData;
import net.elronia.mentorme.server.request.Chat;
import net.elronia.mentorme.vendor.android.base.BaseFragment;
import net.elronia.mentorme.vendor.android.java.ToastMessage;
import net.elronia.mentorme.vendor.server.transformer.CollectionTransformer;
import net.elronia.mentorme.vendor.server.transformer.SingleTransformer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ChatEditFragment extends BaseFragment implements View.OnClickListener,GroupChatMemberRecyclerViewAdapter.ClickListener, ImagePickerDialog.ImageCallback, GroupChatModeratorRecyclerViewAdapter.ClickListener, SwipeRefreshLayout.OnRefreshListener, GroupChatAddMemberDialog.Callback {

    /**
     * Used as the fragment-manager tag for the leave confirmation and profile dialogs.
     */
    public static final String TAG = ChatEditFragment.class.getName();
    /**
     * Set by casting the context in onViewReady, so the host must be a ChatActivity. onResume,
     * onClick and the leave handler all dereference it, so they rely on onViewReady having already
     * run.
     */
    private ChatActivity chatActivity;

    public static ChatEditFragment newInstance(int chat_id) {
        ChatEditFragment fragment = new ChatEditFragment();
        fragment.chat_id = chat_id;
        return fragment;
    }

    @Override
    public int onLayoutSet() {
        return R.layout.fragment_edit_chat;
    }



    @BindView(R.id.editMenteesRV)
    RecyclerView editMenteesRV;
    @BindView(R.id.editChatModeratorRV)
    RecyclerView editChatModeratorRV;
    @BindView(R.id.addMemberBTN)
    LinearLayout addMemberBTN;
    @BindView(R.id.groupNameBTN)
    LinearLayout groupNameBTN;
    @BindView(R.id.addBannerBTN)
    ImageView addBannerBTN;
    @BindView(R.id.groupNameTXT)
    TextView groupNameTXT;
    @BindView(R.id.leaveBTN)
    TextView leaveBTN;
    @BindView(R.id.editChatSRL)
    SwipeRefreshLayout editChatSRL;


    @State
    File file;
    @State
    int chat_id;
    /**
     * Layout manager for the moderator list; menteesLLM below serves the member list.
     */
    private LinearLayoutManager layoutManager;
    private GroupChatModeratorRecyclerViewAdapter groupChatModeratorRecyclerViewAdapter;
    private GroupChatMemberRecyclerViewAdapter groupChatMemberRecyclerViewAdapter;
    private LinearLayoutManager menteesLLM;



    @Override
    public void onViewReady() {

        chatActivity = (ChatActivity) getContext();
        setModerator();
        setMembers();
        groupNameBTN.setOnClickListener(this);
        addMemberBTN.setOnClickListener(this);
        addBannerBTN.setOnClickListener(this);
        leaveBTN.setOnClickListener(this);

        editChatSRL.setOnRefreshListener(this);
        editChatSRL.setColorSchemeResources(R.color.colorPrimary);

        Chat.getDefault().detail(getContext(),chat_id);


    }

    /**
     * The two list requests run independently. Their results arrive separately as
     * CollectionMemberResponse and CollectionModeratorResponse.
     */
    private void refreshList() {
        Chat.getDefault().allMember(getContext(),chat_id,editChatSRL);
        Chat.getDefault().allModerator(getContext(),chat_id,editChatSRL);

    }

    @Override
    public void onResume() {
        super.onResume();
        chatActivity.setTitle("Chat Settings");
        chatActivity.hideInfo();
        refreshList();
    }

    private void setMembers() {
        menteesLLM = new LinearLayoutManager(getContext());
        groupChatMemberRecyclerViewAdapter= new GroupChatMemberRecyclerViewAdapter(getContext());
        editMenteesRV.setLayoutManager(menteesLLM);
        editMenteesRV.setAdapter(groupChatMemberRecyclerViewAdapter);
        editMenteesRV.setNestedScrollingEnabled(false);
        // Makes this fragment the receiver of the member adapter's row actions, such as promote,
        // remove and avatar taps.
        groupChatMemberRecyclerViewAdapter.setClickListener(this);
    }

    private void setModerator() {
        layoutManager = new LinearLayoutManager(getContext());
        groupChatModeratorRecyclerViewAdapter = new GroupChatModeratorRecyclerViewAdapter(getContext());
        editChatModeratorRV.setLayoutManager(layoutManager);
        editChatModeratorRV.setAdapter(groupChatModeratorRecyclerViewAdapter);
        editChatModeratorRV.setNestedScrollingEnabled(false);
        groupChatModeratorRecyclerViewAdapter.setClickListener(this);
    }

    @Subscribe
    public void onResponse(Chat.CollectionModeratorResponse response) {
        CollectionTransformer data = response.getData(CollectionTransformer.class);
        if (data.status) {
            if (response.isNext()) {
                groupChatModeratorRecyclerViewAdapter.addNewData(data.data);
            } else {
                groupChatModeratorRecyclerViewAdapter.setNewData(data.data);
            }

            groupChatModeratorRecyclerViewAdapter.getData().size();
        }
    }

    @Subscribe
    public void onResponse(Chat.CollectionMemberResponse response) {
        CollectionTransformer data = response.getData(CollectionTransformer.class);
        if (data.status) {
            if (response.isNext()) {
                groupChatMemberRecyclerViewAdapter.addNewData(data.data);
            } else {
                groupChatMemberRecyclerViewAdapter.setNewData(data.data);
            }

            groupChatMemberRecyclerViewAdapter.getData().size();
        }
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
            case R.id.addBannerBTN: {
                ImagePickerDialog.newInstance("Upload Photo", true, this).show(getChildFragmentManager(), ImagePickerDialog.TAG);
            }
            break;

            case R.id.addMemberBTN: {
                GroupChatAddMemberDialog.newInstance(chat_id,this).show(getFragmentManager(), GroupChatAddMemberDialog.TAG);
            }
            break;

            case R.id.groupNameBTN: {
                chatActivity.openChangeChatNameFragment(chat_id);
            }
            break;

            case R.id.leaveBTN: {
                // Only the OK button sends the leave request; cancel and close do nothing.
                ConfirmationDialog.newInstance("Are you sure you want to leave this chat?", "Yes", "No", new ConfirmationDialog.Listener() {
                    @Override
                    public void onOkClicked(Object o) {
                        Chat.getDefault().leave(getContext(),chat_id);

                    }

                    @Override
                    public void onCancelClicked(Object o) {

                    }

                    @Override
                    public void onClose(Object o) {

                    }
                }).show(getChildFragmentManager(),TAG);

            }
            break;
        }

    }

    @Subscribe
    public void onResponse(Chat.ChatDetailResponse response){

        SingleTransformer data = response.getData(SingleTransformer.class);

        if(data.status){
            groupNameTXT.setText(((ChatModel)data.data).title);

            // Reads info.data.avatar.fullPath without checks, so a successful detail response must
            // carry an avatar.
            Picasso.with(getContext()).load(((ChatModel) data.data).info.data.avatar.fullPath).centerCrop().fit().into(addBannerBTN);

        }else {
            // The snackbar is configured through static calls, and show() uses whatever was set
            // last. The same sequence repeats in each handler below.
            Snackbar.with(getContext(), null);
            Snackbar.type(Type.ERROR);
            Snackbar.message(data.msg);
            Snackbar.duration(Duration.SHORT);
            Snackbar.fillParent(true);
            Snackbar.textAlign(Align.LEFT);
            Snackbar.show();
        }

    }

    @Subscribe
    public void onResponse(Chat.ChatIconResponse response){

        SingleTransformer data = response.getData(SingleTransformer.class);

        if(data.status){
            ToastMessage.show(getActivity(), data.msg, ToastMessage.Status.SUCCESS);

        }else {
            Snackbar.with(getContext(), null);
            Snackbar.type(Type.ERROR);
            Snackbar.message(data.msg);
            Snackbar.duration(Duration.SHORT);
            Snackbar.fillParent(true);
            Snackbar.textAlign(Align.LEFT);
            Snackbar.show();
        }

    }


    @Subscribe
    public void onResponse(Chat.DemoteUserResponse response) {
        SingleTransformer data = response.getData(SingleTransformer.class);

        if (data.status) {
            Snackbar.with(getContext(), null);
            Snackbar.type(Type.SUCCESS);
            Snackbar.message(data.msg);
            Snackbar.duration(Duration.SHORT);
            Snackbar.fillParent(true);
            Snackbar.textAlign(Align.LEFT);
            Snackbar.show();
            refreshList();
        } else {
            Snackbar.with(getContext(), null);
            Snackbar.type(Type.ERROR);
            Snackbar.message(data.msg);
            Snackbar.duration(Duration.SHORT);
            Snackbar.fillParent(true);
            Snackbar.textAlign(Align.LEFT);
            Snackbar.show();
        }
    }

    @Subscribe
    public void onResponse(Chat.RemoveUserResponse response) {
        SingleTransformer data = response.getData(SingleTransformer.class);

        if (data.status) {
            Snackbar.with(getContext(), null);
            Snackbar.type(Type.SUCCESS);
            Snackbar.message(data.msg);
            Snackbar.duration(Duration.SHORT);
            Snackbar.fillParent(true);
            Snackbar.textAlign(Align.LEFT);
            Snackbar.show();
            refreshList();
        } else {
            Snackbar.with(getContext(), null);
            Snackbar.type(Type.ERROR);
            Snackbar.message(data.msg);
            Snackbar.duration(Duration.SHORT);
            Snackbar.fillParent(true);
            Snackbar.textAlign(Align.LEFT);
            Snackbar.show();
        }

    }

    @Subscribe
    public void onResponse(Chat.LeaveResponse response) {
        SingleTransformer data = response.getData(SingleTransformer.class);

        if (data.status) {
            ToastMessage.show(getActivity(), data.msg, ToastMessage.Status.SUCCESS);

            // The comparison is exact and case-sensitive; any type other than "mentor" goes to the
            // mentee activity.
            if (UserData.getUserModel().type.equals("mentor")) {
                chatActivity.startMentorActivity("messages");

            } else {
                chatActivity.startMenteeActivity("messages");
            }

        } else{
            Snackbar.with(getContext(), null);
            Snackbar.type(Type.ERROR);
            Snackbar.message(data.msg);
            Snackbar.duration(Duration.SHORT);
            Snackbar.fillParent(true);
            Snackbar.textAlign(Align.LEFT);
            Snackbar.show();
        }

    }


    @Subscribe
    public void onResponse(Chat.PromoteUserResponse response) {
        SingleTransformer data = response.getData(SingleTransformer.class);

        if (data.status) {
            Snackbar.with(getContext(), null);
            Snackbar.type(Type.SUCCESS);
            Snackbar.message(data.msg);
            Snackbar.duration(Duration.SHORT);
            Snackbar.fillParent(true);
            Snackbar.textAlign(Align.LEFT);
            Snackbar.show();
            refreshList();
        } else {
            Snackbar.with(getContext(), null);
            Snackbar.type(Type.ERROR);
            Snackbar.message(data.msg);
            Snackbar.duration(Duration.SHORT);
            Snackbar.fillParent(true);
            Snackbar.textAlign(Align.LEFT);
            Snackbar.show();
        }

    }

    @Override
    public void result(File file) {
        this.file=file;
        Picasso.with(getContext()).load(file).centerCrop().fit().into(addBannerBTN);
        Chat.getDefault().icon(getContext(),file,chat_id);

    }

    @Override
    public void onMenteeClick(ChatUserModel model) {

    }

    @Override
    public void onPromote(ChatUserModel model) {
        Chat.getDefault().promoteParticipant(getContext(),chat_id,model.userId);
        dd( "detail" + model.userId);
        refreshList();

    }

    @Override
    public void onRemoveClick(ChatUserModel model) {

        Chat.getDefault().removeParticipant(getContext(),chat_id,model.userId);
        refreshList();
    }

    @Override
    public void onAvatarClick(ChatUserModel model) {
        // Opens no profile dialog when the author's id is 1.
        if ( model.author.data.id!=1){
            ProfileDialog.newInstance(model.userId).show(getFragmentManager(),TAG);
        }

    }

    @Override
    public void onDemote(ChatUserModel model) {
        Chat.getDefault().demoteParticipant(getContext(),chat_id,model.userId);
        refreshList();
    }

    @Override
    public void onRefresh() {
        refreshList();

    }


    @Override
    public void onSuccess() {
        refreshList();
    }

}

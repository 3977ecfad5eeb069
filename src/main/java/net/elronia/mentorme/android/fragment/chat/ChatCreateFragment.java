/*
 * Builds a new group chat from a typed name and a list of members. The moderator list is filled
 * once with two fixed entries. Members are added through a dialog whose callback appends to the
 * member adapter, and removed through the adapter's position callback. Save sends the name and the
 * adapter's selected members to Chat. The CreateChatResponse event then either opens the new chat
 * or shows the server's error and, when present, the first title error on the name field.
 */
package net.elronia.mentorme.android.fragment.chat;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chootdev.csnackbar.Align;
import com.chootdev.csnackbar.Duration;
import com.chootdev.csnackbar.Snackbar;
import com.chootdev.csnackbar.Type;

import java.util.ArrayList;
import java.util.List;

import net.elronia.mentorme.R;
import net.elronia.mentorme.android.activity.ChatActivity;
import net.elronia.mentorme.android.adapter.CreateGroupChatMemberRecyclerViewAdapter;
import net.elronia.mentorme.android.adapter.CreateGroupChatModeratorRecyclerViewAdapter;
import net.elronia.mentorme.android.dialog.CreateGroupChatAddMemberDialog;
import net.elronia.mentorme.data.model.api.ChatModel;
import net.elronia.mentorme.data.model.api.MenteesModel;
import net.elronia.mentorme.data.preference.UserData;
import net.elronia.mentorme.server.request.Chat;
import net.elronia.mentorme.vendor.android.base.BaseFragment;
import net.elronia.mentorme.vendor.android.java.ToastMessage;
import net.elronia.mentorme.vendor.server.transformer.SingleTransformer;
import net.elronia.mentorme.vendor.server.util.ErrorResponseManger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ChatCreateFragment extends BaseFragment
        implements View.OnClickListener,
        CreateGroupChatMemberRecyclerViewAdapter.ClickListener,
        CreateGroupChatModeratorRecyclerViewAdapter.ClickListener,
        CreateGroupChatAddMemberDialog.Callback {

    public static final String TAG = ChatCreateFragment.class.getName();

    @BindView(R.id.groupNameET)
    EditText groupNameET;

    @BindView(R.id.clearBTN)
    ImageView cleaeBTN;

    @BindView(R.id.saveBTN)
    TextView saveBTN;

    @BindView(R.id.editMenteesRV)
    RecyclerView editMenteesRV;

    @BindView(R.id.editChatModeratorRV)
    RecyclerView editChatModeratorRV;

    @BindView(R.id.addMemberBTN)
    LinearLayout addMemberBTN;

    private ChatActivity chatActivity;
    /**
     * Each RecyclerView gets its own LinearLayoutManager, since one manager cannot be attached to
     * two RecyclerViews.
     */
    private LinearLayoutManager layoutManager, menteesLLM;
    private CreateGroupChatModeratorRecyclerViewAdapter groupChatModeratorRecyclerViewAdapter;
    private CreateGroupChatMemberRecyclerViewAdapter groupChatMemberRecyclerViewAdapter;

    public static ChatCreateFragment newInstance() {
        return new ChatCreateFragment();
    }

    @Override
    public int onLayoutSet() {
        return R.layout.fragment_create_chat;
    }

    @Override
    public void onViewReady() {
        // Requires a ChatActivity host, since the cast throws otherwise; onResume and the create
        // reply both use this reference.
        chatActivity = (ChatActivity) getContext();

        cleaeBTN.setOnClickListener(this);
        saveBTN.setOnClickListener(this);
        chatActivity.setTitle("Create Chat");
        setModerator();
        setMembers();
        // Set after setMembers, so the dialog's onSuccess can never run before the member adapter
        // exists.
        addMemberBTN.setOnClickListener(this);
    }

    private void setMembers() {
        menteesLLM = new LinearLayoutManager(getContext());

        // No items are set here; rows arrive only through onSuccess from the add-member dialog.
        groupChatMemberRecyclerViewAdapter = new CreateGroupChatMemberRecyclerViewAdapter(getContext());
        editMenteesRV.setLayoutManager(menteesLLM);
        editMenteesRV.setAdapter(groupChatMemberRecyclerViewAdapter);
        groupChatMemberRecyclerViewAdapter.setClickListener(this);
    }

    private void setModerator() {
        layoutManager = new LinearLayoutManager(getContext());

        groupChatModeratorRecyclerViewAdapter = new CreateGroupChatModeratorRecyclerViewAdapter(getContext());
        editChatModeratorRV.setLayoutManager(layoutManager);
        editChatModeratorRV.setAdapter(groupChatModeratorRecyclerViewAdapter);
        groupChatModeratorRecyclerViewAdapter.setClickListener(this);
        groupChatModeratorRecyclerViewAdapter.setNewData(getModeratorData());
    }

    // Default moderators: the administrator and the current user.
    private List<MenteesModel> getModeratorData() {
        List<MenteesModel> moderatorModels = new ArrayList<>();

        MenteesModel moderatorModel;

        // The first entry has the fixed id 1 and a placeholder image. The second, id 2, takes its
        // name and avatar from the stored user, and a null anywhere along
        // UserData.getUserModel().info.data.avatar makes this throw.
        moderatorModel = new MenteesModel();
        moderatorModel.id = 1;
        moderatorModel.name = "Administrator";
        moderatorModel.image = "http://assets.example/placeholder/user.jpg";
        moderatorModel.position = "Moderator";
        moderatorModels.add(moderatorModel);

        moderatorModel = new MenteesModel();
        moderatorModel.id = 2;
        moderatorModel.name = UserData.getUserModel().name;
        moderatorModel.image = UserData.getUserModel().info.data.avatar.fullPath;
        moderatorModel.position = "Moderator";
        moderatorModels.add(moderatorModel);

        return moderatorModels;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Because registration lasts only from onStart to onStop, a create reply that arrives
        // while the fragment is stopped is not handled here.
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
    public void onResponse(Chat.CreateChatResponse response) {
        // The raw SingleTransformer class is cast to the ChatModel-typed variable; data.id is the
        // new chat's id, which is passed to startChatActivity.
        SingleTransformer<ChatModel> transformer = response.getData(SingleTransformer.class);
        if (transformer.status) {
            ToastMessage.show(getActivity(), transformer.msg, ToastMessage.Status.SUCCESS);
            groupNameET.setText("");
            chatActivity.startChatActivity("chat", transformer.data.id);
        } else {
            Snackbar.with(getContext(), null);
            Snackbar.type(Type.ERROR);
            Snackbar.message(transformer.msg);
            Snackbar.duration(Duration.SHORT);
            Snackbar.fillParent(true);
            Snackbar.textAlign(Align.LEFT);
            Snackbar.show();

            // Only when the server reports field requirements is the first title error shown on
            // the name field, on top of the snackbar.
            if (transformer.hasRequirements()) {
                ErrorResponseManger.first(groupNameET, transformer.errors.title);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.clearBTN:
                groupNameET.getText().clear();
                break;
            case R.id.saveBTN:
                // Sends the typed name and the adapter's selected members; the result comes back
                // as a CreateChatResponse, handled only while the fragment is registered.
                Chat.getDefault().createChat(getContext(),
                        groupNameET.getText().toString(),
                        groupChatMemberRecyclerViewAdapter.getSelectedItems());
                dd("details: " + groupChatMemberRecyclerViewAdapter.getSelectedItems());
                break;
            case R.id.addMemberBTN:
                CreateGroupChatAddMemberDialog
                        .newInstance(this)
                        .show(getFragmentManager(), TAG);
                break;
            default:
                break;
        }
    }

    @Override
    public void onMenteeClick(MenteesModel menteesModel) {

    }

    @Override
    public void onRemoveClick(MenteesModel menteesModel) {

    }

    @Override
    public void onPromote(MenteesModel menteesModel) {

    }

    @Override
    public void onRemoveClick(int position) {
        // Example: with 5 members, removing position 1 leaves 4, so the range starts at 1 with a
        // count of 3 and covers the shifted rows at positions 1 to 3.
        groupChatMemberRecyclerViewAdapter.removeItem(position);
        groupChatMemberRecyclerViewAdapter.notifyItemRemoved(position);
        // The rows below move up one place; rebinding them keeps their position tags current.
        groupChatMemberRecyclerViewAdapter.notifyItemRangeChanged(position, groupChatMemberRecyclerViewAdapter.getItemCount() - position);
    }

    @Override
    public void onSuccess(String name, String mentee, String image, String position) {
        MenteesModel model = new MenteesModel();
        model.mentee = mentee;
        model.name = name;
        model.image = image;
        model.position = position;

        groupChatMemberRecyclerViewAdapter.getData().add(model);
        groupChatMemberRecyclerViewAdapter.notifyDataSetChanged();
    }
}

/*
 * Shows a full-size dialog with a member list and a create button, both of whose buttons only
 * dismiss it. onViewReady wires the buttons and an AddMemberRecyclerViewAdapter with no data
 * passed in. The adapter's click and check callbacks do nothing here, so no selection or request
 * leaves this dialog. The host must be a MainActivity because of the cast in onViewReady.
 */
package net.elronia.mentorme.android.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import net.elronia.mentorme.R;
import net.elronia.mentorme.android.activity.MainActivity;
import net.elronia.mentorme.android.adapter.AddMemberRecyclerViewAdapter;
import net.elronia.mentorme.data.model.api.MenteesModel;
import net.elronia.mentorme.data.model.api.UserModel;
import net.elronia.mentorme.vendor.android.base.BaseDialog;

/**
 * Use the newInstance static method to create new instance of this dialog.
 */
public class GroupChatCreateDialog extends BaseDialog implements View.OnClickListener, AddMemberRecyclerViewAdapter.ClickListener {

    public static final String TAG = GroupChatCreateDialog.class.getName();

    @BindView(R.id.exitBTN) View exitBTN;

    @BindView(R.id.menteesRV) RecyclerView menteesRV;
    @BindView(R.id.gcCreateBTN) TextView gcCreateBTN;

    private MainActivity mainActivity;

    private LinearLayoutManager menteesLLM;
    private AddMemberRecyclerViewAdapter addMemberRecyclerViewAdapter;

    public static GroupChatCreateDialog newInstance() {
        return new GroupChatCreateDialog();
    }

    @Override
    public void onViewReady() {
        exitBTN.setOnClickListener(this);

        setUpMenteesListView();

        // Throws ClassCastException unless the dialog is hosted by a MainActivity.
        mainActivity = (MainActivity)getContext();

        gcCreateBTN.setOnClickListener(this);
    }

    /**
     * Creates the adapter from the context alone and hands it no items, so the list shows whatever
     * the adapter starts with.
     */
    private void setUpMenteesListView() {
        menteesLLM = new LinearLayoutManager(getContext());
        addMemberRecyclerViewAdapter = new AddMemberRecyclerViewAdapter(getContext());
        menteesRV.setLayoutManager(menteesLLM);
        menteesRV.setAdapter(addMemberRecyclerViewAdapter);
        addMemberRecyclerViewAdapter.setClickListener(this);
    }

    /**
     * Builds a new two-item list of MenteesModel with fixed ids 1 and 2, the first online and the
     * second offline, each with its own name, image and position.
     */
    private List<MenteesModel> getMenteesData() {
        List<MenteesModel> list = new ArrayList<>();
        MenteesModel mentees = new MenteesModel();

        mentees.id = 1;
        mentees.name = "Ana Villareal";
        mentees.image = "https://avatars.example/sample_1.png";
        mentees.is_online = true;
        mentees.position = "Business Development";

        list.add(mentees);

        MenteesModel mentees2 = new MenteesModel();
        mentees2.id = 2;
        mentees2.name = "Jose Dizon";
        mentees2.image = "https://avatars.example/sample_2.png";
        mentees2.is_online = false;
        mentees2.position = "Financing";

        list.add(mentees2);
        return list;
    }

    @Override
    public void onStart() {
        super.onStart();
        setDialogMatchParent();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.exitBTN:
                dismiss();
                break;
            case R.id.gcCreateBTN:
                // Behaves exactly like the exit button and sends nothing.
                dismiss();
                break;
        }
    }

    @Override
    public int onLayoutSet() {
        return R.layout.dialog_create_group_chat;
    }

    @Override
    public void onMenteeClick(UserModel userModel) {
    }

    /**
     * Check changes are ignored, so selection state never changes the create button.
     */
    @Override
    public void onChecked(int position) {
    }
}

/*
 * Shows a list of mentors to pick from during registration. onViewReady sets the host
 * RegistrationActivity's title, wires the send and find buttons, and builds the RecyclerView. Its
 * adapter receives a fixed list of three MentorModel entries built in code rather than loaded. A
 * tapped row comes back through the adapter's ClickListener to onItemSelect, which tells the
 * adapter which position is selected. The find button asks the activity to open the mentor map
 * screen.
 */
package net.elronia.mentorme.android.fragment.registration;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import net.elronia.mentorme.R;
import net.elronia.mentorme.android.activity.RegistrationActivity;
import net.elronia.mentorme.android.adapter.MentorRecyclerViewAdapter;
import net.elronia.mentorme.data.model.api.MentorModel;
import net.elronia.mentorme.vendor.android.base.BaseFragment;

public class SelectMentorFragment extends BaseFragment implements MentorRecyclerViewAdapter.ClickListener, View.OnClickListener {
    public static final String TAG = SelectMentorFragment.class.getName();

    @BindView(R.id.sendBTN)
    View sendBTN;

    @BindView(R.id.findBTN)
    View findBTN;

    @BindView(R.id.mentorsRV)
    RecyclerView mentorsRV;

    private RegistrationActivity registrationActivity;

    private MentorRecyclerViewAdapter mentorRecyclerViewAdapter;

    private LinearLayoutManager linearLayoutManager;

    public static SelectMentorFragment newInstance() {
        return new SelectMentorFragment();
    }

    @Override
    public int onLayoutSet() {
        return R.layout.fragment_select_mentor;
    }

    @Override
    public void onViewReady() {
        // Throws ClassCastException unless the host is a RegistrationActivity; onClick uses this
        // field for navigation.
        this.registrationActivity = (RegistrationActivity)getContext();
        this.registrationActivity.setTitle("Select Mentor");
        this.sendBTN.setOnClickListener(this);
        this.findBTN.setOnClickListener(this);
        // The list setup needs mentorsRV to be bound, so it runs here, after the views are ready.
        setUpMentorListView();
    }

    private void setUpMentorListView() {
        this.mentorRecyclerViewAdapter = new MentorRecyclerViewAdapter(getContext());
        this.linearLayoutManager = new LinearLayoutManager(getContext());
        this.mentorsRV.setLayoutManager(linearLayoutManager);
        this.mentorsRV.setAdapter(this.mentorRecyclerViewAdapter);
        // Passing this fragment as listener lets the adapter report a tapped row's position to
        // onItemSelect.
        this.mentorRecyclerViewAdapter.setClickListener(this);
        // The adapter is given the list only after its layout manager, adapter and listener are in
        // place.
        this.mentorRecyclerViewAdapter.setNewData(getMentorData());
    }

    /**
     * Builds three entries with ids 1, 2 and 3, each with a name, a position and the same image
     * address. Every call returns a new list, and nothing is fetched from a server.
     */
    private List<MentorModel> getMentorData() {
        List<MentorModel> mentorModelList = new ArrayList<>();

        MentorModel mentorModel = new MentorModel();
        mentorModel.id = 1;
        mentorModel.name = "Mario D. Santos";
        mentorModel.position = "Business Development";
        mentorModel.image = "https://pickaface.net/gallery/avatar/acrovin559439058dc7f.png";
        mentorModelList.add(mentorModel);

        mentorModel = new MentorModel();
        mentorModel.id = 2;
        mentorModel.name = "Carlo B. Reyes";
        mentorModel.position = "Business Development";
        mentorModel.image = "https://pickaface.net/gallery/avatar/acrovin559439058dc7f.png";
        mentorModelList.add(mentorModel);

        mentorModel = new MentorModel();
        mentorModel.id = 3;
        mentorModel.name = "Ana Liza Cruz";
        mentorModel.position = "Financing";
        mentorModel.image = "https://pickaface.net/gallery/avatar/acrovin559439058dc7f.png";
        mentorModelList.add(mentorModel);

        return mentorModelList;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onItemSelect(int position) {
        // Selection state is kept by the adapter, and position is the row index it reported.
        this.mentorRecyclerViewAdapter.setSelected(position);
    }

    @Override
    public void onClick(View v) {
        // The switch compares view ids, so a click on any view other than findBTN does nothing
        // here.
        switch (v.getId()) {
            case R.id.findBTN:
                registrationActivity.openSelectMentorMapFragment();
                break;
        }
    }
}

/*
 * Lets the user pick specialties from a list and hands the chosen names and ids back through a
 * Callback. onViewReady shows the progress bar, sets up the list and asks Mentorship for the
 * specialties. The answer arrives as an EventBus SpecialtyResponse in onResponse, which is
 * received only while the dialog is registered between onStart and onStop. Tapping a row updates
 * the adapter's selection, and the search button passes that selection to the callback and closes
 * the dialog.
 */
package net.elronia.mentorme.android.dialog.reui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import icepick.State;

import net.elronia.mentorme.R;
import net.elronia.mentorme.android.adapter.reui.Speciality2RecyclerViewAdapter;
import net.elronia.mentorme.server.request.Mentorship;
import net.elronia.mentorme.vendor.android.base.BaseDialog;
import net.elronia.mentorme.vendor.server.transformer.CollectionTransformer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class Specialty2Dialog extends BaseDialog implements View.OnClickListener, Speciality2RecyclerViewAdapter.ClickListener {
    public static final String TAG = Specialty2Dialog.class.getName();

    @BindView(R.id.categoryRV)
    RecyclerView categoryRV;

    @BindView(R.id.progressBAR)
    ProgressBar progressBar;

    @BindView(R.id.searchBTN)
    TextView searchBTN;

    @BindView(R.id.exitBTN)
    View exitBTN;

    /**
     * Owns the selection state; onClick reads the chosen names and items back from it.
     */
    private Speciality2RecyclerViewAdapter categoryRVAdapeter;
    private LinearLayoutManager menteesLLM;
    /**
     * The callback lives only in memory; after recreation search takes it from the target
     * fragment, which newInstance sets when the callback is a fragment.
     */
    private Callback callback;

    @State
    int specialty_id;

    @State
    String specialties;

    public static Specialty2Dialog newInstance(Callback callback, String specialties) {
        Specialty2Dialog instance = new Specialty2Dialog();
        instance.callback = callback;
        if (callback instanceof Fragment) {
            instance.setTargetFragment((Fragment) callback, 0);
        }
        // Kept in a @State field, so the same string is sent with the specialties request after
        // recreation.
        instance.specialties = specialties;
        return instance;
    }

    @OnClick(R.id.dismissView)
    void setDissmissView() {
        dismiss();
    }

    @Override
    public void onViewReady() {
        exitBTN.setOnClickListener(this);
        setupRV();

        // The result is not returned here; it comes back through EventBus to onResponse.
        Mentorship.getDefault().specialties(getContext(), specialties);
        searchBTN.setOnClickListener(this);
    }

    private void setupRV() {
        menteesLLM = new LinearLayoutManager(getContext());
        categoryRVAdapeter = new Speciality2RecyclerViewAdapter(getContext());

        categoryRV.setLayoutManager(menteesLLM);
        categoryRV.setAdapter(categoryRVAdapeter);

        categoryRVAdapeter.setClickListener(this);

        // Stays visible until onResponse receives a response with status true; a response with
        // status false leaves it showing.
        progressBar.setVisibility(View.VISIBLE);
    }

    @Subscribe
    public void onResponse(Mentorship.SpecialtyResponse speciality) {
        CollectionTransformer response = speciality.getData(CollectionTransformer.class);

        if (response.status) {

            // A next-page response appends rows to the list; any other response replaces the list,
            // so a fresh first page clears earlier rows.
            if (speciality.isNext()) {
                categoryRVAdapeter.addNewData(response.data);
                progressBar.setVisibility(View.GONE);
            } else {
                categoryRVAdapeter.setNewData(response.data);
                progressBar.setVisibility(View.GONE);
            }

            categoryRVAdapeter.getData().size();
        }
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Requested on the new dialog before content is set, as Android requires for window
        // features; the animation style applies when the window shows and hides.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        setDialogMatchParent();
        // Registered only while started, so responses posted while the dialog is stopped are not
        // delivered here.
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
            case R.id.exitBTN:
                dismiss();
                break;
            case R.id.searchBTN:
                // The in-memory callback is null after recreation; the target fragment is used
                // only if it implements Callback.
                if (callback == null && getTargetFragment() instanceof Callback) {
                    callback = (Callback) getTargetFragment();
                }
                // With no callback available, the tap does nothing and the dialog stays open.
                if (callback != null) {
                    callback.onSuccess(categoryRVAdapeter.getSelectedItmesName(), categoryRVAdapeter.getSelectedItems());
                    dismiss();
                }
                break;
        }
    }

    @Override
    public void onCategoryClicked(int position) {
        // Selection lives in the adapter; nothing is reported until the search button is tapped.
        categoryRVAdapeter.setSelected(position);

        dd("Selected Items " + categoryRVAdapeter.getSelectedItems());
        dd("Selected Names " + categoryRVAdapeter.getSelectedItmesName());
    }

    @Override
    public int onLayoutSet() {
        return R.layout.dialog_specialty;
    }

    public interface Callback {
        void onSuccess(String name, String ids);
    }
}

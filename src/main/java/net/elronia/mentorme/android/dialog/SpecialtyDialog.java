/*
 * Lets the user pick specialties from a server list and hands the picked names and ids back
 * through the callback when the search button is pressed. The string passed to newInstance is
 * forwarded as is to the specialties request. The list loads through the SpecialtyResponse
 * EventBus event with the same paging logic as the mentor search dialog, delivered only between
 * onStart and onStop. Selection state lives in the adapter, which also builds the names and ids
 * strings.
 */
package net.elronia.mentorme.android.dialog;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.MainThread;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import icepick.State;

import net.elronia.mentorme.R;
import net.elronia.mentorme.android.adapter.SpecialityRecyclerViewAdapter;
import net.elronia.mentorme.data.model.api.SpecialtyModel;
import net.elronia.mentorme.server.request.Mentorship;
import net.elronia.mentorme.vendor.android.base.BaseDialog;
import net.elronia.mentorme.vendor.server.transformer.CollectionTransformer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SpecialtyDialog extends BaseDialog implements View.OnClickListener, SpecialityRecyclerViewAdapter.ClickListener {

    public static final String    TAG = SpecialtyDialog.class.getName();

    private LinearLayoutManager                  menteesLLM;

    private Callback callback;

    @BindView(R.id.exitBTN)
    View exitBTN;
    @BindView(R.id.categoryRV)
    RecyclerView                     categoryRV;
    @BindView(R.id.progressBAR)
    ProgressBar                      progressBar;
    @BindView(R.id.searchBTN)
    TextView searchBTN;
    private SpecialityRecyclerViewAdapter categoryRVAdapeter;

    @State int specialty_id;
    @State String specialties;

    /**
     * specialties is Icepick state and survives recreation; the callback is a plain field and is
     * lost then.
     */
    public static SpecialtyDialog newInstance(Callback callback, String specialties) {
        SpecialtyDialog dialog = new SpecialtyDialog();
        dialog.callback=callback;
        dialog.specialties=specialties;
        return dialog;
    }

    @OnClick(R.id.dismissView) void dismissView() {
        dismiss();
    }

    @Override public void onViewReady() {
        exitBTN.setOnClickListener(this);
        setupRV();
        // The stored specialties string goes to the request unchanged; its reply lands in
        // onResponse once the dialog is registered.
        Mentorship.getDefault().specialties(getContext(), specialties);
        searchBTN.setOnClickListener(this);
    }



    private void setupRV() {
        menteesLLM = new LinearLayoutManager(getContext());
        categoryRVAdapeter = new SpecialityRecyclerViewAdapter(getContext());
        categoryRV.setLayoutManager( menteesLLM );
        categoryRV.setAdapter( categoryRVAdapeter );
        categoryRVAdapeter.setClickListener( this );
        progressBar.setVisibility( View.VISIBLE );
    }



    @Subscribe
    public void onResponse(Mentorship.SpecialtyResponse response ) {
        CollectionTransformer<SpecialtyModel> collectionTransformer = response.getData( CollectionTransformer.class );

        // A failed reply returns early and leaves the progress bar visible.
        if (!collectionTransformer.status) return;

        // isNext appends a further page; otherwise the list is replaced.
        if (response.isNext()) {
            categoryRVAdapeter.addNewData( collectionTransformer.data );
            progressBar.setVisibility( View.GONE);
        } else {
            categoryRVAdapeter.setNewData( collectionTransformer.data );

            progressBar.setVisibility(View.GONE);
        }

        categoryRVAdapeter.getData().size() ;
    }

    @Override public void onStart() {
        super.onStart();
        setDialogMatchParent();
        // Any SpecialtyResponse posted while this dialog is registered reaches it, whichever
        // dialog sent the request.
        EventBus.getDefault().register( this );
    }

    @Override public void onStop() {
        EventBus.getDefault().unregister( this );
        super.onStop();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.exitBTN: {
                dismiss();
                break;
            }
            case R.id.searchBTN : {
                // Without a callback the button does nothing and the dialog stays open; with one,
                // names then ids are handed over before dismissing.
                if (callback != null) {
                    callback.onSuccess(categoryRVAdapeter.getSelectedItmesName(), categoryRVAdapeter.getSelectedItems());
                    dismiss();
                }
                break;
            }
        }
    }

    @Override public void onCategoryClicked(int id) {
        // Selection is kept only in the adapter, so onClick reads it back from there.
        categoryRVAdapeter.setSelected(id);
        dd("Selected Items "+categoryRVAdapeter.getSelectedItems());
        dd("Selected Names "+categoryRVAdapeter.getSelectedItmesName());
    }

    @Override public int onLayoutSet() {
        return R.layout.dialog_specialty;
    }

    public interface Callback {
        /**
         * names and ids are the adapter's string forms of the current selection, names first.
         */
        @MainThread void onSuccess(String names, String ids);
    }
}

/*
 * Shows a list of specialties fetched from the server, keeps the one the user taps, and on the
 * search button asks the server for a mentor in that specialty while a search animation dialog is
 * shown. Server replies arrive as EventBus events in the two onResponse handlers, which only run
 * while the dialog is registered between onStart and onStop. A successful search closes the
 * animation, notifies the optional callback and opens a MentorshipProfileDialog for the returned
 * mentor. A failed search shows the server message as a toast. The chosen specialty id survives
 * recreation through Icepick state, while the callback does not.
 */
package net.elronia.mentorme.android.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import icepick.State;

import java.util.Timer;
import java.util.TimerTask;

import net.elronia.mentorme.R;
import net.elronia.mentorme.android.activity.MainActivity;
import net.elronia.mentorme.android.adapter.ExpertiesRecyclerViewAdapter;
import net.elronia.mentorme.android.dialog.reui.SearchAnimDialog;
import net.elronia.mentorme.data.model.api.MentorshipModel;
import net.elronia.mentorme.data.model.api.SpecialtyModel;
import net.elronia.mentorme.server.request.Mentorship;
import net.elronia.mentorme.vendor.android.base.BaseDialog;
import net.elronia.mentorme.vendor.android.java.ToastMessage;
import net.elronia.mentorme.vendor.server.transformer.CollectionTransformer;
import net.elronia.mentorme.vendor.server.transformer.SingleTransformer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SearchMentorDialog extends BaseDialog implements View.OnClickListener, ExpertiesRecyclerViewAdapter.ClickListener, LoadingDialog.Callback, MentorshipProfileDialog.Callback {

    public static final String    TAG = SearchMentorDialog.class.getName();

    private Timer                                timer;
    private TimerTask                            timerTask;
    private LinearLayoutManager                  menteesLLM;

    private SearchAnimDialog searchAnimDialog;
    private Callback callback;

    @BindView(R.id.exitBTN)
    View exitBTN;
    @BindView(R.id.categoryRV)
    RecyclerView                     categoryRV;
    @BindView(R.id.progressBAR)
    ProgressBar                      progressBar;
    @BindView(R.id.searchBTN)
    TextView searchBTN;
    /**
     * Id of the last tapped specialty; if none was tapped it stays 0, the int default, and 0 is
     * what the search sends.
     */
    @State
    int specialty_id;
    private ExpertiesRecyclerViewAdapter categoryRVAdapeter;
    private MainActivity mainActivity;

    /**
     * The callback is a plain field set here rather than an argument bundle, so only dialogs built
     * through this factory have one.
     */
    public static SearchMentorDialog newInstance(Callback callback) {
        SearchMentorDialog dialog = new SearchMentorDialog();
        dialog.callback=callback;
        return dialog;
    }

    @OnClick(R.id.dismissView) void dismissView() {
        dismiss();
    }

    /**
     * setupRV runs before the specialty request so the adapter that the reply fills is already in
     * place, and the animation dialog is created here so the search click and the search reply can
     * both use it.
     */
    @Override public void onViewReady() {
        exitBTN.setOnClickListener(this);
        setupRV();
        Mentorship.getDefault().specialty(getContext());
        searchBTN.setOnClickListener(this);
        searchAnimDialog = new SearchAnimDialog();
    }


    private void setupRV() {
        menteesLLM = new LinearLayoutManager(getContext());
        categoryRVAdapeter = new ExpertiesRecyclerViewAdapter(getContext());
        categoryRV.setLayoutManager( menteesLLM );
        categoryRV.setAdapter( categoryRVAdapeter );
        categoryRVAdapeter.setClickListener( this );
        // The bar stays visible until a successful specialty reply hides it; a reply with status
        // false returns early and leaves it showing.
        progressBar.setVisibility( View.VISIBLE );
    }



    @Subscribe
    public void onResponse(Mentorship.SpecialtyResponse response ) {
        CollectionTransformer<SpecialtyModel> collectionTransformer = response.getData( CollectionTransformer.class );

        if (!collectionTransformer.status) return;

        // A paged follow-up reply (isNext) appends to the list; any other reply replaces the whole
        // list, so a repeated first page does not duplicate rows.
        if (response.isNext()) {
            categoryRVAdapeter.addNewData( collectionTransformer.data );
            progressBar.setVisibility( View.GONE);
        } else {
            categoryRVAdapeter.setNewData( collectionTransformer.data );

            progressBar.setVisibility(View.GONE);
        }

        categoryRVAdapeter.getData().size() ;
    }

    @Subscribe
    public void onResponse(Mentorship.SearchResponse response ) {
        SingleTransformer<MentorshipModel> collectionTransformer = response.getData( SingleTransformer.class );

        // On success, data holds the returned mentorship; its mentorUserId and id open the profile
        // dialog, with this dialog as that dialog's callback.
        if(collectionTransformer.status) {
            // Callback may be null in a recreated dialog, so it is only called when present.
            if (callback != null) callback.onSuccess();
            // The animation opened by the search click is closed on both branches, once the reply
            // is known.
            searchAnimDialog.getDialog().dismiss();
            MentorshipProfileDialog.newInstance(collectionTransformer.data.mentorUserId ,collectionTransformer.data.id ,this).show( getChildFragmentManager(), TAG );
        } else {
            ToastMessage.show(getActivity(),collectionTransformer.msg , ToastMessage.Status.FAILED);
            searchAnimDialog.getDialog().dismiss();
        }

    }

    @Override public void onStart() {
        super.onStart();
        setDialogMatchParent();
        // Registering here and unregistering in onStop limits event delivery to the started
        // period; a reply posted while stopped does not reach this dialog.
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
                // The request is sent first and the animation shown after; the reply handler
                // dismisses that animation whatever the outcome.
                Mentorship.getDefault().searchMentor(getContext(), specialty_id);
                searchAnimDialog.show( getChildFragmentManager(), TAG );
                break;
            }
        }
    }

    @NonNull @Override public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog( savedInstanceState );
        // requestFeature has to run before the dialog gets its content, which is why the title is
        // removed here rather than in onViewReady.
        dialog.getWindow().requestFeature( Window.FEATURE_NO_TITLE );
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        return dialog ;
    }


    @Override public void onCategoryClicked(SpecialtyModel category) {
        // Marks the row in the adapter and keeps its id for the next search; tapping another
        // category replaces the stored id.
        categoryRVAdapeter.setSelected(category.id);
        this.specialty_id = category.id;
        dd("id: " + category.id);
    }

    @Override public int onLayoutSet() {
        return R.layout.dialog_specialty;
    }

    /**
     * LoadingDialog.Callback hook: when a loading dialog reports onLoad, this whole dialog closes.
     */
    @Override public void onLoad() {
        this.dismiss();
    }

    /**
     * Does nothing when the profile dialog reports success; this dialog's own callback has already
     * fired in the search reply.
     */
    @Override public void onSuccess() {

    }

    /**
     * Called on the main thread once a search succeeds, before the profile dialog opens.
     */
    public interface Callback {
        @MainThread void onSuccess();
    }
}

/*
 * Shows a paged list of notifications in a full-window dialog with pull-to-refresh, and opens
 * article screens when an item is tapped. refreshList asks User.notificationAll for the first
 * page. Results arrive on EventBus as User.NotificationResponse while the dialog is started. A
 * first-page response replaces the list, and later pages, requested by onLoadMore through the same
 * APIRequest, are appended. The context must be a SettingsActivity, which both the cast in
 * onViewReady and the item routing rely on.
 */
package net.elronia.mentorme.android.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import net.elronia.mentorme.R;
import net.elronia.mentorme.android.activity.SettingsActivity;
import net.elronia.mentorme.android.adapter.NotificationListRecyclerViewAdapter;
import net.elronia.mentorme.data.model.api.NotificationModel;
import net.elronia.mentorme.server.request.User;
import net.elronia.mentorme.vendor.android.base.BaseDialog;
import net.elronia.mentorme.vendor.android.java.EndlessRecyclerViewScrollListener;
import net.elronia.mentorme.vendor.server.request.APIRequest;
import net.elronia.mentorme.vendor.server.transformer.CollectionTransformer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NotifiactionDialog extends BaseDialog implements View.OnClickListener,
        NotificationListRecyclerViewAdapter.ClickListener, SwipeRefreshLayout.OnRefreshListener, EndlessRecyclerViewScrollListener.Callback {

    public final static String TAG = NotifiactionDialog.class.getName();

    private NotificationListRecyclerViewAdapter notificationListRecyclerViewAdapter;
    private LinearLayoutManager linearLayoutManager;
    private EndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener;
    private SettingsActivity settingsActivity;
    /**
     * Replaced on every refresh. onLoadMore pages through whichever request was made last, so
     * refreshList must have set it before the user scrolls.
     */
    private APIRequest apiRequest;

    @BindView(R.id.notificationRV)
    RecyclerView notificationRV;

    @BindView(R.id.mainBackButtonBTN)
    View mainBackButtonBTN;

    @BindView(R.id.notificationSRL)
    SwipeRefreshLayout notificationSRL;

    @BindView(R.id.commentPlaceholderCON)
    View commentPlaceholderCON;


    public static NotifiactionDialog newInstance() {
        return new NotifiactionDialog();
    }

    @Override
    public int onLayoutSet() {
        return R.layout.dialog_notification;
    }

    @Override
    public void onViewReady() {

        settingsActivity = (SettingsActivity) getContext();

        mainBackButtonBTN.setOnClickListener(this);
        notificationSRL.setOnRefreshListener(this);
        notificationSRL.setColorSchemeResources(R.color.colorPrimary);
        setUpReactionListView();
        // refreshList is also called from onResume, so each return to the foreground reloads the
        // first page.
        refreshList();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshList();
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
        setDialogMatchParent();
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * requestFeature has to be called before any content is set on the window, which is why it
     * happens here on the new Dialog rather than later in the view setup.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog test = super.onCreateDialog(savedInstanceState);
        test.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // The DialogAnimation style becomes the window's show and hide animation.
        test.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        return test;
    }

    /**
     * The scroll listener is given the same layout manager that the list uses, along with this
     * dialog as its callback for onLoadMore.
     */
    private void setUpReactionListView() {
        linearLayoutManager = new LinearLayoutManager(getContext());
        notificationListRecyclerViewAdapter = new NotificationListRecyclerViewAdapter(getContext());
        endlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener(linearLayoutManager, this);
        notificationRV.addOnScrollListener(endlessRecyclerViewScrollListener);
        notificationRV.setLayoutManager(linearLayoutManager);
        notificationRV.setAdapter(notificationListRecyclerViewAdapter);
        notificationListRecyclerViewAdapter.setClickListener(this);
    }

    @Subscribe
    public void onResponse(User.NotificationResponse response) {

        // The raw CollectionTransformer class is passed, so the NotificationModel type argument is
        // not checked at runtime.
        CollectionTransformer<NotificationModel> dataSet = response.getData(CollectionTransformer.class);

        // A failed status leaves the current list untouched.
        if (dataSet.status) {
            // isNext tells a later page apart from a first page. Later pages are added to the end,
            // while a first page resets the scroll listener and then replaces all the data.
            if (response.isNext()) {
                notificationListRecyclerViewAdapter.addNewData(dataSet.data);
                dd("data: " + dataSet.data);
            } else {
                endlessRecyclerViewScrollListener.reset();
                notificationListRecyclerViewAdapter.setNewData(dataSet.data);
                dd("data: " + dataSet.data);
            }
        }
    }

    @Override
    public void onRefresh() {
        refreshList();
    }

    /**
     * Builds a new request on every call and asks it for the first page, passing along the context
     * and notificationSRL.
     */
    private void refreshList() {
        apiRequest = User.getDefault().notificationAll(getContext(), notificationSRL);
        apiRequest.first();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mainBackButtonBTN:
                dismiss();
                break;
        }
    }

    /**
     * Routes by model.type. "article" and "article_reaction" both open the article details for
     * referenceId, "article_comment" opens the comment screen with "yes" as its third argument,
     * and any other type does nothing.
     */
    @Override
    public void onItemClick(NotificationModel model) {
        dd("Click");
        switch (model.type) {
            case "article":
                settingsActivity.startMyArticlesActivity("details", model.referenceId);
                break;
            case "article_reaction":
                settingsActivity.startMyArticlesActivity("details", model.referenceId);
                break;
            case "article_comment":
                settingsActivity.starArticleCommentActivity("details", model.referenceId, "yes");
                break;
        }
    }

    /**
     * page and totalItemsCount are not used. The next page is requested from the request made by
     * the last refresh.
     */
    @Override
    public void onLoadMore(int page, int totalItemsCount) {
        apiRequest.nextPage();
    }
}

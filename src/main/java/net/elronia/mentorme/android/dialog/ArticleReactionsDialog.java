/*
 * Lists the reactions to one article, loading them page by page. refreshList builds a request and
 * asks it for the first page, and the endless scroll listener asks that same request for the next
 * pages. Results arrive as EventBus events in onResponse, which appends a next page or replaces
 * the list with a first page. They are seen only while the dialog is registered, between onStart
 * and onStop. onViewReady, onResume and pull-to-refresh all reload from the first page.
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
import net.elronia.mentorme.android.adapter.ReactionRecyclerViewAdapter;
import net.elronia.mentorme.data.model.api.ReactionModel;
import net.elronia.mentorme.server.request.Article;
import net.elronia.mentorme.vendor.android.base.BaseDialog;
import net.elronia.mentorme.vendor.android.java.EndlessRecyclerViewScrollListener;
import net.elronia.mentorme.vendor.server.request.APIRequest;
import net.elronia.mentorme.vendor.server.transformer.CollectionTransformer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ArticleReactionsDialog extends BaseDialog implements View.OnClickListener, ReactionRecyclerViewAdapter.ClickListener, SwipeRefreshLayout.OnRefreshListener, EndlessRecyclerViewScrollListener.Callback
{

    public static final String TAG = ArticleReactionsDialog.class.getName();

    private LinearLayoutManager linearLayoutManager;
    private ReactionRecyclerViewAdapter reactionRecyclerViewAdapter;
    private EndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener;
    /**
     * Holds the request from the most recent refreshList; onLoadMore pages through this same
     * request.
     */
    private APIRequest apiRequest;
    /**
     * Package-visible rather than private so the Icepick state class in this package can save and
     * restore it; newInstance sets it.
     */
    int articleID;

    /**
     * Bound views are package-visible for the same reason: the view binding class assigns and
     * clears them.
     */
    @BindView(R.id.commentRV) RecyclerView commentRV;
    @BindView(R.id.mainBackButtonBTN) View mainBackButtonBTN;
    @BindView(R.id.commentSRL) SwipeRefreshLayout commentSRL;
    @BindView(R.id.commentPlaceholderCON) View commentPlaceholderCON;

    public static ArticleReactionsDialog newInstance(int articleID) {
        ArticleReactionsDialog articleDialog = new ArticleReactionsDialog();
        articleDialog.articleID = articleID;
        return articleDialog;
    }

    @Override
    public void onViewReady() {
        mainBackButtonBTN.setOnClickListener(this);

        commentSRL.setOnRefreshListener(this);
        commentSRL.setColorSchemeResources(R.color.colorPrimary);

        setUpReactionListView();
        // Runs right after the scroll listener is attached, in the same pass, so apiRequest is set
        // before onLoadMore can use it.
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

    @Override
    public int onLayoutSet() {
        return R.layout.dialog_reaction_article;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The title feature has to be requested before the window gets its content, so it is done
        // here while the dialog is being created.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        return dialog;
    }

    private void setUpReactionListView() {
        linearLayoutManager = new LinearLayoutManager(getContext());
        reactionRecyclerViewAdapter = new ReactionRecyclerViewAdapter(getContext());
        endlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener(linearLayoutManager, this);

        commentRV.addOnScrollListener(endlessRecyclerViewScrollListener);
        commentRV.setLayoutManager(linearLayoutManager);
        commentRV.setAdapter(reactionRecyclerViewAdapter);

        reactionRecyclerViewAdapter.setClickListener(this);
    }

    @Override
    public void onItemClick(ReactionModel reactionModel) { }

    @Subscribe
    public void onResponse(Article.AllReactionResponse response) {
        CollectionTransformer collectionTransformer = response.getData(CollectionTransformer.class);

        // A response whose status is false leaves the list as it is.
        if (collectionTransformer.status) {
            if (response.isNext()) {
                reactionRecyclerViewAdapter.addNewData(collectionTransformer.data);
                dd("data: " + collectionTransformer.data);
            }
            else {
                // A first page replaces the whole list, so the scroll listener is reset along with
                // it.
                endlessRecyclerViewScrollListener.reset();
                reactionRecyclerViewAdapter.setNewData(collectionTransformer.data);
                dd("data: " + collectionTransformer.data);
            }
            int x = reactionRecyclerViewAdapter.getData().size();
        }
    }

    @Override
    public void onRefresh() {
        refreshList();
    }

    private void refreshList() {
        apiRequest = Article.getDefault().reactionList(getContext(), articleID, commentSRL);
        // Replacing apiRequest means later onLoadMore calls page through the newest request, not
        // an earlier one.
        apiRequest.first();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mainBackButtonBTN:
                dismiss();
                break;
        }
    }

    @Override
    public void onLoadMore(int page, int totalItemsCount) {
        // page and totalItemsCount are not used; the next page is asked of apiRequest.
        apiRequest.nextPage();
    }

}

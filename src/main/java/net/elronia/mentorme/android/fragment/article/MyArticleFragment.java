/*
 * Shows articles requested with the "own" scope in a paged, pull-to-refresh list that can be
 * filtered by topic, sorted, ordered and searched by keyword. Every filter change, resume,
 * pull-down or dialog success rebuilds the request through refreshList. The first page of a
 * request replaces the list, and later pages fetched by onLoadMore are appended. Results reach the
 * fragment as EventBus events, so it only receives them between onStart and onStop. The filter
 * fields are saved by the Icepick companion, and the views are bound by the ButterKnife companion.
 */
package net.elronia.mentorme.android.fragment.article;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import net.elronia.mentorme.R;
import net.elronia.mentorme.android.activity.ArticlesActivity;
import net.elronia.mentorme.android.adapter.PublicBlogRecyclerViewAdapter;
import net.elronia.mentorme.android.dialog.ArticleCommentDialog;
import net.elronia.mentorme.android.dialog.ArticleReactionsDialog;
import net.elronia.mentorme.android.dialog.PublicBlogCategoryDialog;
import net.elronia.mentorme.data.model.api.ArticleModel;
import net.elronia.mentorme.data.model.api.ReactionModel;
import net.elronia.mentorme.server.request.Article;
import net.elronia.mentorme.vendor.android.base.BaseFragment;
import net.elronia.mentorme.vendor.android.java.EndlessRecyclerViewScrollListener;
import net.elronia.mentorme.vendor.android.java.SearchEditTextManager;
import net.elronia.mentorme.vendor.android.java.ToastMessage;
import net.elronia.mentorme.vendor.server.request.APIRequest;
import net.elronia.mentorme.vendor.server.transformer.CollectionTransformer;
import net.elronia.mentorme.vendor.server.transformer.SingleTransformer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyArticleFragment extends BaseFragment
        implements
        SwipeRefreshLayout.OnRefreshListener,
        PublicBlogRecyclerViewAdapter.ClickListener,
        View.OnClickListener,
        EndlessRecyclerViewScrollListener.Callback,
        PublicBlogCategoryDialog.Callback,
        SearchEditTextManager.SearchCallback,
        ArticleCommentDialog.Callback {

    public static final String TAG = MyArticleFragment.class.getName();

    @BindView(R.id.publicBlogRV)
    RecyclerView publicBlogRV;
    @BindView(R.id.topicsBTN)
    LinearLayout topicsBTN;
    @BindView(R.id.publicBlogSRL)
    SwipeRefreshLayout publicBlogSRL;
    @BindView(R.id.sortBySPR)
    Spinner sortBySPR;
    @BindView(R.id.orderBySPR)
    Spinner orderBySPR;
    @BindView(R.id.topicTXT)
    TextView topicTXT;
    @BindView(R.id.activityBackBTN)
    View activityBackBTN;
    @BindView(R.id.activityTitleTXT)
    TextView activityTitleTXT;

    /**
     * These are the current filters, sent with every list request. They are package-private so the
     * Icepick companion can read and write them. category_ids, category_name and topic_count
     * change together through the topic dialog.
     */
    String category_ids = "0";
    String category_name = "All Topics";
    int topic_count = 0;
    String sort_By = "date_posted";
    String order_By = "asc";

    private LinearLayoutManager publicBLog;
    private PublicBlogRecyclerViewAdapter publicBlogRecyclerViewAdapter;
    private EndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener;

    /**
     * The host activity, taken from the context in onViewReady and used for navigation.
     */
    private ArticlesActivity articlesActivity;

    /**
     * The request behind the current list. It is replaced on every refresh or search and is asked
     * for further pages while scrolling.
     */
    private APIRequest apiRequest;

    public static MyArticleFragment newInstance() {
        return new MyArticleFragment();
    }

    @Override
    public int onLayoutSet() {
        return R.layout.fragment_my_blog;
    }

    @Override
    public void onViewReady() {
        // Throws ClassCastException if the fragment is hosted by any other activity type.
        articlesActivity = (ArticlesActivity) this.getContext();
        activityTitleTXT.setText("My Articles");
        activityBackBTN.setOnClickListener(this);
        publicBlogSRL.setOnRefreshListener(this);
        publicBlogSRL.setColorSchemeResources(R.color.colorPrimary);
        topicsBTN.setOnClickListener(this);
        // Android reports each spinner's initial selection once the spinner is laid out. So each
        // of the two spinner setups below also triggers one refreshList, in addition to the one
        // from onResume.
        setupRV();
        setupOrderSPR();
        setupSortSPR();
    }

    private void setupRV() {
        publicBLog = new LinearLayoutManager(getContext());
        publicBlogRecyclerViewAdapter = new PublicBlogRecyclerViewAdapter(getContext());
        publicBlogRV.setLayoutManager(publicBLog);
        publicBlogRV.setAdapter(publicBlogRecyclerViewAdapter);
        // The scroll listener shares the list's layout manager to tell when the end is near, and
        // then calls onLoadMore on this fragment.
        endlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener(publicBLog, this);
        publicBlogRV.addOnScrollListener(endlessRecyclerViewScrollListener);
        publicBlogRecyclerViewAdapter.setClickListener(this);
    }

    private void setupSortSPR() {
        List<String> list = new ArrayList<String>();
        list.add("Date Posted");
        list.add("Category");

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getContext(),
                R.layout.spinner_item, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sortBySPR.setAdapter(dataAdapter);
        sortBySPR.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The switch matches on the displayed label, so a renamed label would stop
                // changing sort_By. For example, picking "Category" sets sort_By to "category" and
                // reloads the first page.
                String item = parent.getItemAtPosition(position).toString();
                switch (item) {
                    case "Date Posted":
                        sort_By = "date_posted";
                        refreshList();
                        dd("sort by: " + sort_By);
                        break;
                    case "Category":
                        sort_By = "category";
                        refreshList();
                        dd("sort by: " + sort_By);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void setupOrderSPR() {
        List<String> list = new ArrayList<String>();
        list.add("Asc");
        list.add("Desc");

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getContext(),
                R.layout.spinner_item, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        orderBySPR.setAdapter(dataAdapter);
        orderBySPR.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Label matching works the same way as in the sort spinner: "Desc" sets order_By
                // to "desc" and reloads.
                String item = parent.getItemAtPosition(position).toString();
                switch (item) {
                    case "Asc":
                        order_By = "asc";
                        refreshList();
                        dd("sort by: " + order_By);
                        break;
                    case "Desc":
                        order_By = "desc";
                        refreshList();
                        dd("sort by: " + order_By);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    public void refreshList() {
        // Builds a fresh request with the "own" scope, the current topic, sort and order, and an
        // empty keyword, so a refresh drops any active search. first() then loads page one.
        this.apiRequest = Article.getDefault().byTopic(getContext(), "own", category_ids,sort_By,order_By, "", publicBlogSRL);
        this.apiRequest.first();
    }

    @Subscribe
    public void onResponse(Article.AllArticleResponse data) {
        CollectionTransformer response = data.getData(CollectionTransformer.class);
        // A failed response leaves the list unchanged.
        if (response.status) {
            // isNext marks a later page, whose items are appended. Otherwise this is a first page,
            // so the scroll listener is reset for the new list and the list content is replaced.
            if (data.isNext()) {
                publicBlogRecyclerViewAdapter.addNewData(response.data);
            } else {
                endlessRecyclerViewScrollListener.reset();
                publicBlogRecyclerViewAdapter.setNewData(response.data);
            }
            boolean nodata = publicBlogRecyclerViewAdapter.getData().size() == 0;
        }
    }

    @Subscribe
    public void onResponse(Article.SendReactionResponse data) {
        SingleTransformer result = data.getData(SingleTransformer.class);
        if(result.status){
            // Updates the like count of the reacted article in the list, using the article stats
            // returned with the reaction, and then shows the server's message.
            publicBlogRecyclerViewAdapter.updateLike(((ReactionModel) result.data).articleId, ((ReactionModel) result.data).article.data.stat.data);
            ToastMessage.show(getActivity(), result.msg, ToastMessage.Status.SUCCESS);
        }else {
            ToastMessage.show(getActivity(), result.msg, ToastMessage.Status.FAILED);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only while started, so response events posted while the fragment is stopped
        // do not reach it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        // Unregistered before super.onStop, mirroring the registration after super.onStart.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the list each time the fragment comes back into view, for example after
        // returning from the details screen opened by onItemClick.
        this.refreshList();
    }

    @Override
    public void onRefresh() {
        refreshList();
    }

    @Override
    public void onItemClick(ArticleModel item) {
        // Opens the article in the activity's "details" mode by its id.
        articlesActivity.startMyArticlesActivity("details", item.id);
    }

    @Override
    public void onLikedClick(ArticleModel item) {
        // Sends the like. The outcome arrives later as a SendReactionResponse event.
        Article.getDefault().sendReaction(getContext(), item.id);
    }

    @Override
    public void onLikeClick(ArticleModel item) {
        ArticleReactionsDialog.newInstance(item.id).show(getFragmentManager(), TAG);
    }

    @Override
    public void onCommentClick(ArticleModel item) {
        // Passes this fragment as the callback, so the dialog can report back to it.
        ArticleCommentDialog.newInstance(this,item.id).show(getFragmentManager(), TAG);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.topicsBTN:
                // The current category_ids are passed to the dialog, which reports the new choice
                // through the three-argument onSuccess.
                PublicBlogCategoryDialog.newInstance(this, this.category_ids)
                        .show(getFragmentManager(), TAG);
                break;
            case R.id.activityBackBTN:
                articlesActivity.onBackPressed();
                break;
        }
    }

    @Override
    public void onSuccess(int topic_count, String category_ids, String category_name) {
        this.category_ids = category_ids;
        this.topic_count = topic_count;
        this.category_name = category_name;
        // The topic label depends on the count: 3 shows "3 topics selected", 1 shows the single
        // category_name, and 0 or less shows "All Topics".
        if (topic_count > 1) {
            topicTXT.setText(topic_count + " topics selected");
        } else if (topic_count == 1) {
            topicTXT.setText(category_name);
        } else {
            topicTXT.setText("All Topics");
        }
        // Reloads with the new topics while keeping the current sort and order.
        this.refreshList();
    }

    @Override
    public void searchCallback(final String keyword) {
        // Skipped when the fragment is no longer attached. Otherwise the request is built on the
        // UI thread, because the search callback may arrive on another thread.
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // This keyword search replaces apiRequest, so later load-more pages
                    // continue the keyword request.
                    apiRequest = Article.getDefault().byTopic(getContext(), "own", category_ids,sort_By,order_By, keyword, publicBlogSRL);
                    apiRequest.first();
                    dd("Keyword: " + keyword);
                }
            });
        }
    }

    @Override
    public void onLoadMore(int page, int totalItemsCount) {
        // page and totalItemsCount are not used, because the current apiRequest keeps its own
        // paging. More results therefore follow whichever request, plain or keyword, was started
        // last.
        apiRequest.nextPage();
    }

    @Override
    public void onSuccess() {
        // The parameterless dialog callback reloads the list with the current filters.
        this.refreshList();
    }
}

/*
 * Shows a paged, pull-to-refresh list of public blog articles filtered by topic ids, a sort field,
 * a sort order and search text. Each filter change (a spinner pick, the topic dialog result, the
 * search key or button, emptied search text, a swipe, resume or the comment dialog) builds a new
 * request with Article.getDefault().byTopic, stores it in apiRequest and calls first(). Scrolling
 * near the end calls nextPage() on that same stored request. Results arrive as EventBus events,
 * which this fragment receives only between onStart and onStop. Each response's isNext flag
 * decides whether its items are appended or replace the list.
 */
package net.elronia.mentorme.android.fragment.main;

import android.app.Activity;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import icepick.State;

import java.util.ArrayList;
import java.util.List;

import net.elronia.mentorme.R;
import net.elronia.mentorme.android.activity.MainActivity;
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

public class PublicBlogFragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener,
        PublicBlogRecyclerViewAdapter.ClickListener,
        View.OnClickListener,
        EndlessRecyclerViewScrollListener.Callback,
        PublicBlogCategoryDialog.Callback,
        ArticleCommentDialog.Callback {

    public static final String TAG = PublicBlogFragment.class.getName();

    @BindView(R.id.publicBlogRV)
    RecyclerView publicBlogRV;

    @BindView(R.id.topicsBTN)
    LinearLayout topicsBTN;

    @BindView(R.id.articleLL)
    LinearLayout articleLL;

    @BindView(R.id.publicBlogSRL)
    SwipeRefreshLayout publicBlogSRL;

    @BindView(R.id.sortBySPR)
    Spinner sortBySPR;

    @BindView(R.id.orderBySPR)
    Spinner orderBySPR;

    @BindView(R.id.topicTXT)
    TextView topicTXT;

    @BindView(R.id.searchET)
    EditText searchET;

    @BindView(R.id.searchBTN)
    ImageView searchBTN;

    @BindView(R.id.clearBTN)
    ImageView clearBTN;

    private EndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener;

    private PublicBlogRecyclerViewAdapter publicBlogRecyclerViewAdapter;

    private MainActivity mainActivity;

    private APIRequest apiRequest;

    private LinearLayoutManager publicBLog;

    private SearchEditTextManager searchEditTextManager;

    /**
     * These five fields are the current filter, and every byTopic call reads them. They are saved
     * and restored across recreation, so a rebuilt fragment keeps the user's topic, sort and
     * order.
     */
    @State String category_ids  = "0";

    @State String category_name  = "All Topics";

    /**
     * topic_count only chooses the label in onSuccess: above 1 shows a count, exactly 1 shows
     * category_name, and anything else shows "All Topics".
     */
    @State int topic_count = 0;

    /**
     * sort_By and order_By hold the request values "date_posted"/"category" and "desc"/"asc". The
     * spinner handlers map the displayed labels onto these values.
     */
    @State String sort_By = "date_posted";

    @State String order_By = "desc";

    public static PublicBlogFragment newInstance() {

        return new PublicBlogFragment();
    }

    @Override
    public int onLayoutSet() {

        return R.layout.fragment_public_blog;
    }

    @Override
    public void onViewReady() {
        // The host must be a MainActivity; otherwise this cast throws ClassCastException and the
        // view setup stops here.
        mainActivity = (MainActivity) getContext();

        publicBlogSRL.setOnRefreshListener(this);
        publicBlogSRL.setColorSchemeResources(R.color.colorPrimary);
        topicsBTN.setOnClickListener(this);
        clearBTN.setOnClickListener(this);
        searchBTN.setOnClickListener(this);
       setSearch();
       // setupRV must run before any list response is handled, because onResponse uses the adapter
       // and the endless scroll listener that it creates.
       setupRV();
       setupOrderSPR();
       setupSortSPR();
       searchET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
           @Override
           public boolean onEditorAction(TextView paramTextView, int paramInt, KeyEvent paramKeyEvent) {
               // Only the keyboard's search action is consumed; returning false for any other
               // action leaves it to the default handling.
               if (paramInt == EditorInfo.IME_ACTION_SEARCH) {
                   // The search request is stored in apiRequest so paging continues the search.
                   apiRequest = Article.getDefault().byTopic(getContext(), "",
                           category_ids,
                           sort_By, order_By,
                           searchET.getText().toString(),
                           publicBlogSRL);
                   apiRequest.first();
                   hideKeyboard(getView());
                   return true;
               }
               return false;
           }
       });
    }

    public void setSearch(){
        // View.setOnScrollChangeListener exists only from API 23, so on older devices scrolling
        // the list does not hide the keyboard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            publicBlogRV.setOnScrollChangeListener(
                    (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                        hideKeyboard(v);
                    }
            );
        }
        searchET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any text change shows the clear button, and afterTextChanged hides it again once
                // the field ends up empty.
                clearBTN.setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Emptying the field, whether by typing it away or through the clear button's
                // setText(""), reloads the list with the current topic, sort and order. Non-empty
                // text sends nothing until the search action or button is used.
                if(editable.toString().equalsIgnoreCase("")){
                    clearBTN.setVisibility(View.GONE);
                    apiRequest = Article.getDefault().byTopic(getContext(), "",
                            category_ids,
                            sort_By, order_By,
                            editable.toString(),
                            publicBlogSRL);
                    apiRequest.first();
                }
            }
        });
    }

    /**
     * The scroll listener shares the layout manager so it can track the visible position and call
     * onLoadMore. onResponse calls its reset() whenever the list is replaced.
     */
    private void setupRV() {
        publicBLog = new LinearLayoutManager(getContext());
        publicBlogRecyclerViewAdapter = new PublicBlogRecyclerViewAdapter(getContext());

        publicBlogRV.setLayoutManager(publicBLog);
        publicBlogRV.setAdapter(publicBlogRecyclerViewAdapter);

        endlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener(publicBLog, this);

        publicBlogRV.addOnScrollListener(endlessRecyclerViewScrollListener);

        publicBlogRecyclerViewAdapter.setClickListener(this);
    }

    private void setupSortSPR() {
        List<String> list = new ArrayList<>();
        list.add("Date Posted");
        list.add("Category");

        ArrayAdapter<String> usersAdapter = new ArrayAdapter<>(getContext(), R.layout.spinner_item, list);
        usersAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sortBySPR.setAdapter(usersAdapter);

        sortBySPR.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // The switch matches the displayed labels exactly, so renaming an entry in list
                // without changing its case makes that choice do nothing.
                String value = parentView.getItemAtPosition(position).toString();

                switch (value) {
                    case "Date Posted":
                        sort_By = "date_posted";
                        // refreshList sends an empty search string, so a sort change reloads
                        // without the text still shown in searchET.
                        refreshList();
                        dd("sort by: "+sort_By);
                        break;
                    case "Category":
                        sort_By = "category";
                        refreshList();
                        dd("sort by: "+sort_By);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });
    }

    private void setupOrderSPR() {
        List<String> list = new ArrayList<>();
        list.add("Desc");
        list.add("Asc");

        ArrayAdapter<String> usersAdapter = new ArrayAdapter<>(getContext(), R.layout.spinner_item, list);
        usersAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        orderBySPR.setAdapter(usersAdapter);
        orderBySPR.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // As with sorting, the labels "Asc" and "Desc" must match the strings added to
                // list above.
                String value = parentView.getItemAtPosition(position).toString();

                switch (value) {
                    case "Asc":
                        order_By = "asc";
                        refreshList();
                        dd("sort by: "+order_By);
                        break;
                    case "Desc":
                        order_By = "desc";
                        refreshList();
                        dd("sort by: "+order_By);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });
    }

    /**
     * Rebuilds apiRequest from the topic, sort and order fields with no search text, so a later
     * onLoadMore pages this unsearched list.
     */
    public void refreshList() {
        apiRequest = Article.getDefault().byTopic(getContext(), "",
                category_ids,
                sort_By,order_By, "",
                publicBlogSRL);
        apiRequest.first();
    }

    @Subscribe
    public void onResponse(Article.AllArticleResponse response) {
        CollectionTransformer<ArticleModel> transformer = response.getData(CollectionTransformer.class);

        // A false status leaves the current list untouched and shows no message.
        if (transformer.status) {
            // When isNext is true, the items are appended to what is shown. Otherwise the endless
            // scroll listener is reset and the adapter's data is replaced, as after any new
            // filter.
            if (response.isNext()) {
                publicBlogRecyclerViewAdapter.addNewData(
                        transformer.data);
            } else {
                endlessRecyclerViewScrollListener.reset();
                publicBlogRecyclerViewAdapter.setNewData(
                        transformer.data);
            }
        }
    }

    @Subscribe
    public void onResponse(Article.SendReactionResponse response) {
        SingleTransformer<ReactionModel> transformer = response.getData(SingleTransformer.class);
        if(transformer.status){
            // Updates the liked article, found by articleId, with the stat data nested in the
            // reaction's article.
            publicBlogRecyclerViewAdapter.updateLike(
                    transformer.data.articleId,
                    transformer.data.article.data.stat.data);
        }else{
            // A failed reaction shows the response's msg as a failed toast, and the list is left
            // as it was.
            ToastMessage.show(getActivity(), transformer.msg, ToastMessage.Status.FAILED);
        }

        // articleLL is visible only when the adapter holds no articles. This check runs after a
        // reaction response, not after a list load.
        articleLL.setVisibility(publicBlogRecyclerViewAdapter.getData().size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop forms a pair, so responses that arrive
        // while the fragment is stopped are not delivered to it.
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

        mainActivity.blogActive();
        mainActivity.setTitle("Public Blogs");
        // The list reloads on every resume, including a return from an article opened by
        // onItemClick. That reload drops any search text.
        refreshList();
    }

    @Override
    public void onRefresh() {
        refreshList();
    }

    @Override
    public void onItemClick(ArticleModel articleModel) {

        // Opens the article through the host activity in "details" mode, keyed by the article id.
        mainActivity.startMyArticlesActivity("details", articleModel.id);
    }

    @Override
    public void onLikedClick(ArticleModel articleModel) {
        // Nothing changes locally here; the shown like data changes only when
        // onResponse(SendReactionResponse) calls updateLike.
        Article.getDefault().sendReaction(getContext(), articleModel.id);
    }

    @Override
    public void onLikeClick(ArticleModel articleModel) {
        // This opens the dialog listing an article's reactions. Sending a reaction goes through
        // onLikedClick instead.
        ArticleReactionsDialog
                .newInstance(articleModel.id)
                .show(getFragmentManager(), ArticleReactionsDialog.TAG);
    }

    @Override
    public void onCommentClick(ArticleModel articleModel) {
        // Passing this as the callback lets the dialog's success call reach onSuccess() below,
        // which reloads the list.
        ArticleCommentDialog.newInstance(this, articleModel.id)
                .show(getFragmentManager(), ArticleCommentDialog.TAG);
    }

    @Override
    public void onClick(View v) {
        // Only the three views given this listener in onViewReady reach this switch; any other id
        // is ignored.
        switch (v.getId()) {
            case R.id.searchBTN:
                apiRequest = Article.getDefault().byTopic(getContext(), "",
                        category_ids,
                        sort_By, order_By,
                        searchET.getText().toString(),
                        publicBlogSRL);
                apiRequest.first();
                hideKeyboard(getView());
                break;
            case R.id.clearBTN:
                // No request is sent here, because emptying the text triggers afterTextChanged,
                // which hides the clear button and reloads.
                searchET.setText("");
                hideKeyboard(getView());
                break;

            case R.id.topicsBTN:
                // The dialog receives the current category_ids and reports the new selection back
                // through onSuccess(int, String, String).
                PublicBlogCategoryDialog.newInstance(this, category_ids).show(getFragmentManager(), PublicBlogFragment.TAG);
                break;
        }
    }

    @Override
    public void onSuccess(int topicCount, String categoryIds, String categoryName) {
        category_ids = categoryIds;
        topic_count = topicCount;
        category_name = categoryName;
        if(topic_count > 1){
            topicTXT.setText(topic_count+" topics selected");
        }
        else if(topic_count == 1){
            topicTXT.setText(category_name);
        }

        else{
            topicTXT.setText("All Topics");
        }

        refreshList();
    }

    @Override
    public void onLoadMore(int page, int totalItemsCount) {
        // Continues whatever request was last stored, by refreshList or a search. This depends on
        // refreshList having run first, which onResume and the spinner setup ensure.
        apiRequest.nextPage();
    }

    /**
     * Any view in this window works, because only its window token is used to hide the soft
     * keyboard.
     */
    public void hideKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void onSuccess() {
        refreshList();
    }
}

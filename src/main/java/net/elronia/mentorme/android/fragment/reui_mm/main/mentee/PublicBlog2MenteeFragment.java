/*
 * Shows a list of public blog articles that can be searched, refreshed by a swipe and paged as the
 * user scrolls. Requests go out through Article. Their results come back as EventBus events, which
 * onResponse handles only while the fragment is registered between onStart and onStop. The most
 * recent request is kept in apiRequest, so paging continues whichever list was loaded last, either
 * the unfiltered list or a search. List clicks open the blog viewer, reaction and comment dialogs,
 * or a full-image dialog. A finished comment reloads the list.
 */
package net.elronia.mentorme.android.fragment.reui_mm.main.mentee;

import android.app.Activity;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.shimmer.ShimmerFrameLayout;

import icepick.State;

import net.elronia.mentorme.R;
import net.elronia.mentorme.android.activity.reui.MenteeActivity;
import net.elronia.mentorme.android.adapter.reui.MyBlogRecyclerViewAdapter;
import net.elronia.mentorme.android.dialog.ArticleCommentDialog;
import net.elronia.mentorme.android.dialog.ArticleReactionsDialog;
import net.elronia.mentorme.android.dialog.reui.ViewFullImageDialog;
import net.elronia.mentorme.data.model.api.ArticleModel;
import net.elronia.mentorme.data.model.api.ReactionModel;
import net.elronia.mentorme.server.request.Article;
import net.elronia.mentorme.vendor.android.base.BaseFragment;
import net.elronia.mentorme.vendor.android.java.EndlessRecyclerViewScrollListener;
import net.elronia.mentorme.vendor.android.java.ToastMessage;
import net.elronia.mentorme.vendor.server.request.APIRequest;
import net.elronia.mentorme.vendor.server.transformer.CollectionTransformer;
import net.elronia.mentorme.vendor.server.transformer.SingleTransformer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PublicBlog2MenteeFragment extends BaseFragment
    implements SwipeRefreshLayout.OnRefreshListener, MyBlogRecyclerViewAdapter.ClickListener,
        MyBlogRecyclerViewAdapter.Callback, EndlessRecyclerViewScrollListener.Callback,
        ArticleCommentDialog.Callback {
  public final static String TAG = PublicBlog2MenteeFragment.class.getName();

  public static PublicBlog2MenteeFragment newInstance() {
    return new PublicBlog2MenteeFragment();
  }

  private MenteeActivity menteeActivity;
  private LinearLayoutManager linearLayoutManager;
  private MyBlogRecyclerViewAdapter myBlogRecyclerViewAdapter;
  private EndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener;

  @BindView(R.id.scrollSV)
  NestedScrollView scrollSV;
  @BindView(R.id.clearBTN)
  ImageView clearBTN;
  @BindView(R.id.searchET)
  EditText searchET;
  @BindView(R.id.myBlogPlaceholder)
  TextView myBlogPlaceholder;
  @BindView(R.id.shimmerFL)
  ShimmerFrameLayout shimmerFL;
  @BindView(R.id.myBlogRV)
  RecyclerView myBlogRV;
  @BindView(R.id.blogSRL)
  SwipeRefreshLayout blogSRL;
  @BindView(R.id.loadMorePB)
  View loadMorePB;

  /**
   * This field is replaced by each search, refresh and delayed reload. onLoadMore pages it, and
   * onResume assigns it through refreshList before any scrolling can page.
   */
  private APIRequest apiRequest;

  /**
   * The filters passed to byTopic on each search and on each reload after the field is cleared.
   * Icepick saves and restores them.
   */
  @State String category_ids = "0";
  @State String category_name = "All Topics";
  @State int topic_count = 0;
  @State String sort_By = "date_posted";
  @State String order_By = "desc";

  @OnClick(R.id.searchBTN)
  void setSearchBTN(){
    // The search uses the current field text together with the saved category and sort settings.
    // It replaces apiRequest, so later paging follows this search.
    apiRequest = Article.getDefault().byTopic(getContext(), "",category_ids,sort_By,order_By, searchET.getText().toString(),blogSRL);
    apiRequest.execute();

    hideKeyboard(getView());
  }

  @OnClick(R.id.clearBTN)
  void setClearBTN(){
    searchET.setText("");
    hideKeyboard(getView());
  }

  @Override
  public int onLayoutSet() {
    return R.layout.fragment_public_blog2;
  }

  @Override
  public void onViewReady() {
    // The host must be a MenteeActivity, or this cast throws. The click handlers and onResume
    // depend on menteeActivity, so this must run before them.
    menteeActivity = (MenteeActivity) getContext();
    menteeActivity.setTitleBar("Public Blog", true);
    blogSRL.setOnRefreshListener(this);
    // The list stays hidden behind the shimmer until the first successful AllArticleResponse swaps
    // them.
    myBlogRV.setVisibility(View.GONE);
    shimmerFL.setVisibility(View.VISIBLE);
    setBlog();
    setSearch();
  }
  /**
   * Reloads through article() with an empty string and calls first(). Unlike the search path, it
   * passes none of the category, sort or search values.
   */
  public void refreshList() {
    apiRequest = Article.getDefault().article(getContext(), "", blogSRL);
    apiRequest.first();
  }
  /**
   * v must be non-null. getView() returns null when no view exists, so callers must run while the
   * view is alive.
   */
  public  void hideKeyboard(View v){
    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
  }
  public void setSearch(){
    // View.setOnScrollChangeListener exists only from API 23. On older devices, scrolling the list
    // does not hide the keyboard.
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
      myBlogRV.setOnScrollChangeListener(new RecyclerView.OnScrollChangeListener() {
        @Override
        public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
          hideKeyboard(v);
        }
      });
    }
    searchET.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any edit shows the clear button, including the edit that empties the field. The delayed
        // task in afterTextChanged hides it again.
        clearBTN.setVisibility(View.VISIBLE);
      }

      @Override
      public void afterTextChanged(Editable editable) {
        String empty = "";
        // This is true only when the field is empty, so typing never triggers the reload. Only
        // clearing the field does.
        if (editable.toString().equalsIgnoreCase(empty)) {

          // Reload the unfiltered list a moment after the search field is cleared
          new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
              clearBTN.setVisibility(View.GONE);

              // The text is read when the task runs 1500 ms later. If the user typed again in
              // between, the request uses that newer text.
              apiRequest = Article.getDefault().byTopic(getContext(), "",category_ids,sort_By,order_By, editable.toString(),blogSRL);
              apiRequest.execute();
            }
          }, 1500);
        }
      }
    });

  }


  public void setBlog(){
    myBlogRecyclerViewAdapter = new MyBlogRecyclerViewAdapter(getContext());
    linearLayoutManager = new LinearLayoutManager(getContext());

    myBlogRV.setLayoutManager(linearLayoutManager);
    myBlogRV.setAdapter(myBlogRecyclerViewAdapter);

    myBlogRecyclerViewAdapter.setClickListener(this);
    myBlogRecyclerViewAdapter.setCallback(this);

    // The listener watches positions through the same layout manager the RecyclerView uses. Near
    // the end of the list it calls onLoadMore.
    endlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener(linearLayoutManager, this);
    myBlogRV.addOnScrollListener(endlessRecyclerViewScrollListener);
  }

  @Subscribe
  public void onResponse(Article.AllArticleResponse response) {
    CollectionTransformer<ArticleModel> transformer = response.getData(CollectionTransformer.class);

    // When status is false, nothing changes. The shimmer, and any load-more indicator, stay as
    // they were.
    if (transformer.status) {
      shimmerFL.setVisibility(View.GONE);
      myBlogRV.setVisibility(View.VISIBLE);

      // A next-page response is appended. A first-page response replaces the data and resets the
      // scroll listener, so page counting starts again from the top.
      if (response.isNext()) {
        myBlogRecyclerViewAdapter.addNewData(transformer.data);
      } else {
        endlessRecyclerViewScrollListener.reset();
        myBlogRecyclerViewAdapter.setNewData(transformer.data);
      }
      // The check runs on the adapter's total after merging. For example, an empty first page
      // gives size 0 and shows the placeholder, while an empty next page keeps the earlier items
      // visible.
      if (myBlogRecyclerViewAdapter.getData().size() == 0) {
        myBlogRV.setVisibility(View.GONE);
        myBlogPlaceholder.setVisibility(View.VISIBLE);
      } else {
        myBlogRV.setVisibility(View.VISIBLE);
        myBlogPlaceholder.setVisibility(View.GONE);
      }

      loadMorePB.setVisibility(View.GONE);
    }
  }

  @Subscribe
  public void onResponse(Article.SendReactionResponse response) {
    SingleTransformer<ReactionModel> transformer = response.getData(SingleTransformer.class);

    if (transformer.status) {
      // Updates the liked article, looked up by id, with the new counts from the nested article
      // stat in the reaction payload.
      myBlogRecyclerViewAdapter.updateLike(transformer.data.articleId,
              transformer.data.article.data.stat.data);
    } else {
      ToastMessage.show(getActivity(), transformer.msg, ToastMessage.Status.FAILED);
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    // Registering here and unregistering in onStop limits event delivery to the started state.
    // Responses that arrive while stopped are not handled.
    EventBus.getDefault().register(this);
  }

  @Override
  public void onResume() {
    super.onResume();
    menteeActivity.setSelectedItem("Public Blog");

    // The list reloads on each resume, for example after returning from the blog viewer.
    refreshList();
  }

  @Override
  public void onStop() {
    EventBus.getDefault().unregister(this);
    super.onStop();
  }

  @Override
  public void onRefresh() {
    refreshList();
  }

  @Override
  public void onSeeMoreBTNClick(ArticleModel article) {
    menteeActivity.startViewBlogActivity("view", article.id);
  }

  @Override
  public void onLikeTXTClick(ArticleModel article) {
    ArticleReactionsDialog.newInstance(article.id)
            .show(getFragmentManager(), ArticleReactionsDialog.TAG);
  }

  @Override
  public void onCommentTXTClick(ArticleModel article) {
    ArticleCommentDialog.newInstance(this, article.id)
            .show(getFragmentManager(), ArticleCommentDialog.TAG);
  }

  @Override
  public void onLikeBTNClick(ArticleModel article) {
    Article.getDefault().sendReaction(getContext(), article.id);
  }

  @Override
  public void onCommentBTNClick(ArticleModel article) {
    ArticleCommentDialog.newInstance(this, article.id)
            .show(getFragmentManager(), ArticleCommentDialog.TAG);
  }

  @Override
  public void onMoreBTNClick(ArticleModel article) {

  }

  @Override
  public void onViewBlogClick(ArticleModel article) {
    menteeActivity.startViewBlogActivity("view",article.id);

  }

  @Override
  public void onImageClick(String imageUrl) {
    // This dialog goes on the child fragment manager. The reaction and comment dialogs use
    // getFragmentManager().
    ViewFullImageDialog.newInstance(imageUrl)
            .show(getChildFragmentManager(), ViewFullImageDialog.TAG);
  }

  @Override
  public void onLoadMore(int page, int totalItemsCount) {
    // Asks the last request for its next page. The load-more indicator stays visible until a
    // successful AllArticleResponse hides it.
    apiRequest.nextPage();

    loadMorePB.setVisibility(View.VISIBLE);
  }

  @Override
  public void onSuccess() {
    // This is the ArticleCommentDialog callback. The list reloads so that new comments appear.
    refreshList();
  }
}

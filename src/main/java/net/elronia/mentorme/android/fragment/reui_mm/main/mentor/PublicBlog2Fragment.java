/*
 * Shows a paged, searchable list of public blog articles inside MentorActivity. Requests are built
 * through Article and kept as an APIRequest. Replies come back as EventBus events to the
 * onResponse methods, so the fragment only sees them between onStart and onStop. refreshList loads
 * the unfiltered first page on each resume, pull-to-refresh and comment success. The search button
 * and an emptied search box send a byTopic query with the current category and sort fields.
 * Scrolling to the end asks the most recent request for its next page. Each reply either replaces
 * or extends the adapter's data and switches between shimmer, list and placeholder.
 */
package net.elronia.mentorme.android.fragment.reui_mm.main.mentor;

import android.content.Context;
import android.os.Build;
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

import net.elronia.mentorme.R;
import net.elronia.mentorme.android.activity.reui.MentorActivity;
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

public class PublicBlog2Fragment extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener,
                MyBlogRecyclerViewAdapter.ClickListener,
                MyBlogRecyclerViewAdapter.Callback,
                EndlessRecyclerViewScrollListener.Callback,
                ArticleCommentDialog.Callback{

    public static final String TAG = PublicBlog2Fragment.class.getName();

    //region Properties
    @BindView(R.id.scrollSV)NestedScrollView scrollSV;
    @BindView(R.id.myBlogRV)RecyclerView myBlogRV;
    @BindView(R.id.blogSRL)SwipeRefreshLayout blogSRL;
    @BindView(R.id.loadMorePB)View loadMorePB;
    @BindView(R.id.shimmerFL)ShimmerFrameLayout shimmerFL;
    @BindView(R.id.myBlogPlaceholder)TextView myBlogPlaceholder;
    @BindView(R.id.searchET)EditText searchET;
    @BindView(R.id.clearBTN)ImageView clearBTN;

    private MyBlogRecyclerViewAdapter myBlogRecyclerViewAdapter;
    private LinearLayoutManager linearLayoutManager;
    private EndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener;
    private MentorActivity mentorActivity;
    /**
     * The most recent request sent. onLoadMore pages through it, so paging continues whichever of
     * the full list or a search ran last.
     */
    private APIRequest apiRequest;
    /**
     * Filter and sort values passed to byTopic. They are package-private so
     * PublicBlog2Fragment$$Icepick can read and write them when saving state.
     */
    String category_ids = "0";
    String category_name = "All Topics";
    int topic_count = 0;
    String sort_By = "date_posted";
    String order_By = "desc";
    //endregion

    public PublicBlog2Fragment() {
    }

    public static PublicBlog2Fragment newInstance() {
        return new PublicBlog2Fragment();
    }

    @Override
    public int onLayoutSet() {
        return R.layout.fragment_public_blog2;
    }

    //region ViewLoads
    @Override
    public void onViewReady() {
        // The cast needs the host to be a MentorActivity, or it throws ClassCastException.
        // onResume and the click handlers all use this field.
        mentorActivity = (MentorActivity) getContext();
        mentorActivity.setTitleBar("Public Blog", true);
        blogSRL.setOnRefreshListener(this);

        // The shimmer stays up and the list stays hidden until a successful list reply arrives in
        // onResponse.
        shimmerFL.setVisibility(View.VISIBLE);
        myBlogRV.setVisibility(View.GONE);


        // setBlog creates the adapter and the paging listener that the list reply handler and
        // onLoadMore write to and read from.
        setBlog();
        setSearch();

    }

    public void refreshList(){

        // Replaces apiRequest with an unfiltered list request and calls first(), so later
        // onLoadMore calls page this list instead of an earlier search.
        apiRequest = Article
                .getDefault()
                .article(getContext(), "", blogSRL);
        apiRequest.first();

    }

    public void hideKeyboard(View v) {
        // The keyboard is closed using v's window token, so v must be attached to a window.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    public void setSearch(){

        // View.setOnScrollChangeListener exists only from API 23 (M), so on older devices
        // scrolling the list does not close the keyboard.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            myBlogRV.setOnScrollChangeListener(new View.OnScrollChangeListener() {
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
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Every change, clearing included, shows the clear button. It is hidden again only
                // by the delayed runnable below, after the box is empty.
                clearBTN.setVisibility(View.VISIBLE);

            }

            @Override
            public void afterTextChanged(final Editable editable) {


                // once the search box is cleared, reload the unfiltered list after a short delay
                if(editable.toString().equalsIgnoreCase("")){

                    // A no-argument Handler posts to the current thread's Looper, here the UI
                    // thread. After 1500 ms it hides the clear button and runs byTopic with the
                    // category and sort fields as they are then. editable.toString() is read when
                    // the runnable runs, not when it is posted.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            clearBTN.setVisibility(View.GONE);

                            apiRequest = Article
                                    .getDefault()
                                    .byTopic(getContext(), "",
                                            category_ids,
                                            sort_By,
                                            order_By,
                                            editable.toString(), blogSRL);
                            apiRequest.execute();

                        }
                    }, 1500);

                }


            }
        });

    }

    /**
     * Builds the adapter and layout manager and hands the same LinearLayoutManager to the
     * EndlessRecyclerViewScrollListener, which calls back onLoadMore.
     */
    public void setBlog(){

        myBlogRecyclerViewAdapter = new MyBlogRecyclerViewAdapter(getContext());
        linearLayoutManager = new LinearLayoutManager(getContext());

        myBlogRV.setLayoutManager(linearLayoutManager);
        myBlogRV.setAdapter(myBlogRecyclerViewAdapter);
        // The fragment is both the click listener and the callback for row actions, so the
        // handlers in the Clicks region receive each row's ArticleModel.
        myBlogRecyclerViewAdapter.setClickListener(this);
        myBlogRecyclerViewAdapter.setCallback(this);
        endlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener(linearLayoutManager,this);
        myBlogRV.addOnScrollListener(endlessRecyclerViewScrollListener);

    }

    @Subscribe
    public void onResponse(final Article.AllArticleResponse response){
        CollectionTransformer collectionTransformer = response
                .getData(CollectionTransformer.class);
        // Only a successful reply changes the screen. On failure the shimmer, list and spinner
        // stay as they were, and no message is shown.
        if(collectionTransformer.status) {

            shimmerFL.setVisibility(View.GONE);
            myBlogRV.setVisibility(View.VISIBLE);

            // isNext separates an appended page from a fresh load. A fresh load resets the endless
            // scroll listener before replacing the data, so paging starts over.
            if(response.isNext()){
                //next
                myBlogRecyclerViewAdapter.addNewData(collectionTransformer.data);
            } else {
                //get all
                endlessRecyclerViewScrollListener.reset();
                myBlogRecyclerViewAdapter.setNewData(collectionTransformer.data);
            }

            // This checks the adapter's combined data, not this reply alone. For example, an empty
            // next page after 10 loaded rows still shows the list; only a total of 0 shows the
            // placeholder.
            if(myBlogRecyclerViewAdapter.getData().size() == 0){
                myBlogRV.setVisibility(View.GONE);
                myBlogPlaceholder.setVisibility(View.VISIBLE);
            } else {
                myBlogRV.setVisibility(View.VISIBLE);
                myBlogPlaceholder.setVisibility(View.GONE);
            }

            // Hides the spinner shown by onLoadMore. It is hidden only on a successful reply.
            loadMorePB.setVisibility(View.GONE);

        }
    }

    @Subscribe
    public void onResponse(final Article.SendReactionResponse response){
        final SingleTransformer singleTransformer = response
                .getData(SingleTransformer.class);
        // On success, only the reacted article's stats are updated in the adapter, matched by
        // articleId, with no reload. On failure, the server message is shown as a toast.
        if(singleTransformer.status) {

            myBlogRecyclerViewAdapter.updateLike(((ReactionModel)singleTransformer.data).articleId,
                    ((ReactionModel)singleTransformer.data).article.data.stat.data);

        }else {
            ToastMessage.show(getActivity(), singleTransformer.msg, ToastMessage.Status.FAILED);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The fragment receives replies only while registered. Events posted after onStop are not
        // delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        mentorActivity.setSelectedItem("Public Blog");
        // Each resume reloads the unfiltered first page, which replaces any search results on
        // screen.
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

    //endregion

    //region Clicks
    @Override
    public void onSeeMoreBTNClick(ArticleModel articleModel) {
        mentorActivity.startViewBlogActivity("view", articleModel.id);
    }

    @Override
    public void onLikeTXTClick(ArticleModel articleModel) {
        // The like text opens the list of reactions. The like button below sends a reaction
        // instead.
        ArticleReactionsDialog.newInstance(articleModel.id)
                .show(getFragmentManager(), ArticleReactionsDialog.TAG);
    }

    @Override
    public void onCommentTXTClick(ArticleModel articleModel) {
        // Passing this as the dialog's Callback lets onSuccess reload the list after a comment.
        ArticleCommentDialog.newInstance(this, articleModel.id)
                .show(getFragmentManager(), ArticleCommentDialog.TAG);
    }

    @Override
    public void onLikeBTNClick(ArticleModel articleModel) {

        // The result comes back as a SendReactionResponse event to the onResponse method above.
        Article
                .getDefault()
                .sendReaction(getContext(), articleModel.id);

    }

    @Override
    public void onCommentBTNClick(ArticleModel articleModel) {
        ArticleCommentDialog.newInstance(this, articleModel.id)
                .show(getFragmentManager(), ArticleCommentDialog.TAG);
    }

    @Override
    public void onViewBlogClick(ArticleModel articleModel) {
        mentorActivity.startViewBlogActivity("view", articleModel.id);
    }

    @Override
    public void onImageClick(String image) {
        ViewFullImageDialog viewFullImageDialog = ViewFullImageDialog.newInstance(image);
        // The image dialog is shown with the child fragment manager, while the other dialogs use
        // getFragmentManager.
        viewFullImageDialog.show(getChildFragmentManager(), ViewFullImageDialog.TAG);
    }

    @OnClick(R.id.clearBTN) void setClearBTN(){
        // setText("") fires the TextWatcher, so the empty-box branch reloads the list 1500 ms
        // later.
        searchET.setText("");
        hideKeyboard(getView());
    }

    @OnClick(R.id.searchBTN) void setSearchBTN(){

        // Searches with the typed text and the current category and sort. It replaces apiRequest
        // so that paging continues the search results.
        apiRequest = Article
                .getDefault()
                .byTopic(getContext(), "",
                        category_ids,
                        sort_By,
                        order_By,
                        searchET.getText().toString(), blogSRL);
        apiRequest.execute();

        hideKeyboard(getView());
    }

    //endregion

    //region Callbacks
    @Override
    public void onLoadMore(int currentPage, int totalItems) {

        // Asks the last request for its next page. The reply arrives with isNext set, and its rows
        // are appended.
        apiRequest.nextPage();
        loadMorePB.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSuccess() {
        // Called by ArticleCommentDialog; reloads the first page.
        refreshList();
    }

    @Override
    public void onMoreBTNClick(ArticleModel data) {

    }
    //endregion

}

/*
 * Lists the mentor's own blog posts. onViewReady shows the shimmer and builds the adapter and the
 * endless-scroll listener. onResume, pull-to-refresh, each dialog's success callback and a
 * successful delete all call refreshList. refreshList replaces apiRequest with a first-page
 * request, and onLoadMore pages that same request forward. The AllArticleResponse handler replaces
 * or appends rows and then switches between the list and the placeholder. The state these methods
 * share is apiRequest, selectedArticle and the adapter.
 */
package net.elronia.mentorme.android.fragment.reui_mm.main.mentor;

import android.view.View;
import android.widget.TextView;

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
import net.elronia.mentorme.android.dialog.ConfirmationDialog;
import net.elronia.mentorme.android.dialog.reui.BlogOptionDialog;
import net.elronia.mentorme.android.dialog.reui.CreateBlogDialog;
import net.elronia.mentorme.android.dialog.reui.EditBlogDialog;
import net.elronia.mentorme.android.dialog.reui.ViewFullImageDialog;
import net.elronia.mentorme.data.model.api.ArticleModel;
import net.elronia.mentorme.server.request.Article;
import net.elronia.mentorme.vendor.android.base.BaseFragment;
import net.elronia.mentorme.vendor.android.java.EndlessRecyclerViewScrollListener;
import net.elronia.mentorme.vendor.android.java.ToastMessage;
import net.elronia.mentorme.vendor.server.request.APIRequest;
import net.elronia.mentorme.vendor.server.transformer.CollectionTransformer;
import net.elronia.mentorme.vendor.server.transformer.SingleTransformer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The mentor's own blogs with pull-to-refresh and endless paging: writing a new one, and editing
 * or deleting one from its option menu. Results arrive as EventBus events between onStart and
 * onStop.
 */
public class MyBlog2Fragment extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener,
                MyBlogRecyclerViewAdapter.ClickListener,
                MyBlogRecyclerViewAdapter.Callback,
                EndlessRecyclerViewScrollListener.Callback,
                ArticleCommentDialog.Callback,
                CreateBlogDialog.Callback,
                BlogOptionDialog.Callback,
                EditBlogDialog.Callback {

    public static final String TAG = MyBlog2Fragment.class.getName();

    @BindView(R.id.myBlogRV) RecyclerView myBlogRV;
    @BindView(R.id.blogSRL) SwipeRefreshLayout blogSRL;
    @BindView(R.id.loadMorePB) View loadMorePB;
    @BindView(R.id.shimmerFL) ShimmerFrameLayout shimmerFL;
    @BindView(R.id.myBlogPlaceholder) TextView myBlogPlaceholder;

    private MyBlogRecyclerViewAdapter myBlogRecyclerViewAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Calls onLoadMore as the user scrolls near the end of the list; it is reset on each fresh
     * first page so its page count starts over.
     */
    private EndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener;
    private MentorActivity mentorActivity;
    /**
     * Holds the request from the latest refreshList. onLoadMore pages it forward, so it must be
     * set by a refresh first.
     */
    private APIRequest apiRequest;
    /**
     * The article whose option menu was opened last; the option dialog reports only its id, and
     * the editor needs the rest.
     */
    private ArticleModel selectedArticle;

    public static MyBlog2Fragment newInstance() {
        return new MyBlog2Fragment();
    }

    @Override
    public int onLayoutSet() {
        return R.layout.fragment_my_blog2;
    }

    @Override
    public void onViewReady() {
        // The cast assumes the host is MentorActivity.
        mentorActivity = (MentorActivity) getContext();
        mentorActivity.setTitleBar("My Blog", true);
        blogSRL.setOnRefreshListener(this);

        // The shimmer stands in for the list until the first successful reply, when the handler
        // hides it and shows either the list or the placeholder.
        shimmerFL.setVisibility(View.VISIBLE);
        myBlogRV.setVisibility(View.GONE);

        setBlog();
    }

    /**
     * Replaces apiRequest with a fresh request for the user's own articles and loads the first
     * page; later onLoadMore calls page forward from it.
     */
    public void refreshList() {
        // Each call makes a new request, so the next onLoadMore continues from this first page
        // rather than from the old list's position.
        apiRequest = Article.getDefault().article(getContext(), "own", blogSRL);
        apiRequest.first();
    }

    /**
     * Builds the adapter, layout manager and endless-scroll listener. The scroll listener shares
     * the layout manager to track the last visible row. Calling this again would replace the
     * adapter and add another scroll listener beside the old one.
     */
    public void setBlog() {
        myBlogRecyclerViewAdapter = new MyBlogRecyclerViewAdapter(getContext());
        linearLayoutManager = new LinearLayoutManager(getContext());

        myBlogRV.setLayoutManager(linearLayoutManager);
        myBlogRV.setAdapter(myBlogRecyclerViewAdapter);
        myBlogRecyclerViewAdapter.setClickListener(this);
        myBlogRecyclerViewAdapter.setCallback(this);
        endlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener(linearLayoutManager, this);
        myBlogRV.addOnScrollListener(endlessRecyclerViewScrollListener);
    }

    @Subscribe
    public void onResponse(Article.AllArticleResponse response) {
        CollectionTransformer collectionTransformer = response.getData(CollectionTransformer.class);
        // On a failed status only the server message is shown; the shimmer, list and load-more bar
        // keep their current visibility.
        if (collectionTransformer.status) {

            shimmerFL.setVisibility(View.GONE);

            // Next pages append; a fresh load resets the paging and replaces the list.
            if (response.isNext()) {
                myBlogRecyclerViewAdapter.addNewData(collectionTransformer.data);
            } else {
                endlessRecyclerViewScrollListener.reset();
                myBlogRecyclerViewAdapter.setNewData(collectionTransformer.data);
            }

            // Checks the adapter's whole data after the merge. For example, an empty next page
            // after 10 rows keeps the list shown, while an empty first page shows the placeholder.
            if (myBlogRecyclerViewAdapter.getData().size() == 0) {
                myBlogRV.setVisibility(View.GONE);
                myBlogPlaceholder.setVisibility(View.VISIBLE);
            } else {
                myBlogRV.setVisibility(View.VISIBLE);
                myBlogPlaceholder.setVisibility(View.GONE);
            }

            loadMorePB.setVisibility(View.GONE);

        } else {
            ToastMessage.show(getActivity(), collectionTransformer.msg, ToastMessage.Status.FAILED);
        }
    }

    @Subscribe
    public void onResponse(Article.DeleteArticleResponse response) {
        SingleTransformer transformer = response.getData(SingleTransformer.class);

        if (transformer.status) {
            ToastMessage.show(getActivity(), transformer.msg, ToastMessage.Status.SUCCESS);
            // Reloads from the first page so the deleted post leaves the list.
            refreshList();
        } else {
            ToastMessage.show(getActivity(), transformer.msg, ToastMessage.Status.FAILED);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // This pairs with the unregister in onStop, so replies that arrive while the fragment is
        // stopped are not delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The label must equal the drawer entry's text exactly, because DrawerAdapter compares the
        // two with equals.
        mentorActivity.setSelectedItem("My Blog");
        // Reloads on every resume, so returning from a blog or a dialog shows fresh data.
        refreshList();
    }

    @Override
    public void onStop() {
        // Unregisters before super.onStop, so no event is handled once stopping begins.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onRefresh() {
        refreshList();
    }

    @Override
    public void onMoreBTNClick(ArticleModel articleModel) {
        // Overwritten each time a menu opens, so onEditClick edits the post of the most recent
        // menu.
        selectedArticle = articleModel;
        BlogOptionDialog.newInstance(this, articleModel.id).show(getFragmentManager(), BlogOptionDialog.TAG);
    }

    @Override
    public void onSeeMoreBTNClick(ArticleModel articleModel) {
        // Routes to ViewBlogActivity with the "view" tag and the id in the route bundle under
        // articleID.
        mentorActivity.startViewBlogActivity("view", articleModel.id);
    }

    @Override
    public void onLikeTXTClick(ArticleModel articleModel) {
        ArticleReactionsDialog.newInstance(articleModel.id)
                .show(getFragmentManager(), ArticleReactionsDialog.TAG);
    }

    @Override
    public void onCommentTXTClick(ArticleModel articleModel) {
        // Passing this makes the dialog call onSuccess after a comment is sent.
        ArticleCommentDialog.newInstance(this, articleModel.id)
                .show(getFragmentManager(), ArticleCommentDialog.TAG);
    }

    /**
     * The adapter hides the like button on the user's own articles, which are all this list
     * holds.
     */
    @Override
    public void onLikeBTNClick(ArticleModel articleModel) {

    }

    @Override
    public void onCommentBTNClick(ArticleModel articleModel) {
        // Opens the same dialog as tapping the comment count.
        ArticleCommentDialog.newInstance(this, articleModel.id)
                .show(getFragmentManager(), ArticleCommentDialog.TAG);
    }

    @Override
    public void onViewBlogClick(ArticleModel articleModel) {
        mentorActivity.startViewBlogActivity("view", articleModel.id);
    }

    @Override
    public void onImageClick(String image) {
        // Shown with the child fragment manager, unlike the other dialogs here, so it is tied to
        // this fragment's lifecycle.
        ViewFullImageDialog.newInstance(image).show(getChildFragmentManager(), ViewFullImageDialog.TAG);
    }

    @OnClick(R.id.blogACTV) void blogACTVClicked() {
        // Passing this lets the dialog call onSuccessCreateBlog, which reloads from the first
        // page.
        CreateBlogDialog.newInstance(this).show(getFragmentManager(), CreateBlogDialog.TAG);
    }

    @Override
    public void onLoadMore(int currentPage, int totalItems) {
        // Fetches the page after the last one apiRequest received; the reply goes to onResponse,
        // which appends next pages and hides this bar.
        apiRequest.nextPage();
        loadMorePB.setVisibility(View.VISIBLE);
    }

    /**
     * Called by ArticleCommentDialog after a comment is sent, so the comment counts are fresh.
     */
    @Override
    public void onSuccess() {
        refreshList();
    }

    @Override
    public void onSuccessCreateBlog() {
        refreshList();
    }

    @Override
    public void onSuccessEditBlog() {
        refreshList();
    }

    @Override
    public void onEditClick(int articleID) {
        // The category, title, content and thumbnail path come from selectedArticle, which was set
        // when this menu was opened.
        EditBlogDialog.newInstance(this, articleID, selectedArticle.categoryId, selectedArticle.categoryName,
                selectedArticle.title, selectedArticle.content, selectedArticle.thumbnail.fullPath)
                .show(getFragmentManager(), EditBlogDialog.TAG);
    }

    @Override
    public void onDeleteClick(final int articleID) {
        // Deletion waits for Yes; cancel and close do nothing.
        ConfirmationDialog.newInstance("Are you sure you want to delete this blog?", "Yes", "No",
                new ConfirmationDialog.Listener() {
                    @Override
                    public void onOkClicked(Object o) {
                        // The reply goes to onResponse(DeleteArticleResponse), which reloads the
                        // list on success.
                        Article.getDefault().deleteArticle(getContext(), articleID);
                    }

                    @Override
                    public void onCancelClicked(Object o) {

                    }

                    @Override
                    public void onClose(Object o) {

                    }
                }).show(getChildFragmentManager(), TAG);
    }
}

/*
 * Shows one article with its author, status, text and image, plus a paged list of comments. Users
 * can add, edit and delete comments, and the author can edit or delete the article. Requests go
 * out through Article.getDefault(), and their results come back as EventBus events to the
 * @Subscribe onResponse methods. Those events reach this fragment only between the register in
 * onStart and the unregister in onStop. refreshList fetches the article and the first comment
 * page, loadData fills the views and caches the fields the edit dialog needs, and scrolling near
 * the list's end pulls further pages through onLoadMore. The isEdit flag decides whether the send
 * button edits a chosen comment or posts a new one.
 */
package net.elronia.mentorme.android.fragment.reui_mm.viewblog;

import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chootdev.csnackbar.Align;
import com.chootdev.csnackbar.Duration;
import com.chootdev.csnackbar.Snackbar;
import com.chootdev.csnackbar.Type;

import icepick.State;

import net.elronia.mentorme.R;
import net.elronia.mentorme.android.activity.reui.ViewBlogActivity;
import net.elronia.mentorme.android.adapter.reui.Comment2RecyclerViewAdapter;
import net.elronia.mentorme.android.dialog.ArticleReactionsDialog;
import net.elronia.mentorme.android.dialog.ConfirmationDialog;
import net.elronia.mentorme.android.dialog.reui.BlogOptionDialog;
import net.elronia.mentorme.android.dialog.reui.EditBlogDialog;
import net.elronia.mentorme.android.dialog.reui.ViewFullImageDialog;
import net.elronia.mentorme.data.model.api.ArticleModel;
import net.elronia.mentorme.data.model.api.CommentModel;
import net.elronia.mentorme.data.preference.UserData;
import net.elronia.mentorme.server.request.Article;
import net.elronia.mentorme.vendor.android.base.BaseFragment;
import net.elronia.mentorme.vendor.android.java.EndlessRecyclerViewScrollListener;
import net.elronia.mentorme.vendor.android.java.ToastMessage;
import net.elronia.mentorme.vendor.server.request.APIRequest;
import net.elronia.mentorme.vendor.server.transformer.CollectionTransformer;
import net.elronia.mentorme.vendor.server.transformer.SingleTransformer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ViewBlogFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, Comment2RecyclerViewAdapter.ClickListener,
                                                            EndlessRecyclerViewScrollListener.Callback, BlogOptionDialog.Callback, EditBlogDialog.Callback {

    @BindView(R.id.mainBackButtonBTN) ImageView mainBackButtonBTN;
    @BindView(R.id.mainTitleTXT) TextView mainTitleTXT;
    @BindView(R.id.blogSRL) SwipeRefreshLayout blogSRL;
    @BindView(R.id.mainLayout) View mainLayout;
    @BindView(R.id.scrollSV) NestedScrollView scrollSV;
    @BindView(R.id.progressBar) View progressBar;
    @BindView(R.id.moreCON) View moreCON;
    @BindView(R.id.moreBTN) ImageView moreBTN;
    @BindView(R.id.mentorIV) ImageView mentorIV;
    @BindView(R.id.mentorNameTXT) TextView mentorNameTXT;
    @BindView(R.id.dateTXT) TextView dateTXT;
    @BindView(R.id.approveTXT) TextView approveTXT;
    @BindView(R.id.pendingTXT) TextView pendingTXT;
    @BindView(R.id.categoryTXT) TextView categoryTXT;
    @BindView(R.id.blogTitleTXT) TextView blogTitleTXT;
    @BindView(R.id.contentTXT) TextView contentTXT;
    @BindView(R.id.blogIV) ImageView blogIV;
    @BindView(R.id.likersTXT) TextView likersTXT;
    @BindView(R.id.commentsTXT) TextView commentsTXT;
    @BindView(R.id.commentsRV) RecyclerView commentsRV;
    @BindView(R.id.commentET) EditText commentET;
    @BindView(R.id.sendBTN) ImageView sendBTN;
    @BindView(R.id.loadMorePB) ProgressBar loadMorePB;

    /**
     * Used as the tag when the delete confirmation dialog is shown.
     */
    public static final String TAG = ViewBlogFragment.class.getName();
    /**
     * Set in onViewReady by casting the host, so this fragment must sit in a ViewBlogActivity or
     * the cast throws.
     */
    private ViewBlogActivity viewBlogActivity;
    private BlogOptionDialog blogOptionDialog;
    private EditBlogDialog editBlogDialog;
    private ViewFullImageDialog viewFullImageDialog;
    /**
     * The comment picked in onEditClick; attemptEditComment reads its id.
     */
    private CommentModel commentModel;
    /**
     * Comment pager, replaced on every refreshList; onLoadMore advances whichever instance is
     * current.
     */
    private APIRequest apiRequest;
    private LinearLayoutManager linearLayoutManager;
    private Comment2RecyclerViewAdapter commentRecyclerViewAdapter;
    private EndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener;
    /**
     * Set by onEditClick and cleared in attemptEditComment as soon as the edit is sent, before any
     * reply arrives.
     */
    private boolean isEdit = false;
    /**
     * Stays empty until loadData runs, and blogIVClicked opens nothing while it is empty.
     */
    String pathname = "";
    /**
     * These six fields survive recreation through ViewBlogFragment$$Icepick; articleID is the key
     * for every request this screen makes.
     */
    @State int articleID;
    @State int categoryID;
    @State String category;
    @State String title;
    @State String content;
    @State String blogIMG;

    @Override
    public int onLayoutSet() {
        return R.layout.fragment_view_blog;
    }

    /**
     * Only articleID is set here; the other state fields are filled once the article response
     * reaches loadData.
     */
    public static ViewBlogFragment newInstance(int articleID) {
        ViewBlogFragment fragment = new ViewBlogFragment();
        fragment.articleID = articleID;
        return fragment;
    }

    @Override
    public void onViewReady() {
        viewBlogActivity = (ViewBlogActivity) getActivity();
        blogSRL.setOnRefreshListener(this);
        // The adapter and scroll listener must exist before refreshList, because the comment
        // response calls reset() and setNewData() on them.
        setUpComment();
        refreshList();
    }

    /**
     * Fills the header, status badges, body and image from a loaded article. It also caches
     * category, title, content and image path for onEditClick and the full-image dialog.
     */
    public void loadData(ArticleModel model) {
        Glide.with(getContext())
                .load(model.author.data.info.data.avatar.thumbPath)
                .thumbnail(0.1f)
                .apply(new RequestOptions()
                        .placeholder(R.color.gray)
                        .error(R.color.gray))
                .into(mentorIV);

        // Cached here so onEditClick can hand the current values to the edit dialog; they are also
        // saved as @State.
        categoryID = model.categoryId;
        category = model.categoryName;
        title = model.title;
        content = model.content;
        blogIMG = model.thumbnail.fullPath;

        mainTitleTXT.setText(model.author.data.name);
        mentorNameTXT.setText(model.author.data.name);
        dateTXT.setText(model.dateCreated.timePassed);

        // A viewer who did not write the article sees neither status badge nor the options
        // container holding moreBTN.
        if(UserData.getUserId() != model.userId){
            approveTXT.setVisibility(View.GONE);
            pendingTXT.setVisibility(View.GONE);
            moreCON.setVisibility(View.GONE);

        }else{
            // For the author, the pending badge shows when status is exactly "pending_approval",
            // and the approved badge shows for any other value.
            if(model.status.equals("pending_approval")){
                pendingTXT.setVisibility(View.VISIBLE);
                approveTXT.setVisibility(View.GONE);

            }else{
                approveTXT.setVisibility(View.VISIBLE);
                pendingTXT.setVisibility(View.GONE);
            }
        }

        categoryTXT.setText(model.categoryName);
        blogTitleTXT.setText(model.title);
        // Non-empty content is parsed as HTML; empty content hides the text view.
        if (!model.content.equals("")) {
            contentTXT.setText(Html.fromHtml(model.content));
        }else{
            contentTXT.setVisibility(View.GONE);

        }

        Glide.with(getContext())
                .load(model.thumbnail.fullPath)
                .thumbnail(0.1f)
                .apply(new RequestOptions()
                        .placeholder(R.color.gray)
                        .error(R.color.gray))
                .into(blogIV);
        // Setting this makes the image tappable through blogIVClicked.
        pathname = model.thumbnail.fullPath;
        likersTXT.setText(String.valueOf(model.stat.data.reactionDisplay));
        commentsTXT.setText(String.valueOf(model.stat.data.commentDisplay));
    }

    /**
     * The scroll listener shares the layout manager so it can tell when the last rows come into
     * view, then calls back onLoadMore.
     */
    private void setUpComment() {
        linearLayoutManager = new LinearLayoutManager(getContext());
        commentRecyclerViewAdapter = new Comment2RecyclerViewAdapter(getContext());
        endlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener(linearLayoutManager, this);
        commentsRV.addOnScrollListener(endlessRecyclerViewScrollListener);
        commentsRV.setLayoutManager(linearLayoutManager);
        commentsRV.setAdapter(commentRecyclerViewAdapter);
        commentRecyclerViewAdapter.setClickListener(this);
    }

    /**
     * Sends the box text as typed; the outcome returns as a SendCommentResponse.
     */
    private void attemptCreateComment() {
        Article.getDefault().sendComment(getContext(), articleID, commentET.getText().toString());
    }

    /**
     * The flag drops right away, so if the edit fails and the same text is sent again, it goes out
     * as a new comment.
     */
    private void attemptEditComment() {
        Article.getDefault().editComment(getContext(), articleID, commentModel.id, commentET.getText().toString());
        isEdit = false;
    }

    /**
     * Fires two requests, one for the article and one for comments. A new pager replaces the old
     * one, and first() asks for page one; its response arrives with isNext() false, which resets
     * paging and replaces the list.
     */
    public void refreshList() {
        Article.getDefault().show(getContext(), blogSRL, articleID);
        apiRequest = Article.getDefault().allComments(getContext(), articleID, blogSRL);
        apiRequest.first();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop; responses that arrive while the fragment is
        // stopped are not delivered here.
        EventBus.getDefault().register(ViewBlogFragment.this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(ViewBlogFragment.this);
        super.onStop();
    }

    @Subscribe
    public void onResponse(Article.ShowArticleResponse response) {
        SingleTransformer result = response.getData(SingleTransformer.class);

        if (result.status) {
            loadData((ArticleModel) result.data);
            // The main layout appears only after the article loads successfully; on failure only
            // the server message is shown.
            mainLayout.setVisibility(View.VISIBLE);

        } else {
            ToastMessage.show(getActivity(), result.msg, ToastMessage.Status.FAILED);
        }
    }

    @Subscribe
    public void onResponse(Article.AllCommentResponse response) {
        CollectionTransformer result = response.getData(CollectionTransformer.class);

        if (result.status) {
            // isNext() is true for pages pulled by nextPage(), which are appended. A first page
            // replaces the list and resets the scroll listener so paging starts over.
            if (response.isNext()) {
                commentRecyclerViewAdapter.addNewData(result.data);

            } else {
                endlessRecyclerViewScrollListener.reset();
                commentRecyclerViewAdapter.setNewData(result.data);
            }
            // The load-more spinner is hidden only on success; a failed page leaves it showing.
            loadMorePB.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void onResponse(Article.SendCommentResponse response) {
        SingleTransformer result = response.getData(SingleTransformer.class);

        if (result.status) {
            // The snackbar is configured through a run of static calls, with with() first and
            // show() last; the error branch below repeats the run with Type.ERROR.
            Snackbar.with(getContext(), null);
            Snackbar.type(Type.SUCCESS);
            Snackbar.message(result.msg);
            Snackbar.duration(Duration.SHORT);
            Snackbar.fillParent(true);
            Snackbar.textAlign(Align.LEFT);
            Snackbar.show();
            // Clearing the box before refreshList keeps the sent text from being posted twice; the
            // refresh also updates the article's comment count.
            commentET.setText("");
            refreshList();
        } else {
            Snackbar.with(getContext(), null);
            Snackbar.type(Type.ERROR);
            Snackbar.message(result.msg);
            Snackbar.duration(Duration.SHORT);
            Snackbar.fillParent(true);
            Snackbar.textAlign(Align.LEFT);
            Snackbar.show();
        }
    }

    @Subscribe
    public void onResponse(Article.EditCommentResponse response) {
        SingleTransformer result = response.getData(SingleTransformer.class);

        if (result.status) {
            ToastMessage.show(getActivity(), result.msg, ToastMessage.Status.SUCCESS);
            commentET.setText("");
            refreshList();
        } else {
            ToastMessage.show(getActivity(), result.msg, ToastMessage.Status.FAILED);
        }
    }

    @Subscribe
    public void onResponse(Article.DeleteCommentResponse response) {
        SingleTransformer result = response.getData(SingleTransformer.class);

        if (result.status) {
            ToastMessage.show(getActivity(), result.msg, ToastMessage.Status.SUCCESS);
            refreshList();
        } else {
            ToastMessage.show(getActivity(), result.msg, ToastMessage.Status.FAILED);
        }
    }

    @Subscribe
    public void onResponse(Article.DeleteArticleResponse response) {
        SingleTransformer result = response.getData(SingleTransformer.class);

        if (result.status) {
            ToastMessage.show(getActivity(), result.msg, ToastMessage.Status.SUCCESS);
            // Once the article is deleted, the screen closes through the activity's back handling.
            viewBlogActivity.onBackPressed();
        } else {
            ToastMessage.show(getActivity(), result.msg, ToastMessage.Status.FAILED);
        }
    }

    @OnClick(R.id.moreBTN)
    void moreBTNClicked() {
        // Passes this fragment as the callback, so the dialog's choices come back to
        // onDeleteClick(int) and onEditClick(int).
        blogOptionDialog.newInstance(this, articleID)
                .show(getFragmentManager(), BlogOptionDialog.TAG);
    }

    @OnClick(R.id.blogIV)
    void blogIVClicked() {
        if (!pathname.equals(""))
        viewFullImageDialog.newInstance(pathname)
                .show(getFragmentManager(), ViewFullImageDialog.TAG);
    }

    @OnClick(R.id.mainBackButtonBTN)
    void mainBackButtonBTNClicked() {
        viewBlogActivity.onBackPressed();
    }

    @OnClick(R.id.sendBTN)
    void sendBTNClicked() {
        // Only an empty box is ignored; a box holding just spaces, such as " ", is still sent.
        if (!commentET.getText().toString().equals("")) {
            if (isEdit) {
                attemptEditComment();

            } else if (!isEdit) {
                attemptCreateComment();

            }
        }
    }

    @OnClick(R.id.likersTXT)
    void likersTXTClicked() {
        ArticleReactionsDialog.newInstance(articleID).show(getFragmentManager(), ArticleReactionsDialog.TAG);
    }

    @Override
    public void onRefresh() {
        refreshList();
    }

    @Override
    public void onItemClick(CommentModel model) {

    }

    /**
     * page and totalItemsCount are ignored because the pager keeps its own page count; the spinner
     * stays until the next successful comment response.
     */
    @Override
    public void onLoadMore(int page, int totalItemsCount) {
        apiRequest.nextPage();
        loadMorePB.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDeleteClick(CommentModel model) {
        // Deletes with no confirmation step; the DeleteCommentResponse handler then reloads the
        // article and the first comment page.
        Article.getDefault().deleteComment(getContext(), articleID, model.id);
    }

    @Override
    public void onEditClick(CommentModel commentModel) {
        // Loading the comment's text into the box means the next send edits that comment instead
        // of posting one.
        isEdit = true;
        this.commentModel = commentModel;
        commentET.setText(commentModel.content);
    }

    /**
     * This overload comes from BlogOptionDialog with the article id and asks for confirmation
     * first. Only the OK choice sends the delete, and cancel or close do nothing.
     */
    @Override
    public void onDeleteClick(int articleID) {
        ConfirmationDialog.newInstance("Are you you want to delete this article?", "Yes", "No", new ConfirmationDialog.Listener() {
            @Override
            public void onOkClicked(Object data) {
                Article.getDefault().deleteArticle(getContext(), articleID);
            }

            @Override
            public void onCancelClicked(Object data) {

            }

            @Override
            public void onClose(Object data) {

            }
        }).show(getChildFragmentManager(), TAG);
    }

    @Override
    public void onEditClick(int articleID) {
        // Passes the values cached by loadData along with the id from the dialog.
        editBlogDialog.newInstance(this, articleID, categoryID, category, title, content, blogIMG)
                .show(getFragmentManager(), EditBlogDialog.TAG);
    }

    @Override
    public void onSuccessEditBlog() {
        // Called back by EditBlogDialog after a successful save; it reloads the article and the
        // first comment page.
        refreshList();
    }
}

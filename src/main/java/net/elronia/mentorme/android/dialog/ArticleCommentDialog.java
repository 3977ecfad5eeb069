/*
 * A full-screen dialog that lists one article's comments and lets the user add, edit and delete
 * them. Every request goes through the Article singleton. Results come back as EventBus events,
 * which the overloaded onResponse methods receive only between onStart and onStop. Each successful
 * change calls refreshList, which replaces apiRequest with a fresh first-page request that
 * onLoadMore then pages. The send button creates or edits depending on isEdit, and commentModel
 * holds the comment being edited.
 */
package net.elronia.mentorme.android.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chootdev.csnackbar.Align;
import com.chootdev.csnackbar.Duration;
import com.chootdev.csnackbar.Snackbar;
import com.chootdev.csnackbar.Type;

import icepick.State;

import net.elronia.mentorme.R;
import net.elronia.mentorme.android.adapter.CommentRecyclerViewAdapter;
import net.elronia.mentorme.data.model.api.CommentModel;
import net.elronia.mentorme.server.request.Article;
import net.elronia.mentorme.vendor.android.base.BaseDialog;
import net.elronia.mentorme.vendor.android.java.EndlessRecyclerViewScrollListener;
import net.elronia.mentorme.vendor.android.java.ToastMessage;
import net.elronia.mentorme.vendor.server.request.APIRequest;
import net.elronia.mentorme.vendor.server.transformer.CollectionTransformer;
import net.elronia.mentorme.vendor.server.transformer.SingleTransformer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ArticleCommentDialog extends BaseDialog implements
        View.OnClickListener,
        CommentRecyclerViewAdapter.ClickListener,
        SwipeRefreshLayout.OnRefreshListener,
        EndlessRecyclerViewScrollListener.Callback {

    public static final String TAG = ArticleCommentDialog.class.getName();

    //--------------------------------------------------------------------------------------------
    // Instance Variable
    //--------------------------------------------------------------------------------------------

    @State
    int articleID;
    @BindView(R.id.feedCommentSV)
    NestedScrollView feedCommentSV;
    @BindView(R.id.commentPlaceholderCON)
    View commentPlaceholderCON;
    @BindView(R.id.commentSRL)
    SwipeRefreshLayout commentSRL;
    @BindView(R.id.mainBackButtonBTN)
    View mainBackButtonBTN;
    @BindView(R.id.commentRV)
    RecyclerView commentRV;
    @BindView(R.id.messageET)
    EditText messageET;
    @BindView(R.id.sendBTN)
    View sendBTN;

    /**
     * Holds the request from the latest refreshList. onLoadMore asks it for the next page, so it
     * must be set before the list can scroll; onViewReady sets it through refreshList.
     */
    private APIRequest apiRequest;
    private LinearLayoutManager linearLayoutManager;
    private CommentRecyclerViewAdapter commentRecyclerViewAdapter;
    private EndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener;
    /**
     * The comment being edited. onEditClick sets it and attemptEditComment reads it, so it is
     * non-null whenever isEdit is true.
     */
    private CommentModel commentModel;
    private boolean isEdit = false;
    /**
     * Not kept in saved state, so after recreation it is null until onClick recovers it from the
     * target fragment.
     */
    private Callback callback;

    //--------------------------------------------------------------------------------------------
    // Constructor
    //--------------------------------------------------------------------------------------------

    public ArticleCommentDialog() {
    }


    /**
     * A fragment callback is also the target fragment, so the dialog finds it again after
     * recreation.
     */
    public static ArticleCommentDialog newInstance(Callback callback, int articleId) {
        ArticleCommentDialog frag = new ArticleCommentDialog();
        // Set directly on the new instance. The Icepick injector then carries it over recreation.
        frag.articleID = articleId;
        frag.callback = callback;
        if (callback instanceof Fragment) {
            frag.setTargetFragment((Fragment) callback, 0);
        }
        return frag;
    }

    //--------------------------------------------------------------------------------------------
    // Override Method
    //--------------------------------------------------------------------------------------------

    @Override
    public int onLayoutSet() {
        return R.layout.dialog_comment_article;
    }

    @Override
    public void onViewReady() {
        mainBackButtonBTN.setOnClickListener(this);
        sendBTN.setOnClickListener(this);
        commentSRL.setOnRefreshListener(this);
        commentSRL.setColorSchemeResources(R.color.colorPrimary);
        // Must run before refreshList, because responses write into the adapter and the scroll
        // listener created here.
        setUpCommentListView();
        refreshList();

        // Besides adding the watcher, this sets the send button's first enabled state from the
        // current text.
        onMessageTextChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the first page each time the dialog resumes.
        refreshList();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with unregistration in onStop, so responses that arrive while the
        // dialog is stopped do not reach it.
        EventBus.getDefault().register(this);
        // Called after super.onStart, which shows the dialog, so the size is applied to the shown
        // window.
        setDialogMatchParent();
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // requestFeature must come before the window gets its content, so it runs right after the
        // dialog is created.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        return dialog;
    }

    private void setUpCommentListView() {
        linearLayoutManager = new LinearLayoutManager(getContext());
        commentRecyclerViewAdapter = new CommentRecyclerViewAdapter(getContext());
        // Uses the same layout manager that commentRV is given below, and calls onLoadMore on this
        // dialog when more rows are needed.
        endlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener(linearLayoutManager, this);
        commentRV.addOnScrollListener(endlessRecyclerViewScrollListener);
        commentRV.setLayoutManager(linearLayoutManager);
        commentRV.setAdapter(commentRecyclerViewAdapter);
        commentRecyclerViewAdapter.setClickListener(this);
    }

    //--------------------------------------------------------------------------------------------
    // All Comments Request
    //--------------------------------------------------------------------------------------------

    @Subscribe
    public void onResponse(Article.AllCommentResponse allCommentResponse) {
        // isNext separates a follow-up page, which is appended, from a first page, which replaces
        // the list. A first page also resets the scroll listener so that paging starts over. A
        // response whose status is false changes nothing.
        CollectionTransformer<CommentModel> response = allCommentResponse.getData(CollectionTransformer.class);
        if (response.status) {
            if (allCommentResponse.isNext()) {
                commentRecyclerViewAdapter.addNewData(response.data);
                dd("data: " + response.data);
            } else {
                endlessRecyclerViewScrollListener.reset();
                commentRecyclerViewAdapter.setNewData(response.data);
                dd("data: " + response.data);
            }
        }
    }

    @Override
    public void onRefresh() {
        refreshList();
    }

    private void refreshList() {
        // Each call builds a new request and drops the old one, so later onLoadMore calls continue
        // from this first page.
        apiRequest = Article.getDefault().allComments(getContext(), articleID, commentSRL);
        apiRequest.first();
    }

    //--------------------------------------------------------------------------------------------
    // Comment item actions
    //--------------------------------------------------------------------------------------------

    @Override
    public void onDeleteClick(CommentModel commentModel) {
        // The list is not touched here. It reloads only when a DeleteCommentResponse reports
        // success.
        Article.getDefault().deleteComment(getContext(), articleID, commentModel.id);
    }

    @Override
    public void onEditClick(CommentModel commentModel) {
        // Edit mode stays set until an edit succeeds; deleting or refreshing does not clear it.
        isEdit = true;
        // Remembered so that attemptEditComment can send the id of this comment.
        this.commentModel = commentModel;
        // Filling the box enables the send button through the text watcher.
        messageET.setText(commentModel.content);
    }

    @Override
    public void onLikeClick(CommentModel commentModel) {

    }

    @Override
    public void onNameClick(CommentModel commentModel) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mainBackButtonBTN:
                // The target fragment is checked only when no callback is held, which is the case
                // after recreation.
                if (callback == null && getTargetFragment() instanceof Callback) {
                    callback = (Callback) getTargetFragment();
                }
                // The dialog closes only when some callback is available, right after that
                // callback is notified.
                if (callback != null) {
                    callback.onSuccess();
                    dismiss();
                }
                break;
            case R.id.sendBTN:
                if (isEdit) {
                    attemptEditComment();
                } else {
                    attemptCreateComment();
                }
                break;
        }
    }

    private void onMessageTextChanged() {
        // Empty text disables sending: length 0 gives false, and any character gives true.
        // afterTextChanged keeps this in step with every change, including this class's own
        // setText calls.
        sendBTN.setEnabled(messageET.length()!=0);
        messageET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                sendBTN.setEnabled(messageET.length()!=0);
            }
        });
    }

    //----------------------------------------------------------------------------------------------
    // Create Comment Request
    //----------------------------------------------------------------------------------------------

    private void attemptCreateComment() {
        // Sends the text as typed. The text watcher keeps the button disabled while the box is
        // empty.
        Article.getDefault().sendComment(getContext(), articleID, messageET.getText().toString());
    }

    @Subscribe
    public void onResponse(Article.SendCommentResponse commentResponse) {
        SingleTransformer<CommentModel> response = commentResponse.getData(SingleTransformer.class);
        // On success, the box is cleared, which disables send, and the list reloads from the first
        // page. On failure, the text stays so that it can be sent again.
        if (response.status) {
            Snackbar.with(getContext(), null)
                    .type(Type.SUCCESS)
                    .message(response.msg)
                    .duration(Duration.SHORT)
                    .fillParent(true)
                    .textAlign(Align.LEFT)
                    .show();
            messageET.setText("");
            refreshList();
        } else {
            Snackbar.with(getContext(), null)
                    .type(Type.ERROR)
                    .message(response.msg)
                    .duration(Duration.SHORT)
                    .fillParent(true)
                    .textAlign(Align.LEFT)
                    .show();
        }
    }

    //----------------------------------------------------------------------------------------------
    // Edit comment
    //----------------------------------------------------------------------------------------------

    @Subscribe
    public void onResponse(Article.EditCommentResponse editCommentResponse) {
        SingleTransformer<CommentModel> response = editCommentResponse.getData(SingleTransformer.class);
        // This is the only place isEdit returns to false. The cleared box and the reloaded list
        // follow.
        if (response.status) {
            ToastMessage.show(getActivity(), response.msg, ToastMessage.Status.SUCCESS);
            isEdit = false;
            messageET.setText("");
            refreshList();
        } else {
            ToastMessage.show(getActivity(), response.msg, ToastMessage.Status.FAILED);
        }
    }

    //----------------------------------------------------------------------------------------------
    // Delete comment
    //----------------------------------------------------------------------------------------------

    @Subscribe
    public void onResponse(Article.DeleteCommentResponse deleteCommentResponse) {
        SingleTransformer<CommentModel> response = deleteCommentResponse.getData(SingleTransformer.class);
        // The server's message is shown either way, but only success reloads the list.
        if (response.status) {
            ToastMessage.show(getActivity(), response.msg, ToastMessage.Status.SUCCESS);
            refreshList();
        } else {
            ToastMessage.show(getActivity(), response.msg, ToastMessage.Status.FAILED);
        }
    }

    private void attemptEditComment() {
        // Edit mode is cleared only when the edit succeeds, so after a failed edit the next send
        // tries the edit again.
        Article.getDefault().editComment(getContext(), articleID, commentModel.id, messageET.getText().toString());
    }

    @Override
    public void onLoadMore(int page, int totalItemsCount) {
        // Continues from the request made by the latest refreshList.
        apiRequest.nextPage();
        dd("ETO TO");
    }

    /**
     * Notified when the user leaves through the back button.
     */
    public interface Callback {
        void onSuccess();
    }
}

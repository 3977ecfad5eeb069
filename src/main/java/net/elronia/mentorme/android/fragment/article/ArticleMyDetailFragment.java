/*
 * Shows one of the user's own articles, with its status and controls to edit, delete, comment on
 * it and view its reactions and image. Only articleID is known at first; every onResume and each
 * pull-to-refresh send a show request, and the ShowArticleResponse that arrives over the default
 * EventBus fills articleModel and the views. Delete and reaction requests answer the same way, and
 * the comment dialog calls back into onSuccess to reload. Events reach this fragment only between
 * onStart and onStop.
 */
package net.elronia.mentorme.android.fragment.article;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.squareup.picasso.Picasso;

import icepick.State;

import net.elronia.mentorme.R;
import net.elronia.mentorme.android.activity.ArticlesActivity;
import net.elronia.mentorme.android.dialog.ArticleCommentDialog;
import net.elronia.mentorme.android.dialog.ArticleReactionsDialog;
import net.elronia.mentorme.android.dialog.ConfirmationDialog;
import net.elronia.mentorme.android.dialog.ViewImageDialog;
import net.elronia.mentorme.data.model.api.ArticleModel;
import net.elronia.mentorme.server.request.Article;
import net.elronia.mentorme.vendor.android.base.BaseFragment;
import net.elronia.mentorme.vendor.android.java.ToastMessage;
import net.elronia.mentorme.vendor.android.java.WrapContentWebView;
import net.elronia.mentorme.vendor.server.transformer.SingleTransformer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ArticleMyDetailFragment extends BaseFragment implements View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener, ArticleCommentDialog.Callback {
    @BindView(R.id.activityTitleTXT)
    TextView activityTitleTXT;

    @BindView(R.id.activityBackBTN)
    View activityBackBTN;

    @BindView(R.id.articlesIV)
    ImageView articlesIV;

    @BindView(R.id.contentTXT)
    WrapContentWebView contentTXT;

    /**
     * articleModel stays null until the first ShowArticleResponse arrives. Every click but back is
     * ignored before then.
     */
    private ArticleModel articleModel;

    @BindView(R.id.authorCIV)
    ImageView authorCIV;

    @BindView(R.id.authorTXT)
    TextView authorTXT;

    @BindView(R.id.titleTXT)
    TextView titleTXT;

    @BindView(R.id.commentCountTXT)
    TextView commentTXT;

    @BindView(R.id.likeCountTXT)
    TextView likeCountTXT;

    @BindView(R.id.deleteBTN)
    TextView deleteBTN;

    @BindView(R.id.editBTN)
    TextView editBTN;

    @BindView(R.id.statusTXT)
    TextView statusTXT;

    @BindView(R.id.articleDetailSRL)
    SwipeRefreshLayout articleDetailSRL;

    /**
     * Host activity, cast from the context in onViewReady and used for navigation, the title and
     * finishing.
     */
    private ArticlesActivity articlesActivity;

    /**
     * The article to load; set by newInstance and kept across recreation, it is the only input
     * refreshList needs.
     */
    @State
    int articleID;

    @State
    String title;

    public static final String TAG = ArticleMyDetailFragment.class.getName();

    public static ArticleMyDetailFragment newInstance(int articleID) {
        ArticleMyDetailFragment fragment = new ArticleMyDetailFragment();
        fragment.articleID = articleID;
        return fragment;
    }

    @Override
    public int onLayoutSet() {
        return R.layout.fragment_my_article_detail;
    }

    @Override
    public void onViewReady() {
        articlesActivity = (ArticlesActivity) getContext();

        // The layout's title is blanked here; onResume sets the activity's title instead.
        activityTitleTXT.setText("");
        activityBackBTN.setOnClickListener(this);
        editBTN.setOnClickListener(this);
        commentTXT.setOnClickListener(this);

        articleDetailSRL.setOnRefreshListener(this);
        articleDetailSRL.setColorSchemeResources(R.color.colorPrimary);
        likeCountTXT.setOnClickListener(this);
        articlesIV.setOnClickListener(this);
        deleteBTN.setOnClickListener(this);
    }
    
    /**
     * Every nested chain used below, from thumbnail to author.data.info.data.avatar and stat.data,
     * must be non-null, and status too, or this throws.
     */
    private void displayData(ArticleModel data) {
        this.articleModel = data;

        Picasso
                .with(getContext())
                .load(articleModel.thumbnail.fullPath)
                .centerCrop()
                .fit()
                .placeholder(R.color.background)
                .into(articlesIV);

        // The HTML is loaded with no base URL, so only absolute links and image paths in it can
        // resolve.
        contentTXT.loadDataWithBaseURL(null, articleModel.content, "text/html", "utf-8", null);

        authorTXT.setText(articleModel.author.data.name);
        statusTXT.setText(articleModel.status_display);

        // Status is compared ignoring case: published gets the primary background,
        // pending_approval only turns the text black, and any other value gets the black_60
        // background.
        if (articleModel.status.equalsIgnoreCase("published")) {
            statusTXT.setBackgroundResource(R.color.colorPrimary);
        } else if (articleModel.status.equalsIgnoreCase("pending_approval")) {
            statusTXT.setTextColor(Color.parseColor("#000000"));
        } else {
            statusTXT.setBackgroundResource(R.color.black_60);
        }

        Picasso
                .with(getContext())
                .load(articleModel.author.data.info.data.avatar.thumbPath)
                .centerCrop()
                .fit()
                .placeholder(R.drawable.placeholder_avatar)
                .into(authorCIV);

        this.titleTXT.setText(articleModel.title);

        commentTXT.setText(String.valueOf(articleModel.stat.data.commentDisplay));
        likeCountTXT.setText(String.valueOf(articleModel.stat.data.reactionDisplay));

    }




    @Override
    public void onStart() {
        super.onStart();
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
        // Runs on the first resume too, so this is where the initial load starts, and coming back
        // to this screen reloads the article.
        refreshList();
        articlesActivity.setTitle("Article");
    }

    @Override
    public void onClick(View v) {
        // The null check guards the articleModel reads in every case below.
        if (articleModel == null && v.getId() != R.id.activityBackBTN) {
            return;
        }
        switch (v.getId()) {
            case R.id.activityBackBTN:
                articlesActivity.onBackPressed();
                break;
            case R.id.editBTN:
                // The loaded model, not just its id, is handed to the edit screen.
                articlesActivity.openEditArticleFragment(articleModel);
                break;
            case R.id.commentCountTXT:
                // The dialog gets this fragment as its Callback, so a successful comment leads to
                // onSuccess and a reload.
                ArticleCommentDialog.newInstance(this, articleModel.id).show(getFragmentManager(), ArticleCommentDialog.TAG);
                break;
            case R.id.likeCountTXT:
                ArticleReactionsDialog.newInstance(articleModel.id).show(getFragmentManager(), ArticleReactionsDialog.TAG);
                break;
            case R.id.articlesIV:
                ViewImageDialog.newInstance(articleModel.thumbnail.fullPath, articleModel.thumbnail.filename).show(getFragmentManager(), ViewImageDialog.TAG);
                break;
            case R.id.deleteBTN:
                ConfirmationDialog.newInstance("Are you you want to delete this article?", "Yes", "No", new ConfirmationDialog.Listener() {
                    @Override
                    public void onOkClicked(Object payload) {
                        // The id is read when Yes is tapped; the answer comes back as a
                        // DeleteArticleResponse.
                        Article.getDefault().deleteArticle(getContext(), articleModel.id);
                    }

                    @Override
                    public void onCancelClicked(Object payload) {

                    }

                    @Override
                    public void onClose(Object payload) {

                    }
                }).show(getChildFragmentManager(), TAG);
                break;
        }

    }

    private void refreshList() {
        // Uses articleID rather than articleModel, so it works before anything has loaded; the
        // refresh layout is passed along with each request.
        Article.getDefault().show(getContext(), articleDetailSRL, articleID);
    }

    @Override
    public void onRefresh() {
        refreshList();
    }

    @Subscribe
    public void onResponse(Article.ShowArticleResponse event) {
        SingleTransformer<ArticleModel> st = event.getData(SingleTransformer.class);
        if (st.status) {
            displayData(st.data);
        } else {
            // On failure only the toast is shown; articleModel and the views keep what the
            // previous load gave them.
            ToastMessage.show(getActivity(), st.msg, ToastMessage.Status.FAILED);
        }
    }

    private void attemptLike() {
        Article.getDefault().sendReaction(getContext(), articleModel.id);
        refreshList();
    }

    @Subscribe
    public void onResponse(Article.DeleteArticleResponse event) {
        SingleTransformer<Integer> st = event.getData(SingleTransformer.class);
        if (st.status) {
            ToastMessage.show(getActivity(), st.msg, ToastMessage.Status.SUCCESS);
            // Success finishes the whole host activity rather than only removing this fragment.
            articlesActivity.finish();
        } else {
            ToastMessage.show(getActivity(), st.msg, ToastMessage.Status.FAILED);
        }
    }

    @Subscribe
    public void onResponse(Article.SendReactionResponse event) {
        // Only a toast follows a reaction response; the counts change on the next reload.
        SingleTransformer<ArticleModel> st = event.getData(SingleTransformer.class);
        if (st.status) {
            ToastMessage.show(getActivity(), st.msg, ToastMessage.Status.SUCCESS);
        } else {
            ToastMessage.show(getActivity(), st.msg, ToastMessage.Status.FAILED);
        }
    }

    @Override
    public void onSuccess() {
        // Called by the comment dialog; reloading updates the comment count shown.
        refreshList();
    }
}

/*
 * Shows one article fetched by id and lets the user like it and open its comments, reactions,
 * image and author profile. Loading is asynchronous: refreshList asks Article.show for articleID
 * on every resume and swipe, and the reply arrives as an EventBus event that displayData turns
 * into view content and that is also logged to Answers. Like taps send a reaction whose successful
 * reply triggers another refresh, and the comment dialog's onSuccess does the same, so counts and
 * like state are taken from a fresh load. articleModel stays null until the first reply, and
 * handlers that read it depend on that load.
 */
package net.elronia.mentorme.android.fragment.article;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.like.LikeButton;
import com.like.OnLikeListener;
import com.squareup.picasso.Picasso;

import net.elronia.mentorme.R;
import net.elronia.mentorme.android.activity.ArticlesActivity;
import net.elronia.mentorme.android.dialog.ArticleCommentDialog;
import net.elronia.mentorme.android.dialog.ArticleReactionsDialog;
import net.elronia.mentorme.android.dialog.ProfileDialog;
import net.elronia.mentorme.android.dialog.ViewImageDialog;
import net.elronia.mentorme.data.model.api.ArticleModel;
import net.elronia.mentorme.data.preference.UserData;
import net.elronia.mentorme.server.request.Article;
import net.elronia.mentorme.vendor.android.base.BaseFragment;
import net.elronia.mentorme.vendor.android.java.ToastMessage;
import net.elronia.mentorme.vendor.android.java.WrapContentWebView;
import net.elronia.mentorme.vendor.server.transformer.SingleTransformer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ArticleDetailFragment extends BaseFragment implements View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener, ArticleCommentDialog.Callback {

    public final static String TAG = ArticleDetailFragment.class.getName();

    @BindView(R.id.articlesIV)
    ImageView articlesIV;

    @BindView(R.id.overlayIV)
    ImageView overlayIV;

    @BindView(R.id.titleTXT)
    TextView titleTXT;

    @BindView(R.id.contentTXT)
    WrapContentWebView contentTXT;

    @BindView(R.id.authorCIV)
    ImageView authorCIV;

    @BindView(R.id.authorTXT)
    TextView authorTXT;

    @BindView(R.id.starIV)
    LikeButton starIV;

    @BindView(R.id.commentIV)
    ImageView commentIV;

    @BindView(R.id.likeBTN)
    View likeBTN;

    @BindView(R.id.likedBTN)
    View likedBTN;

    @BindView(R.id.likeTXT)
    TextView likeTXT;

    @BindView(R.id.likeCountTXT)
    TextView likeCountTXT;

    @BindView(R.id.commentCountTXT)
    TextView commentTXT;

    @BindView(R.id.activityBackBTN)
    View activityBackBTN;

    @BindView(R.id.addCommentBTN)
    View addCommentBTN;

    @BindView(R.id.articleDetailSRL)
    SwipeRefreshLayout articleDetailSRL;

    @BindView(R.id.activityTitleTXT)
    TextView activityTitleTXT;

    @BindView(R.id.blogTitleTXT)
    TextView blogTitleTXT;

    private ArticlesActivity articlesActivity;
    private ArticleModel articleModel;

    /**
     * Set only by newInstance and used for every load, for the comment dialog and for the
     * reactions dialog.
     */
    int articleID;
    int authorID;
    String title;
    boolean getLike = false;
    /**
     * Compared case-insensitively with "yes" in onViewReady; when it matches, the comment dialog
     * opens as soon as the view is ready.
     */
    String forceDialog = "no";


    public static ArticleDetailFragment newInstance(int articleID) {
        ArticleDetailFragment fragment = new ArticleDetailFragment();
        fragment.articleID = articleID;
        return fragment;
    }

    public static ArticleDetailFragment newInstance(int articleID, String forceDialog) {
        ArticleDetailFragment fragment = new ArticleDetailFragment();
        fragment.articleID = articleID;
        fragment.forceDialog = forceDialog;
        return fragment;
    }

    @Override
    public void onViewReady() {
        // Requires the host to be an ArticlesActivity; any other host makes this cast throw
        // ClassCastException.
        articlesActivity = (ArticlesActivity) getContext();

        activityTitleTXT.setText("Mentor Blogs");

        activityBackBTN.setOnClickListener(this);
        likeBTN.setOnClickListener(this);
        likedBTN.setOnClickListener(this);
        likeCountTXT.setOnClickListener(this);
        addCommentBTN.setOnClickListener(this);
        authorTXT.setOnClickListener(this);
        commentIV.setOnClickListener(this);
        commentTXT.setOnClickListener(this);
        articleDetailSRL.setOnRefreshListener(this);
        articleDetailSRL.setColorSchemeResources(R.color.colorPrimary);
        articlesIV.setOnClickListener(this);
        overlayIV.setOnClickListener(this);
        contentTXT.setScrollContainer(false);
        // Liking and unliking both send the same reaction request; the text color changes locally
        // right away, and a successful reply leads to a reload that sets it again from the
        // server's isLike.
        starIV.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                attemptLike();
                likeTXT.setTextColor(Color.parseColor("#298047"));
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                attemptLike();
                likeTXT.setTextColor(Color.parseColor("#808080"));
            }
        });


        if(forceDialog.equalsIgnoreCase("yes")){
            ArticleCommentDialog
                    .newInstance(this, articleID)
                    .show(getFragmentManager(), ArticleCommentDialog.TAG);
        }
    }

    private void displayData(ArticleModel articleModel) {
        this.articleModel = articleModel;

        // Only an author whose id differs from 1 gets a clickable avatar; the author name is made
        // clickable in onViewReady in every case.
        authorID = articleModel.author.data.id;
        if (authorID != 1)
            authorCIV.setOnClickListener(this);

        Picasso
                .with(getContext())
                .load(articleModel.thumbnail.fullPath)
                .centerCrop()
                .fit()
                .placeholder(R.color.background)
                .into(articlesIV);

        // The content is HTML rendered in the WebView as UTF-8 text/html with no base URL.
        contentTXT.loadDataWithBaseURL(null, articleModel.content, "text/html", "utf-8", null);

        authorTXT.setText(articleModel.author.data.name);
        titleTXT.setText(articleModel.title);
        blogTitleTXT.setText(articleModel.title);

        Picasso
                .with(getContext())
                .load(articleModel.author.data.info.data.avatar.thumbPath)
                .centerCrop()
                .fit()
                .placeholder(R.drawable.placeholder_avatar)
                .into(authorCIV);

        commentTXT.setText(String.valueOf(articleModel.stat.data.commentDisplay));
        likeCountTXT.setText(String.valueOf(articleModel.stat.data.reactionDisplay));

        // The like state from the server overrides whatever the star listener set locally before
        // the reload.
        if (articleModel.stat.data.isLike) {
            likeTXT.setTextColor(Color.parseColor("#298047"));
            starIV.setLiked(true);
        } else {
            likeTXT.setTextColor(Color.parseColor("#808080"));
            starIV.setLiked(false);
        }
    }

    @Subscribe
    public void onResponse(Article.ShowArticleResponse response) {
        SingleTransformer singleTransformer = response.getData(SingleTransformer.class);
        // On failure only a toast is shown, and the previously displayed article, if any, stays on
        // screen.
        if (singleTransformer.status) {
            // After display, a content view is logged with the title, the category name, an id
            // such as "article-42" for article 42, the author id and the current user's id.
            displayData((ArticleModel) singleTransformer.data);

            //Logging details to answers
            Answers.getInstance().logContentView(new ContentViewEvent()
                    .putContentName(((ArticleModel) singleTransformer.data).title)
                    .putContentType(((ArticleModel) singleTransformer.data).categoryName)
                    .putContentId("article-" + ((ArticleModel) singleTransformer.data).id)
                    .putCustomAttribute("author_id", ((ArticleModel) singleTransformer.data).author.data.id)
                    .putCustomAttribute("viewer_id", UserData.getUserId()));

        } else {
            ToastMessage.show(getActivity(), singleTransformer.msg, ToastMessage.Status.FAILED);
        }
    }

    @Override
    public int onLayoutSet() {
        return R.layout.fragment_article_detail;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Both subscriber methods receive events only between onStart and onStop; EventBus routes
        // each event by its parameter type, ShowArticleResponse or SendReactionResponse.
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
        // Reloading on every resume refreshes the article when the user returns to this screen.
        refreshList();
    }

    private void refreshList() {
        // Passes the swipe layout along with the id; the reply comes back through
        // onResponse(ShowArticleResponse).
        Article.getDefault()
                .show(getContext(), articleDetailSRL, articleID);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activityBackBTN:
                articlesActivity.onBackPressed();
                break;
            case R.id.addCommentBTN:
                ArticleCommentDialog
                        .newInstance(this, articleID)
                        .show(getFragmentManager(), ArticleCommentDialog.TAG);
                break;
            // The image and profile branches read articleModel, which is set only once the first
            // load has been displayed.
            case R.id.articlesIV:
            case R.id.overlayIV:
                ViewImageDialog
                        .newInstance(articleModel.thumbnail.fullPath, articleModel.thumbnail.filename)
                        .show(getFragmentManager(), ViewImageDialog.TAG);
                break;
            case R.id.authorCIV:
            case R.id.authorTXT:
                ProfileDialog.newInstance(articleModel.author.data.id).show(getFragmentManager(), TAG);
                break;
            case R.id.commentCountTXT:
            case R.id.commentIV:
                ArticleCommentDialog
                        .newInstance(this, articleID)
                        .show(getFragmentManager(), ArticleCommentDialog.TAG);
                break;
            case R.id.likeBTN:
            case R.id.likedBTN:
                // The plain like buttons send the same request as the star but leave likeTXT's
                // color to the reload that follows a successful reply.
                attemptLike();
                break;
            case R.id.likeCountTXT:
                ArticleReactionsDialog.newInstance(articleID).show(getFragmentManager(), ArticleReactionsDialog.TAG);
                break;
        }
    }

    @Override
    public void onRefresh() {
        refreshList();
    }

    private void attemptLike() {
        // Uses the id from the loaded model, not articleID, so a tap before loading completes
        // sends nothing.
        if (articleModel == null)
            return;
        Article.getDefault()
                .sendReaction(getContext(), articleModel.id);
    }

    @Subscribe
    public void onResponse(Article.SendReactionResponse response) {
        SingleTransformer singleTransformer = response.getData(SingleTransformer.class);
        // A successful reaction triggers a reload so counts and like state match the server; on
        // failure, the star and the text color keep whatever the tap set locally.
        if (singleTransformer.status) {
            refreshList();
        } else {
            ToastMessage.show(getActivity(), singleTransformer.msg, ToastMessage.Status.FAILED);
        }
    }

    @Override
    public void onSuccess() {
        refreshList();
    }
}

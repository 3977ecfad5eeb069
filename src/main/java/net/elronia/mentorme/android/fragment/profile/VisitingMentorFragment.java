/*
 * Shows another user's profile in ProfileActivity: their details, a horizontal list of their
 * articles and a horizontal list of their group chats. The user id comes from the activity's
 * bundle in onViewReady and survives state loss through the Icepick field. refreshList fires three
 * requests (profile, chats and articles). Their replies come back as EventBus events handled by
 * the onResponse overloads, so they reach this fragment only between register in onStart and
 * unregister in onStop. Resume, pull-to-refresh and a successful comment all rerun refreshList,
 * and scrolling the article list loads further pages through the stored apiRequest.
 */
package net.elronia.mentorme.android.fragment.profile;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chootdev.csnackbar.Align;
import com.chootdev.csnackbar.Duration;
import com.chootdev.csnackbar.Snackbar;
import com.chootdev.csnackbar.Type;
import com.squareup.picasso.Picasso;

import icepick.State;

import net.elronia.mentorme.R;
import net.elronia.mentorme.android.activity.ProfileActivity;
import net.elronia.mentorme.android.adapter.HomeGroupChatRecyclerViewAdapter;
import net.elronia.mentorme.android.adapter.PublicBlogOwnedRecyclerViewAdapter;
import net.elronia.mentorme.android.dialog.ArticleCommentDialog;
import net.elronia.mentorme.android.dialog.ArticleReactionsDialog;
import net.elronia.mentorme.data.model.api.ArticleModel;
import net.elronia.mentorme.data.model.api.ChatModel;
import net.elronia.mentorme.data.model.api.ReactionModel;
import net.elronia.mentorme.data.model.api.UserModel;
import net.elronia.mentorme.server.request.Article;
import net.elronia.mentorme.server.request.Chat;
import net.elronia.mentorme.server.request.User;
import net.elronia.mentorme.vendor.android.base.BaseFragment;
import net.elronia.mentorme.vendor.android.java.EndlessRecyclerViewScrollListener;
import net.elronia.mentorme.vendor.android.java.ToastMessage;
import net.elronia.mentorme.vendor.server.request.APIRequest;
import net.elronia.mentorme.vendor.server.transformer.CollectionTransformer;
import net.elronia.mentorme.vendor.server.transformer.SingleTransformer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class VisitingMentorFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, EndlessRecyclerViewScrollListener.Callback, PublicBlogOwnedRecyclerViewAdapter.ClickListener, ArticleCommentDialog.Callback, HomeGroupChatRecyclerViewAdapter.ClickListener {
    public static final String TAG = VisitingMentorFragment.class.getName();
    private ProfileActivity profileActivity;
    @BindView(R.id.profileSRL)
    SwipeRefreshLayout profileSRL;
    private HomeGroupChatRecyclerViewAdapter messageRecyclerViewAdapter;
    private PublicBlogOwnedRecyclerViewAdapter publicBlogRecyclerViewAdapter;
    private EndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener;
    /**
     * Id of the profile being viewed. refreshList puts it into every request, and the Icepick
     * class saves and restores it under the key "id".
     */
    @State
    int id;
    @BindView(R.id.articleRV)
    RecyclerView publicBlogRV;
    @BindView(R.id.groupChatRV)
    RecyclerView groupChatRV;
    @BindView(R.id.nameTXT)
    TextView nameTXT;
    @BindView(R.id.positionTXT)
    TextView positionTXT;
    @BindView(R.id.supportedMenteeTXT)
    TextView supportedMentee;
    @BindView(R.id.ratingTXT)
    TextView ratingTXT;
    @BindView(R.id.expertiseTXT)
    TextView expertiseTXT;
    @BindView(R.id.expertiesCON)
    View expertiesCON;
    @BindView(R.id.avatarCIV)
    ImageView avatarCIV;
    @BindView(R.id.descriptionTXT)
    TextView descriptionTXT;
    @BindView(R.id.expertiTXT)
    TextView expertiTXT;
    @BindView(R.id.articlesCON)
    View articlesCON;
    @BindView(R.id.bgView)
    View bgView;
    /**
     * Layout manager of the article list, shared with the endless-scroll listener so the listener
     * can track the scroll position.
     */
    private LinearLayoutManager publicBLog;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Paged article request from the latest refreshList. onLoadMore calls nextPage on it, so it
     * must be set before the list can load more.
     */
    private APIRequest apiRequest;

    public static VisitingMentorFragment newInstance() {
        return new VisitingMentorFragment();
    }

    @Override
    public void onViewReady() {
        // The cast requires ProfileActivity as host, which also supplies the bundle and opens the
        // screens reached from the lists.
        profileActivity = (ProfileActivity) getContext();
        profileActivity.setTitle("Profile");

        profileSRL.setColorSchemeResources(R.color.colorPrimary);
        profileSRL.setOnRefreshListener(this);

        // get passed data
        Bundle bundle = profileActivity.getFragmentBundle();

        // A bundle without user_id yields 0, and that 0 is then sent as the id in every request.
        id = bundle.getInt("user_id", 0);
        setupRV();
        setUpGroupChatListView();
    }

    private void setupRV() {
        publicBLog = new LinearLayoutManager(getContext());

        publicBlogRecyclerViewAdapter = new PublicBlogOwnedRecyclerViewAdapter(getContext());

        publicBlogRV.setLayoutManager(publicBLog);

        publicBLog.setOrientation(LinearLayoutManager.HORIZONTAL);

        publicBlogRV.setAdapter(publicBlogRecyclerViewAdapter);

        // The listener watches the same manager as the list and calls onLoadMore here as scrolling
        // nears the end. It is reset whenever a non-next article page arrives.
        endlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener(publicBLog, this);

        publicBlogRV.addOnScrollListener(endlessRecyclerViewScrollListener);

        publicBlogRV.setNestedScrollingEnabled(false);

        publicBlogRecyclerViewAdapter.setClickListener(this);

    }

    private void setUpGroupChatListView() {
        linearLayoutManager = new LinearLayoutManager(getContext());
        messageRecyclerViewAdapter = new HomeGroupChatRecyclerViewAdapter(getContext());

        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        groupChatRV.setLayoutManager(linearLayoutManager);

        groupChatRV.setAdapter(messageRecyclerViewAdapter);

        groupChatRV.setNestedScrollingEnabled(false);

        messageRecyclerViewAdapter.setClickListener(this);
    }

    private void refreshList() {
        // Each request gets profileSRL and the profile id. Results come back as events rather than
        // return values.
        User.getDefault().visit(getContext(), profileSRL, id);
        Chat.getDefault().ownedChats(getContext(), profileSRL, id);
        // Only the article request is kept, because onLoadMore pages it. first() starts it, and
        // the article handler uses isNext to tell its replies apart.
        apiRequest = Article.getDefault().owned(getContext(), "", profileSRL, id);
        apiRequest.first();
    }

    @Subscribe
    public void onResponse(User.UserResponse response) {
        // On status true the data is read as a UserModel; otherwise the server's msg is shown in
        // an error snackbar.
        SingleTransformer transformer = response.getData(SingleTransformer.class);

        if (transformer.status) {
            // The type is compared case-insensitively. "Mentee" or "MENTEE" hides the articles
            // block, the background view and the expertise block, while any other type, such as
            // "mentor", shows all three. Both branches set all three views, so each reply fully
            // decides their visibility.
            if (((UserModel) transformer.data).type.equalsIgnoreCase("mentee")) {
                articlesCON.setVisibility(View.GONE);
                bgView.setVisibility(View.GONE);
                expertiesCON.setVisibility(View.GONE);
            } else {
                articlesCON.setVisibility(View.VISIBLE);
                bgView.setVisibility(View.VISIBLE);
                expertiesCON.setVisibility(View.VISIBLE);
            }

            nameTXT.setText(((UserModel) transformer.data).name);
            // The type string also serves as the position line under the name.
            positionTXT.setText(((UserModel) transformer.data).type);
            descriptionTXT.setText(((UserModel) transformer.data).description);
            expertiseTXT.setText(((UserModel) transformer.data).num_specialty);
            expertiTXT.setText(((UserModel) transformer.data).specialty);
            supportedMentee.setText(((UserModel) transformer.data).num_mentorship);
            ratingTXT.setText(((UserModel) transformer.data).rating);
            // The avatar loads from info.data.avatar.fullPath, shows a placeholder while loading
            // and is center-cropped to fit avatarCIV.
            Picasso.with(getContext()).load(((UserModel) transformer.data).info.data.avatar.fullPath).placeholder(R.drawable.placeholder_avatar)
                    .centerCrop()
                    .fit()
                    .into(avatarCIV);
        } else {
            Snackbar.with(getContext(), null);
            Snackbar.type(Type.ERROR);
            Snackbar.message(transformer.msg);
            Snackbar.duration(Duration.SHORT);
            Snackbar.fillParent(true);
            Snackbar.textAlign(Align.LEFT);
            Snackbar.show();
        }
    }

    @Subscribe
    public void onResponse(Article.AllArticleResponse response) {
        CollectionTransformer transformer = response.getData(CollectionTransformer.class);
        if (transformer.status) {
            // When isNext is set, the page's items are appended. Otherwise the list is replaced
            // and the scroll listener is reset so paging starts over, as after a pull-to-refresh.
            if (response.isNext()) {
                publicBlogRecyclerViewAdapter.addNewData(transformer.data);
            } else {
                endlessRecyclerViewScrollListener.reset();
                publicBlogRecyclerViewAdapter.setNewData(transformer.data);
            }
        }
    }

    @Subscribe
    public void onResponse(Chat.MyChatResponse response) {
        CollectionTransformer transformer = response.getData(CollectionTransformer.class);
        if (transformer.status) {
            if (response.isNext()) {
                messageRecyclerViewAdapter.addNewData(transformer.data);
            } else {
                // Chat replies replace or append in the same way, but this list has no scroll
                // listener to reset.
                messageRecyclerViewAdapter.setNewData(transformer.data);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop means replies that arrive while the
        // fragment is stopped are not delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the foreground reloads the profile, the chats and the first article page.
        refreshList();
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public int onLayoutSet() {
        return R.layout.fragment_profile_new;
    }

    @Override
    public void onRefresh() {
        refreshList();
    }

    @Override
    public void onLoadMore(int page, int totalItemsCount) {
        // page and totalItemsCount are not used; moving to the next page is left to the stored
        // apiRequest.
        apiRequest.nextPage();
    }

    @Override
    public void onItemClick(ArticleModel model) {
        profileActivity.startMyArticlesActivity("details", model.id);
    }

    @Override
    public void onLikedClick(ArticleModel model) {
        // Sends a reaction for this article; the result arrives as the SendReactionResponse
        // handled below.
        Article.getDefault().sendReaction(getContext(), model.id);
    }

    @Override
    public void onLikeClick(ArticleModel model) {
        ArticleReactionsDialog.newInstance(model.id).show(getFragmentManager(), ArticleReactionsDialog.TAG);
    }

    @Override
    public void onCommentClick(ArticleModel model) {
        // This fragment is passed as the callback, so a successful comment calls onSuccess and
        // triggers a full refresh.
        ArticleCommentDialog.newInstance(this, model.id).show(getFragmentManager(), ArticleCommentDialog.TAG);
    }

    @Subscribe
    public void onResponse(Article.SendReactionResponse response) {
        SingleTransformer transformer = response.getData(SingleTransformer.class);
        if (transformer.status) {
            // The ReactionModel supplies the article id and its new stats, which the adapter
            // applies to the matching item. On failure, msg is shown as a toast instead.
            publicBlogRecyclerViewAdapter.updateLike(((ReactionModel) transformer.data).articleId, ((ReactionModel) transformer.data).article.data.stat.data);
        } else {
            ToastMessage.show(getActivity(), transformer.msg, ToastMessage.Status.FAILED);
        }
    }

    @Override
    public void onSuccess() {
        // Reloads all three data sets after the comment dialog reports success.
        refreshList();
    }

    @Override
    public void onItemClick(ChatModel model) {
        // Opens the chat screen in "chat" mode for the clicked group chat's id.
        profileActivity.startChatActivity("chat", model.id);
    }
}

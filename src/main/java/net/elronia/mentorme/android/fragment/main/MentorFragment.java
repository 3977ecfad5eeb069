/*
 * Builds the mentor home screen: an announcement slider and three horizontal lists (own articles,
 * ongoing mentorships and chats), each filled from server requests whose replies arrive as
 * EventBus events handled by the onResponse overloads. onViewReady creates the adapters and sends
 * the single announcement request. refreshList sends the three list requests; it runs on every
 * resume, on pull-to-refresh and when the comment dialog reports success. Replies reach the
 * fragment only while it is registered, between onStart and onStop. Each list reply appends to or
 * replaces its adapter's data and then swaps the list with its empty-state layout, and clicks are
 * handed to MainActivity screens.
 */
package net.elronia.mentorme.android.fragment.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.azoft.carousellayoutmanager.CenterScrollListener;
import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;

import net.elronia.mentorme.R;
import net.elronia.mentorme.android.activity.MainActivity;
import net.elronia.mentorme.android.adapter.AnnouncementSliderAdapter;
import net.elronia.mentorme.android.adapter.ArticlesRecyclerViewAdapter;
import net.elronia.mentorme.android.adapter.HomeGroupChatRecyclerViewAdapter;
import net.elronia.mentorme.android.adapter.HomeMentorshipRecyclerViewAdapter;
import net.elronia.mentorme.android.dialog.ArticleCommentDialog;
import net.elronia.mentorme.android.dialog.ArticleReactionsDialog;
import net.elronia.mentorme.data.model.api.AnnouncementModel;
import net.elronia.mentorme.data.model.api.ArticleModel;
import net.elronia.mentorme.data.model.api.ChatModel;
import net.elronia.mentorme.data.model.api.MentorshipModel;
import net.elronia.mentorme.data.preference.UserData;
import net.elronia.mentorme.server.request.Article;
import net.elronia.mentorme.server.request.Chat;
import net.elronia.mentorme.server.request.Mentorship;
import net.elronia.mentorme.vendor.android.base.BaseFragment;
import net.elronia.mentorme.vendor.server.transformer.CollectionTransformer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MentorFragment extends BaseFragment implements ArticlesRecyclerViewAdapter.ClickListener, HomeMentorshipRecyclerViewAdapter.ClickListener, View.OnClickListener, HomeGroupChatRecyclerViewAdapter.ClickListener, SwipeRefreshLayout.OnRefreshListener, ArticleCommentDialog.Callback {
    public static final String TAG = MentorFragment.class.getName();
    private MainActivity activity;
    /**
     * Both ids are kept across recreation by the Icepick injector. articleID is the id passed when
     * opening the create-article screen, and chatID is not read anywhere else in this class.
     */
    int articleID;
    int chatID;
    /**
     * Set only by newInstance and copied into the activity in onViewReady. It is not part of the
     * saved state, so it stays 0 unless newInstance set it.
     */
    private int counter = 0;
    @BindView(R.id.articlesRV) RecyclerView articlesRV;
    @BindView(R.id.menteesRV) RecyclerView menteesRV;
    @BindView(R.id.gcRV) RecyclerView gcRV;
    @BindView(R.id.createArticleBTN) View createArticleBTN;
    @BindView(R.id.createBTN) View createBTN;
    @BindView(R.id.createGCBTN) TextView createGCBTN;
    @BindView(R.id.viewArticles) TextView viewArticles;
    @BindView(R.id.viewGroupChats) TextView viewGC;
    @BindView(R.id.mentorSRL) SwipeRefreshLayout mentorSRL;
    @BindView(R.id.nestedSV) NestedScrollView nestedSV;
    @BindView(R.id.mentoshipLL) LinearLayout mentorshipLL;
    @BindView(R.id.articleLL) LinearLayout articleLL;
    @BindView(R.id.groupChatLL) LinearLayout groupChatLL;
    @BindView(R.id.sliderLayout) SliderLayout sliderLayout;
    @BindView(R.id.progressPB) ProgressBar progressPB;
    private ArticlesRecyclerViewAdapter articlesRecyclerViewAdapter;
    private HomeMentorshipRecyclerViewAdapter myMenteesRecyclerViewAdapter;
    private HomeGroupChatRecyclerViewAdapter messageRecyclerViewAdapter;
    /**
     * Shared by all three list setups, and each one replaces it, so after onViewReady it refers to
     * the group chat list's manager.
     */
    private LinearLayoutManager linearLayoutManager;
    private LinearLayoutManager menteesLLM;

    public static MentorFragment newInstance(int counter) {
        MentorFragment fragment = new MentorFragment();
        fragment.counter = counter;
        return fragment;
    }

    /**
     * Order matters here. The activity must be cast before anything calls into it, and the three
     * adapters must exist before any list reply reaches the onResponse handlers, which use them
     * without null checks. The cast assumes the host is MainActivity; any other host throws
     * ClassCastException.
     */
    @Override
    public void onViewReady() {
        activity = ((MainActivity) getContext());
        createBTN.setOnClickListener(this);
        setUpArticlesListView();
        setUpMenteesListView();
        setUpGroupChatListView();
        createGCBTN.setOnClickListener(this);
        mentorSRL.setOnRefreshListener(this);
        mentorSRL.setColorSchemeResources(R.color.colorPrimary);
        viewArticles.setOnClickListener(this);
        viewGC.setOnClickListener(this);
        setUpSlider();
        // The announcement request is sent once per view setup, unlike the list requests, which
        // repeat on every resume.
        net.elronia.mentorme.server.request.User.getDefault().announcement(getContext());
        activity.counter = counter;
        createArticleBTN.setOnClickListener(this);
    }

    /**
     * Sets only look and timing; slides are added later by addSlider as announcements arrive. The
     * 3000 passed to setDuration is in milliseconds.
     */
    public void setUpSlider(){
        sliderLayout.setPresetTransformer(SliderLayout.Transformer.Default);
        sliderLayout.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        sliderLayout.setCustomAnimation(new DescriptionAnimation());
        sliderLayout.setDuration(3000);
    }

    /**
     * Wraps one announcement in its own slide and appends it. The click listener is set again for
     * each slide, and each call just replaces the previous listener with this fragment.
     */
    private void addSlider(AnnouncementModel user){
        AnnouncementSliderAdapter textSliderView = new AnnouncementSliderAdapter(getContext());
        textSliderView.setUserModel(user).setScaleType(BaseSliderView.ScaleType.Fit);
        sliderLayout.addSlider(textSliderView);
        sliderLayout.setOnClickListener(this);
    }

    /**
     * A reply with status false changes nothing. An empty list hides the slider; otherwise every
     * announcement is appended as a new slide, so a second successful reply adds to the slides
     * already shown instead of replacing them.
     */
    @Subscribe
    public void onResponse(net.elronia.mentorme.server.request.User.AnnouncementResponse response){
        CollectionTransformer<AnnouncementModel> data = response.getData(CollectionTransformer.class);

        if(data.status){
            if(data.data.isEmpty()){
                sliderLayout.setVisibility(View.GONE);
            }else{
                for (AnnouncementModel user : data.data) {
                    addSlider(user);
                }
            }
        }
    }

    /**
     * Sends three independent requests with no ordering between their replies. Each reply lands in
     * the matching onResponse overload, but only if it arrives while the fragment is registered
     * with EventBus.
     */
    public void refreshList() {
        Article.getDefault().myArticle(getContext(), "own", mentorSRL);
        Chat.getDefault().chat(getContext(), "type", mentorSRL);
        Mentorship.getDefault().mentorshipOngoing(getContext(), mentorSRL);
    }

    private void setUpArticlesListView(){
        articlesRecyclerViewAdapter = new ArticlesRecyclerViewAdapter(getContext());
        linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        articlesRV.setLayoutManager(linearLayoutManager);
        articlesRV.setAdapter(articlesRecyclerViewAdapter);
        articlesRecyclerViewAdapter.setClickListener(this);
        nestedSV.setNestedScrollingEnabled(false);
        mentorSRL.setOnRefreshListener(this);
    }

    @Subscribe
    public void onResponse(Article.AllArticleResponse response){
        CollectionTransformer<ArticleModel> data = response.getData(CollectionTransformer.class);

        if(data.status) {
            if (response.isNext()) {
                articlesRecyclerViewAdapter.addNewData(data.data);
            } else {
                articlesRecyclerViewAdapter.setNewData(data.data);
            }

            articleLL.setVisibility(articlesRecyclerViewAdapter.getData().size() > 0 ? View.GONE : View.VISIBLE);
            createArticleBTN.setVisibility(articlesRecyclerViewAdapter.getData().size() > 0 ? View.VISIBLE : View.GONE);
            articlesRV.setVisibility(articlesRecyclerViewAdapter.getData().size() > 0 ? View.VISIBLE : View.GONE);
        }
        // The first article response, whether or not it succeeded, ends the loading state. The
        // progress bar stays up if only the chat or mentorship responses arrive.
        progressPB.setVisibility(View.GONE);
        nestedSV.setVisibility(View.VISIBLE);
    }

    @Subscribe
    public void onResponse(Chat.MyChatResponse response){
        CollectionTransformer<ChatModel> data = response.getData(CollectionTransformer.class);

        if(data.status) {
            if (response.isNext()) {
                messageRecyclerViewAdapter.addNewData(data.data);
            } else {
                messageRecyclerViewAdapter.setNewData(data.data);
            }

            groupChatLL.setVisibility(messageRecyclerViewAdapter.getData().size() > 0 ? View.GONE : View.VISIBLE);
            viewGC.setVisibility(messageRecyclerViewAdapter.getData().size() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Subscribe
    public void onResponse(Mentorship.MentorshipResponse response){
        CollectionTransformer<MentorshipModel> data = response.getData(CollectionTransformer.class);

        if(data.status) {
            if (response.isNext()) {
                myMenteesRecyclerViewAdapter.addNewData(data.data);
            } else {
                myMenteesRecyclerViewAdapter.setNewData(data.data);
            }

            mentorshipLL.setVisibility(myMenteesRecyclerViewAdapter.getData().size() > 0 ? View.GONE : View.VISIBLE);
            menteesRV.setVisibility(myMenteesRecyclerViewAdapter.getData().size() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    private void setUpMenteesListView(){
        myMenteesRecyclerViewAdapter = new HomeMentorshipRecyclerViewAdapter(getContext());
        linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        menteesRV.setLayoutManager(linearLayoutManager);
        menteesRV.setHasFixedSize(true);
        menteesRV.addOnScrollListener(new CenterScrollListener());
        menteesRV.setAdapter(myMenteesRecyclerViewAdapter);
        myMenteesRecyclerViewAdapter.setClickListener(this);
    }

    /**
     * Unlike the other two lists, the orientation is set after construction. The result is the
     * same horizontal, non-reversed layout, and nested scrolling is turned off on the list itself.
     */
    private void setUpGroupChatListView() {
        linearLayoutManager = new LinearLayoutManager(getContext());
        messageRecyclerViewAdapter = new HomeGroupChatRecyclerViewAdapter(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        gcRV.setLayoutManager(linearLayoutManager);
        gcRV.setAdapter(messageRecyclerViewAdapter);
        gcRV.setNestedScrollingEnabled(false);
        messageRecyclerViewAdapter.setClickListener(this);
    }

    @Override
    public int onLayoutSet() {
        return R.layout.fragment_mentor;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Because the fragment registers here and unregisters in onStop, replies posted while it
        // is stopped are not delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * Runs refreshList on every resume, including the first, so returning from any screen opened
     * here reloads all three lists. The title reads the stored user's name, so UserData must
     * already hold a user model.
     */
    @Override
    public void onResume() {
        super.onResume();
        activity.homeActive();
        activity.setTitle("Welcome, " + UserData.getUserModel().name);
        refreshList();
    }

    @Override
    public void onItemClick(ArticleModel model) {
        activity.startMyArticlesActivity("my_details", model.id);
    }

    @Override
    public void onCommentClick(ArticleModel model) {
        // This fragment is the dialog's callback, so the dialog's success call lands in onSuccess
        // below.
        ArticleCommentDialog.newInstance(this, model.id).show(getFragmentManager(), ArticleCommentDialog.TAG);
    }

    @Override
    public void onLikeClick(ArticleModel model) {
        ArticleReactionsDialog.newInstance(model.id).show(getFragmentManager(), ArticleReactionsDialog.TAG);
    }

    /**
     * Both create buttons open the same create screen with articleID. Any other view, including
     * the slider, falls through to the default branch and does nothing.
     */
    @Override
    public void onClick(View view) {
        switch(view.getId()){
            case R.id.createArticleBTN:
            case R.id.createBTN:
                activity.startMyArticlesActivity("create", articleID);
                break;
            case R.id.createGCBTN:
                activity.startChatsActivity("create_chat");
                break;
            case R.id.viewArticles:
                activity.startArticlesActivity("my_article");
                break;
            case R.id.viewGroupChats:
                activity.openInboxFragment(1);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        refreshList();
    }

    @Override
    public void onItemClick(ChatModel model) {
        activity.startChatActivity("chat", model.id);
    }

    @Override
    public void onClick(MentorshipModel model) {
        activity.startMentorshipChatActivity("chat", model.id);
    }

    @Override
    public void onViewClick(ArticleModel model) {

    }

    /**
     * Called back by the comment dialog, and it reloads all three lists, not only the articles.
     */
    @Override
    public void onSuccess() {
        refreshList();
    }
}

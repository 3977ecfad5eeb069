/*
 * Builds the mentee home screen: horizontal lists of articles, ongoing mentorships and group
 * chats, plus an announcement slider, all filled from server replies that arrive through EventBus
 * while the fragment is started. Each resume, pull-to-refresh and dialog success calls
 * refreshList, which requests mentorships, articles and announcements. The article reply then
 * requests the chat list, hides the progress spinner and shows the scroll view. Each list reply
 * either appends a next page or replaces the adapter data, then toggles an empty-state layout by
 * item count. Item, button and dialog clicks go to MainActivity navigation methods.
 */
package net.elronia.mentorme.android.fragment.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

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
import net.elronia.mentorme.android.dialog.SearchMentorDialog;
import net.elronia.mentorme.data.model.api.AnnouncementModel;
import net.elronia.mentorme.data.model.api.ArticleModel;
import net.elronia.mentorme.data.model.api.ChatModel;
import net.elronia.mentorme.data.model.api.MentorshipModel;
import net.elronia.mentorme.data.preference.UserData;
import net.elronia.mentorme.server.request.Article;
import net.elronia.mentorme.server.request.Chat;
import net.elronia.mentorme.server.request.Mentorship;
import net.elronia.mentorme.server.request.User;
import net.elronia.mentorme.vendor.android.base.BaseFragment;
import net.elronia.mentorme.vendor.server.transformer.CollectionTransformer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MenteeFragment extends BaseFragment implements ArticlesRecyclerViewAdapter.ClickListener,
        HomeMentorshipRecyclerViewAdapter.ClickListener,
        HomeGroupChatRecyclerViewAdapter.ClickListener,
        SwipeRefreshLayout.OnRefreshListener, SearchMentorDialog.Callback, BaseSliderView.OnSliderClickListener, View.OnClickListener, ArticleCommentDialog.Callback {

    public static final String TAG = MenteeFragment.class.getName();

    @BindView(R.id.articlesRV) RecyclerView articlesRV;
    @BindView(R.id.menteesRV) RecyclerView menteesRV;
    @BindView(R.id.gcRV) RecyclerView gcRV;
    @BindView(R.id.menteeSRL) SwipeRefreshLayout menteeSRL;
    @BindView(R.id.mentoshipLL) LinearLayout mentorshipLL;
    @BindView(R.id.searchBTN) TextView searchBTN;
    @BindView(R.id.viewPublicBlog) TextView viewPublicBlog;
    @BindView(R.id.viewGroupchats) TextView viewGC;
    @BindView(R.id.sliderLayout) SliderLayout sliderLayout;
    @BindView(R.id.articleLL) LinearLayout articleLL;
    @BindView(R.id.groupChatLL) LinearLayout groupChatLL;
    @BindView(R.id.progressPB) ProgressBar progressPB;
    @BindView(R.id.scrollSV) ScrollView scrollSV;


    /**
     * Set by newInstance and copied into MainActivity once the view is ready; this class reads it
     * nowhere else.
     */
    public int counter;
    /**
     * All three list setup methods overwrite this field, so after onViewReady it refers to the
     * mentorship list's manager.
     */
    private LinearLayoutManager linearLayoutManager;
    private LinearLayoutManager mentorLLM;
    private MainActivity mainActivity;

    private HomeMentorshipRecyclerViewAdapter myMentorRecyclerViewAdapter;
    private ArticlesRecyclerViewAdapter articlesRecyclerViewAdapter;
    private HomeGroupChatRecyclerViewAdapter messageRecyclerViewAdapter;

    public static MenteeFragment newInstance(int counter) {
        MenteeFragment fragment = new MenteeFragment();
        fragment.counter = counter;
        return fragment;
    }

    @Override
    public int onLayoutSet() {
        return R.layout.fragment_mentee;
    }

    @Override
    public void onViewReady() {
        // The cast assumes MainActivity hosts this fragment and throws with any other host.
        mainActivity = (MainActivity) getContext();
        mainActivity.counter = counter;
        // The scroll listeners read their own list's layout manager when they fire, so the setup
        // order does not affect them.
        setUpArticlesListView();
        setUpGroupChatListView();
        setUpMentorShipListView();

        searchBTN.setOnClickListener(this);
        menteeSRL.setOnRefreshListener(this);
        menteeSRL.setColorSchemeResources(R.color.colorPrimary);
        // The mentorship empty-state starts hidden and appears only after a successful mentorship
        // reply with zero items.
        mentorshipLL.setVisibility(View.GONE);
        viewPublicBlog.setOnClickListener(this);
        viewGC.setOnClickListener(this);

        // This is the first announcement request; refreshList, called from onResume, requests them
        // again.
        User.getDefault().announcement(getContext());
        setUpSlider();
    }



    private void setUpArticlesListView(){

        articlesRecyclerViewAdapter = new ArticlesRecyclerViewAdapter(getContext());
        linearLayoutManager = new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false);
        articlesRV.setLayoutManager(linearLayoutManager);
        articlesRV.setAdapter(articlesRecyclerViewAdapter);
        articlesRecyclerViewAdapter.setClickListener(this);
        articlesRV.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Refresh is allowed only while the first item is fully visible. For example,
                // after scrolling so that item 2 is the first fully shown, the check gives 2 and
                // refresh stays disabled until the list is back at position 0.
                menteeSRL.setEnabled(((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition() == 0);
            }
        });
    }

    public void setUpSlider() {
        sliderLayout.setPresetTransformer(SliderLayout.Transformer.Default);
        sliderLayout.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        sliderLayout.setCustomAnimation(new DescriptionAnimation());
        // Each slide is shown for 3000 ms before the slider moves on.
        sliderLayout.setDuration(3000);
    }

    private void addSlider(AnnouncementModel announcementModel) {

        AnnouncementSliderAdapter textSliderView = new AnnouncementSliderAdapter(getContext());
        textSliderView.setUserModel(announcementModel).setScaleType(BaseSliderView.ScaleType.Fit);
        sliderLayout.addSlider(textSliderView);
        sliderLayout.setOnClickListener(this);
    }

    public void refreshList(){
        // The chat list is not requested here; it follows the article reply instead.
        Mentorship.getDefault().mentorshipOngoing(getContext(), menteeSRL);
        Article.getDefault().myArticle(getContext(), "", menteeSRL);
        User.getDefault().announcement(getContext());
    }

    @Subscribe
    public void onResponse(Article.AllArticleResponse response){
        // The reply is parsed as a status flag plus a list of articles.
        CollectionTransformer<ArticleModel> transformer =
                response.getData(CollectionTransformer.class);
        if (transformer.status){
            // A next-page reply appends to the loaded articles, and any other reply replaces them;
            // for example, 10 loaded plus a next page of 5 gives 15.
            if (response.isNext()){
                articlesRecyclerViewAdapter.addNewData(transformer.data);
            }else {
                articlesRecyclerViewAdapter.setNewData(transformer.data);
            }
            // With at least one article the empty-state hides and the list shows, and with zero
            // the reverse. A false status leaves both views as they were.
            articleLL.setVisibility(articlesRecyclerViewAdapter.getData().size() > 0 ?
                    View.GONE : View.VISIBLE );
            articlesRV.setVisibility(articlesRecyclerViewAdapter.getData().size() > 0 ?
                    View.VISIBLE : View.GONE );
        }
        // Chat lists are loaded after every article response, whether or not it succeeded.
        Chat.getDefault().chat(getContext(),"type", menteeSRL);
        // The spinner shown in onResume is hidden by any article response.
        progressPB.setVisibility(View.GONE);
        scrollSV.setVisibility(View.VISIBLE);
    }
    @Subscribe
    public void onResponse(User.AnnouncementResponse response){
        CollectionTransformer<AnnouncementModel> announcementModelCollection = response.getData(CollectionTransformer.class);
        if (announcementModelCollection.status){
            // An empty list hides the slider but keeps any slides added earlier, because
            // removeAllSliders runs only when there is data. A false status changes nothing.
            if (announcementModelCollection.data.isEmpty()){
                sliderLayout.setVisibility(View.GONE);
            }else {
                // the announcements are fetched again on every refresh
                sliderLayout.removeAllSliders();
                for (AnnouncementModel announcementModel:announcementModelCollection.data){
                    addSlider(announcementModel);
                }
            }
        }
    }

    private void setUpMentorShipListView(){
        myMentorRecyclerViewAdapter = new HomeMentorshipRecyclerViewAdapter(getContext());
        // The mentorship list gets no scroll listener, so scrolling it never changes whether
        // refresh is enabled.
        linearLayoutManager = new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false);
        menteesRV.setLayoutManager(linearLayoutManager);
        menteesRV.setAdapter(myMentorRecyclerViewAdapter);
        myMentorRecyclerViewAdapter.setClickListener(this);
    }

    private void setUpGroupChatListView(){
        linearLayoutManager = new LinearLayoutManager(getContext());
        messageRecyclerViewAdapter = new HomeGroupChatRecyclerViewAdapter(getContext());
        // Orientation is set after construction here, which gives the same horizontal layout as
        // the other two lists.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        gcRV.setLayoutManager(linearLayoutManager);
        gcRV.setAdapter(messageRecyclerViewAdapter);
        // This is the only one of the three lists with nested scrolling turned off.
        gcRV.setNestedScrollingEnabled(false);
        messageRecyclerViewAdapter.setClickListener(this);
        gcRV.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Same rule as the articles list: refresh works only while this list's first item
                // is fully visible.
                menteeSRL.setEnabled(((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition() == 0);
            }
        });
    }

    @Subscribe
    public void onResponse(Mentorship.MentorshipResponse response){
        CollectionTransformer<MentorshipModel> transformer =
                response.getData(CollectionTransformer.class);
        if (transformer.status){
            // A next page is appended, and any other reply replaces the mentorships.
            if (response.isNext()){
                myMentorRecyclerViewAdapter.addNewData(transformer.data);
            }else {
                myMentorRecyclerViewAdapter.setNewData(transformer.data);
            }
            // The empty-state shows only when zero mentorships are loaded; menteesRV shows
            // otherwise.
            mentorshipLL.setVisibility(myMentorRecyclerViewAdapter.getData().size() > 0 ?
                    View.GONE : View.VISIBLE );
            menteesRV.setVisibility(myMentorRecyclerViewAdapter.getData().size() > 0 ?
                    View.VISIBLE : View.GONE );
        }
    }

    @Subscribe
    public void onResponse(Chat.MyChatResponse response){
        CollectionTransformer<ChatModel> transformer = response.getData(CollectionTransformer.class);
        if (transformer.status){
            if (response.isNext()){
                messageRecyclerViewAdapter.addNewData(transformer.data);
            }else {
                messageRecyclerViewAdapter.setNewData(transformer.data);
            }
            // Only the empty-state layout is toggled here, so gcRV keeps its current visibility
            // even with zero chats.
            groupChatLL.setVisibility(messageRecyclerViewAdapter.getData().size() > 0 ?
                    View.GONE : View.VISIBLE );
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop limit the @Subscribe handlers to the
        // started period; a reply that arrives while the fragment is stopped is not delivered
        // here.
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
        mainActivity.homeActive();
        // getUserModel must return a stored user, because its name is read to build the title
        // "Welcome, " plus that name.
        mainActivity.setTitle("Welcome, "+UserData.getUserModel().name);
        refreshList();
        // The spinner is shown after the requests go out, and only an article reply hides it
        // again.
        progressPB.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemClick(ArticleModel articleModel) {
        mainActivity.startMyArticlesActivity("details", articleModel.id);
    }

    @Override
    public void onViewClick(ArticleModel articleModel) {

    }

    @Override
    public void onCommentClick(ArticleModel articleModel) {
        // The comment dialog gets this fragment as its callback along with the article id.
        ArticleCommentDialog.newInstance(this, articleModel.id).show(getFragmentManager(), ArticleCommentDialog.TAG);
    }

    @Override
    public void onLikeClick(ArticleModel articleModel) {
        // The reactions dialog gets only the article id and no callback.
        ArticleReactionsDialog.newInstance(articleModel.id).show(getFragmentManager(), ArticleReactionsDialog.TAG);
    }

    @Override
    public void onRefresh() {
        refreshList();
    }

    @Override
    public void onItemClick(ChatModel chatModel) {
        mainActivity.startChatActivity("chat", chatModel.id);
    }

    @Override
    public void onClick(View view) {
        // A click from a view whose id has no case, such as the slider layout, does nothing.
        switch (view.getId()){
            case R.id.searchBTN:
                // The search dialog is shown under this fragment's TAG, with this fragment as its
                // callback.
                SearchMentorDialog.newInstance(this).show(getFragmentManager(), TAG);
                break;
            case R.id.viewPublicBlog:
                mainActivity.openPublicBlogFragment();
                break;
            case R.id.viewGroupchats:
                mainActivity.openInboxFragment(1);
                break;
        }
    }

    @Override
    public void onSliderClick(BaseSliderView slider) {
    }

    @Override
    public void onClick(MentorshipModel mentorshipModel) {
        // Opens the chat for the selected mentorship, keyed by its id.
        mainActivity.startMentorshipChatActivity("chat", mentorshipModel.id);
    }

    @Override
    public void onSuccess() {
        // After a dialog reports success, mentorships, articles and announcements are reloaded;
        // the chat list follows once the article reply arrives.
        refreshList();
    }
}

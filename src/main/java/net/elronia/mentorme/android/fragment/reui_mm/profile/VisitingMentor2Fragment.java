/*
 * Shows the profile of a mentor the user is visiting: avatar, name, bio, location, expertise
 * chips, a paged list of that mentor's articles and a mentorship list. onViewReady builds the
 * lists, hides the content behind a shimmer and calls refreshList, which sends a user request and
 * an owned-articles request. Their results arrive as EventBus events, which reach this fragment
 * only between onStart and onStop. Choosing an article's options caches its category, title,
 * content and image so a later edit can prefill its dialog. Icepick saves these cached fields and
 * the profile id.
 */
package net.elronia.mentorme.android.fragment.reui_mm.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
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
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import icepick.State;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.elronia.mentorme.R;
import net.elronia.mentorme.android.activity.reui.Profile2Activity;
import net.elronia.mentorme.android.adapter.reui.ExpertiseRecyclerViewAdapter;
import net.elronia.mentorme.android.adapter.reui.MentorshipRecyclerViewAdapter;
import net.elronia.mentorme.android.adapter.reui.MyBlogRecyclerViewAdapter;
import net.elronia.mentorme.android.dialog.ArticleCommentDialog;
import net.elronia.mentorme.android.dialog.ArticleReactionsDialog;
import net.elronia.mentorme.android.dialog.ConfirmationDialog;
import net.elronia.mentorme.android.dialog.reui.BlogOptionDialog;
import net.elronia.mentorme.android.dialog.reui.CreateBlogDialog;
import net.elronia.mentorme.android.dialog.reui.EditBlogDialog;
import net.elronia.mentorme.android.dialog.reui.ViewFullImageDialog;
import net.elronia.mentorme.data.model.api.ArticleModel;
import net.elronia.mentorme.data.model.api.ExpertiseModel;
import net.elronia.mentorme.data.model.api.UserModel;
import net.elronia.mentorme.server.request.Article;
import net.elronia.mentorme.server.request.Mentorship;
import net.elronia.mentorme.server.request.User;
import net.elronia.mentorme.vendor.android.base.BaseFragment;
import net.elronia.mentorme.vendor.android.java.EndlessRecyclerViewScrollListener;
import net.elronia.mentorme.vendor.android.java.Log;
import net.elronia.mentorme.vendor.android.java.ToastMessage;
import net.elronia.mentorme.vendor.server.request.APIRequest;
import net.elronia.mentorme.vendor.server.transformer.CollectionTransformer;
import net.elronia.mentorme.vendor.server.transformer.SingleTransformer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class VisitingMentor2Fragment extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener,
        MyBlogRecyclerViewAdapter.ClickListener,
        CreateBlogDialog.Callback,
        MyBlogRecyclerViewAdapter.Callback,
        EndlessRecyclerViewScrollListener.Callback,
        ArticleCommentDialog.Callback,
        BlogOptionDialog.Callback,
        EditBlogDialog.Callback {

    public static final String TAG = VisitingMentor2Fragment.class.getName();
    /**
     * Created in setMyBlog. The article response resets it whenever a first page replaces the
     * list, so paging starts again.
     */
    private EndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener;
    private ViewFullImageDialog viewFullImageDialog = ViewFullImageDialog.newInstance("");

    //region SHOW DIALOGS
    private BlogOptionDialog blogOptionDialog = BlogOptionDialog.newInstance(this, 0);
    private CreateBlogDialog createBlogDialog = CreateBlogDialog.newInstance(this);
    //endregions

    @BindView(R.id.appBar)
    AppBarLayout appBar;

    @BindView(R.id.collapsingToolbar)
    CollapsingToolbarLayout collapsingToolbar;

    @BindView(R.id.mainTitleTXT)
    TextView mainTitleTXT;

    @BindView(R.id.mainBackButtonBTN)
    ImageView mainBackButtonBTN;

    @BindView(R.id.profileSRL)
    SwipeRefreshLayout profileSRL;

    @BindView(R.id.shimmerFL)
    ShimmerFrameLayout shimmerFL;

    @BindView(R.id.scrollSV)
    NestedScrollView scrollSV;

    @BindView(R.id.nameTXT)
    TextView nameTXT;

    @BindView(R.id.bioTXT)
    TextView bioTXT;

    @BindView(R.id.locationTXT)
    TextView locationTXT;

    @BindView(R.id.profileNavIMG)
    ImageView profileNavIMG;

    @BindView(R.id.profileNavIMG3)
    ImageView profileNavIMG3;

    @BindView(R.id.progressBar)
    View progressBar;

    @BindView(R.id.expertiseRV)
    RecyclerView expertiseRV;

    @BindView(R.id.myBlogRV)
    RecyclerView myBlogRV;

    @BindView(R.id.mentorshipRV)
    RecyclerView mentorshipRV;

    @BindView(R.id.blogACTV)
    TextView blogACTV;

    @BindView(R.id.myBlogPlaceholder)
    TextView myBlogPlaceholder;

    @BindView(R.id.loadMorePB)
    ProgressBar loadMorePB;

    @BindView(R.id.myBlogTXT)
    TextView myBlogTXT;

    @BindView(R.id.createBlogLL)
    View createBlogLL;

    private ExpertiseRecyclerViewAdapter expertiseRecyclerViewAdapter;
    private MyBlogRecyclerViewAdapter myBlogRecyclerViewAdapter;
    private MentorshipRecyclerViewAdapter mentorshipRecyclerViewAdapter;
    /**
     * Shared by the three list setups, and each one replaces it. The scroll listener keeps the
     * instance it was given in setMyBlog, so later replacement does not affect paging.
     */
    private LinearLayoutManager linearLayoutManager;
    private APIRequest apiRequest;
    /**
     * Expertise entries split from the specialty in loadData; null when the user has no specialty.
     */
    public List<String> items;
    public String expertiseSTR = "";

    /**
     * Id of the visited user, used for both the profile request and the owned-articles request.
     */
    @State
    int id;

    private Profile2Activity profile2Activity;

    /**
     * Avatar path used by the avatar tap; it stays empty until a user with an avatar is loaded.
     */
    private String profileURL = "";

    /**
     * The id is set directly on the field, so it must be set here before onViewReady runs
     * refreshList.
     */
    public static VisitingMentor2Fragment newInstance(int anID) {
        VisitingMentor2Fragment fragment = new VisitingMentor2Fragment();
        fragment.id = anID;
        return fragment;
    }

    @Override
    public int onLayoutSet() {
        return R.layout.fragment_mentor_profile3;
    }

    @Override
    public void onViewReady() {
        // The host must be a Profile2Activity; the back button and the blog-view actions go
        // through it.
        profile2Activity = (Profile2Activity) getContext();
        // Content stays hidden behind the shimmer until the first article response makes it
        // visible.
        appBar.setVisibility(View.GONE);
        scrollSV.setVisibility(View.GONE);
        shimmerFL.setVisibility(View.VISIBLE);
        mentorshipRV.setVisibility(View.GONE);
        createBlogLL.setVisibility(View.GONE);
        setMyBlog();
        setMentorship();
        refreshList();
        // Pull-to-refresh stays off until the article response enables it or the app bar is
        // expanded.
        profileSRL.setEnabled(false);
        appBar.setNestedScrollingEnabled(false);
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout,int verticalOffset) {
                // verticalOffset is 0 when the bar is fully expanded and grows more negative as it
                // collapses.
                int scrollRange = collapsingToolbar.getHeight();

                // The title turns primary-coloured once the visible height drops below five times
                // the toolbar's minimum height. For example, with height 600, minimum 100 and
                // offset -150: 600 - 150 = 450, which is below 500, so the title is coloured and
                // refresh is turned off.
                if(scrollRange + verticalOffset < ViewCompat.getMinimumHeight(collapsingToolbar)*5){
                    mainTitleTXT.setTextColor(ContextCompat.getColor(getContext(),R.color.colorPrimary));
                    mainBackButtonBTN.setColorFilter(ContextCompat.getColor(getContext(),R.color.colorPrimary));
                    profileSRL.setEnabled(false);
                } else {
                    profileSRL.setEnabled(true);
                    profileSRL.setNestedScrollingEnabled(false);
                    mainTitleTXT.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
                    mainBackButtonBTN.setColorFilter((ContextCompat.getColor(getContext(),R.color.white)));
                }
            }
        });
    }

    /**
     * Builds the article list and attaches endless scrolling, so that reaching the end calls
     * onLoadMore.
     */
    public void setMyBlog() {
        myBlogRecyclerViewAdapter = new MyBlogRecyclerViewAdapter(getContext());
        linearLayoutManager = new LinearLayoutManager(getContext());

        myBlogRV.setLayoutManager(linearLayoutManager);
        myBlogRV.setAdapter(myBlogRecyclerViewAdapter);
        myBlogRV.setNestedScrollingEnabled(false);
        myBlogRecyclerViewAdapter.setClickListener(this);
        myBlogRecyclerViewAdapter.setCallback(this);
        // Registered here, so a swipe calls onRefresh, which calls refreshList.
        profileSRL.setOnRefreshListener(this);

        // LISTENER FOR LOADING MORE DATA ON SCROLL
        endlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener(linearLayoutManager,this);
        myBlogRV.addOnScrollListener(endlessRecyclerViewScrollListener);
    }

    /**
     * The mentorship list starts hidden in onViewReady. The mentorship response shows it only when
     * it has items.
     */
    public void setMentorship(){
        mentorshipRecyclerViewAdapter = new MentorshipRecyclerViewAdapter(getContext());
        linearLayoutManager = new LinearLayoutManager(getContext());

        mentorshipRV.setNestedScrollingEnabled(false);
        mentorshipRV.setLayoutManager(linearLayoutManager);
        mentorshipRV.setAdapter(mentorshipRecyclerViewAdapter);
    }

    /**
     * Sends both requests again. The article request object is kept so onLoadMore can ask for the
     * next page of the same query.
     */
    public void refreshList() {
        User.getDefault().visit(getContext(), profileSRL, id);
        apiRequest = Article.getDefault().owned(getContext(), "own", profileSRL, id);
        apiRequest.first();
    }

    /**
     * Fills the header from a loaded user. Both avatar views show gray when the avatar is null or
     * fails to load.
     */
    public void loadData(UserModel theUserModel) {
        //Profile pic
        Glide.with(getContext())
                .load(theUserModel.info.data.avatar != null ? theUserModel.info.data.avatar.fullPath : null)
                .thumbnail(0.1f)
                .apply(new RequestOptions().placeholder(R.color.gray).error(R.color.gray))
                .into(profileNavIMG);
        // Stays empty without an avatar, which stops the avatar tap from opening the full-image
        // dialog.
        profileURL = theUserModel.info.data.avatar != null ? theUserModel.info.data.avatar.fullPath : "";

        Glide.with(getContext())
                .load(theUserModel.info.data.avatar != null ? theUserModel.info.data.avatar.fullPath : null)
                .thumbnail(0.1f)
                .apply(new RequestOptions().placeholder(R.color.gray).error(R.color.gray))
                .into(profileNavIMG3);

        nameTXT.setText(theUserModel.name);
        bioTXT.setText(theUserModel.description);
        locationTXT.setText(theUserModel.address1);

        //Expertise
        expertiseSTR = theUserModel.specialty;
        // The specialty is split on commas and trims the spaces around each one. "Sales ,
        // Marketing" gives [Sales, Marketing]. An empty specialty gives one empty entry, and a
        // null specialty leaves items null, which shows no expertise.
        items = expertiseSTR == null ? null : Arrays.asList(expertiseSTR.split("\\s*,\\s*"));
        setExpertiseList();
    }

    /**
     * Builds a fresh horizontal expertise list on each load, replacing the adapter and layout
     * manager.
     */
    private void setExpertiseList() {
        expertiseRecyclerViewAdapter = new ExpertiseRecyclerViewAdapter(getContext());
        linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);

        expertiseRV.setLayoutManager(linearLayoutManager);
        expertiseRecyclerViewAdapter.setNewData(getExpertise());
        expertiseRV.setNestedScrollingEnabled(false);
        expertiseRV.setAdapter(expertiseRecyclerViewAdapter);
    }

    /**
     * Makes one ExpertiseModel per split entry, keeping their order. A null list gives an empty
     * result.
     */
    private List<ExpertiseModel> getExpertise(){
        List<ExpertiseModel> theExpertise = new ArrayList<>();

        if(items != null){
            for(int i = 0;i < items.size();i++){
                ExpertiseModel expertiseModel = new ExpertiseModel();
                expertiseModel.expertise = items.get(i);
                theExpertise.add(expertiseModel);
            }

            Log.e("NOT NULL: ","Expertise");
        } else {
            Log.e("NULL: ","Expertise");
        }
        return theExpertise;
    }

    @Subscribe
    public void onResponse(Article.AllArticleResponse theResponse) {
        // Article list response, for first pages and later pages alike.
        CollectionTransformer artcicleCollectionData = theResponse.getData(CollectionTransformer.class);

        // The shimmer is hidden and the content shown even when the request fails. A failure only
        // shows a toast.
        shimmerFL.setVisibility(View.GONE);
        appBar.setVisibility(View.VISIBLE);
        scrollSV.setVisibility(View.VISIBLE);
        profileSRL.setEnabled(true);
        if (artcicleCollectionData.status) {

            // A next-page result is appended. A first page replaces the list and resets the scroll
            // listener so paging starts again from the top.
            if (theResponse.isNext()) {
                myBlogRecyclerViewAdapter.addNewData(artcicleCollectionData.data);
            } else {
                endlessRecyclerViewScrollListener.reset();
                myBlogRecyclerViewAdapter.setNewData(artcicleCollectionData.data);
            }
            // Hides the spinner that onLoadMore showed.
            loadMorePB.setVisibility(View.GONE);

            // The placeholder counts the whole adapter, not just this page. An empty second page
            // therefore leaves the earlier articles and heading shown.
            if (myBlogRecyclerViewAdapter.getData().size() == 0) {
                myBlogTXT.setVisibility(View.GONE);
                myBlogPlaceholder.setVisibility(View.VISIBLE);
            } else {
                myBlogTXT.setVisibility(View.VISIBLE);
                myBlogPlaceholder.setVisibility(View.GONE);
            }
        } else {
            ToastMessage.show(getActivity(), artcicleCollectionData.msg, ToastMessage.Status.FAILED);
        }
    }

    @Subscribe
    public void onResponse(User.UserResponse theResponse) {
        SingleTransformer data = theResponse.getData(SingleTransformer.class);

        // On success the payload is cast to UserModel and fills the header and expertise list.
        if (data.status) {
            loadData((UserModel) data.data);
        } else {
            // Error snackbar built through the library's static setters, showing the server
            // message.
            Snackbar.with(getContext(), null);
            Snackbar.type(Type.ERROR);
            Snackbar.message(data.msg);
            Snackbar.duration(Duration.SHORT);
            Snackbar.fillParent(true);
            Snackbar.textAlign(Align.LEFT);
            Snackbar.show();
        }
    }

    @Subscribe
    public void onResponse(Mentorship.MentorshipResponse theResponse){
        CollectionTransformer resourcedata = theResponse.getData(CollectionTransformer.class);

        // A failed mentorship response leaves the list unchanged.
        if(resourcedata.status){
            if (theResponse.isNext()) {
                mentorshipRecyclerViewAdapter.addNewData(resourcedata.data);
            } else {
                mentorshipRecyclerViewAdapter.setNewData(resourcedata.data);
            }
            // The list is shown only while it holds at least one item.
            if(mentorshipRecyclerViewAdapter.getData().size() > 0){
                mentorshipRV.setVisibility(View.VISIBLE);
            } else {
                mentorshipRV.setVisibility(View.GONE);
            }
        }
    }

    // DELETE ARTICLE API RESPONSE
    @Subscribe
    public void onResponse(Article.DeleteArticleResponse theResponse) {
        SingleTransformer commentSingleData = theResponse.getData(SingleTransformer.class);

        // A successful delete reloads both the profile and the article list from their first
        // pages.
        if (commentSingleData.status) {
            ToastMessage.show(getActivity(), commentSingleData.msg, ToastMessage.Status.SUCCESS);
            refreshList();
        } else {
            ToastMessage.show(getActivity(), commentSingleData.msg, ToastMessage.Status.FAILED);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means responses that arrive while the
        // fragment is stopped are not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        // Unregistered before super.onStop so no event handler runs during or after the stop.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @OnClick(R.id.blogACTV)
    void blogACTVClicked() {
        // Opens a create dialog with this fragment as callback. A successful create calls
        // onSuccessCreateBlog, which refreshes the list.
        CreateBlogDialog.newInstance(this).show(getFragmentManager(),CreateBlogDialog.TAG);
    }

    @OnClick(R.id.mainBackButtonBTN)
    void mainBackButtonBTNClicked() {
        profile2Activity.onBackPressed();
    }

    @OnClick(R.id.profileNavIMG)
    void profileNavIMGClicked() {
        Log.e("outside","aa");
        // Opens the full-size avatar only when loadData has stored a non-empty path.
        if (profileURL != null && !profileURL.equals("")) {
            Log.e("inside","aa");
            viewFullImageDialog.newInstance(profileURL)
                    .show(getFragmentManager(), viewFullImageDialog.TAG);
        }
    }

    @Override
    public void onRefresh() {
        refreshList();
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onMoreBTNClick(ArticleModel articleModel) {
        blogOptionDialog.newInstance(this, articleModel.id).show(getFragmentManager(), blogOptionDialog.TAG);
        // Caches the chosen article's fields so onEditClick can prefill the edit dialog. These
        // fields are Icepick state, so they survive a saved state.
        categoryID  =  articleModel.categoryId;
        category    =  articleModel.categoryName;
        title       =  articleModel.title;
        content     =  articleModel.content;
        // An article without a thumbnail caches an empty image path.
        blogIMG     =  articleModel.thumbnail != null ? articleModel.thumbnail.fullPath : "";
    }

    @Override
    public void onSeeMoreBTNClick(ArticleModel articleModel) {
        // Both this and onViewBlogClick open the same view screen for the article.
        profile2Activity.startViewBlogActivity("view", articleModel.id);
    }

    @Override
    public void onLikeTXTClick(ArticleModel articleModel) {
        ArticleReactionsDialog.newInstance(articleModel.id)
                .show(getFragmentManager(), ArticleReactionsDialog.TAG);
    }

    @Override
    public void onCommentTXTClick(ArticleModel articleModel) {
        ArticleCommentDialog.newInstance(this, articleModel.id)
                .show(getFragmentManager(), ArticleCommentDialog.TAG);
    }

    @Override
    public void onLikeBTNClick(ArticleModel articleModel) {

    }

    @Override
    public void onCommentBTNClick(ArticleModel articleModel) {
        ArticleCommentDialog.newInstance(this, articleModel.id)
                .show(getFragmentManager(), ArticleCommentDialog.TAG);
    }

    @Override
    public void onViewBlogClick(ArticleModel articleModel) {
        profile2Activity.startViewBlogActivity("view", articleModel.id);
    }

    @Override
    public void onSuccessCreateBlog() {
        refreshList();
    }

    @Override
    public void onImageClick(String link){
        viewFullImageDialog.newInstance(link)
                .show(getFragmentManager(), viewFullImageDialog.TAG);
    }

    @Override
    public void onLoadMore(int page, int totalItemsCount) {
        // Asks for the next page of the request made in refreshList. The spinner stays up until
        // the next article response hides it.
        apiRequest.nextPage();
        loadMorePB.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDeleteClick(int articleID) {
        // Nothing is deleted until the user confirms. Cancel and close do nothing.
        ConfirmationDialog.newInstance("Are you you want to delete this article?", "Yes", "No", new ConfirmationDialog.Listener() {

            @Override
            public void onOkClicked(Object userData) {
                // The result comes back as DeleteArticleResponse, which shows a toast and
                // refreshes on success.
                Article.getDefault().deleteArticle(getContext(), articleID);
            }

            @Override
            public void onCancelClicked(Object userData) {

            }

            @Override
            public void onClose(Object userData) {

            }
        }).show(getChildFragmentManager(), TAG);
    }

    private EditBlogDialog editBlogDialog;
    @Override
    public void onEditClick(int articleID) {
        // The article id comes from the option dialog. The other values are the ones cached by the
        // last onMoreBTNClick, so they belong to that article.
        editBlogDialog.newInstance(this, articleID, categoryID, category, title, content, blogIMG)
                .show(getFragmentManager(), editBlogDialog.TAG);
    }

    @Override
    public void onSuccessEditBlog() {
        refreshList();
    }

    /**
     * Fields from the last article whose options were opened. The Icepick injector saves and
     * restores them along with id.
     */
    @State
    int categoryID;
    @State
    String category;
    @State
    String title;
    @State
    String content;
    @State
    String blogIMG;
}

/*
 * Shows a mentor profile screen: user details with a horizontal expertise row, ongoing
 * mentorships, and a paged list of articles requested with "own". onViewReady builds the lists and
 * calls refreshList, which fires the user, mentorship and article requests. Their replies come
 * back through the EventBus @Subscribe handlers, which receive only between onStart and onStop.
 * The article request object is kept so the endless scroll listener can ask for later pages, and a
 * shimmer hides the content until the first article reply. Article actions open dialogs, and
 * create, edit and delete successes all call refreshList to reload from the first page.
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

/**
 * The fragment is the listener for its own adapters and dialogs, so each callback below comes from
 * a list row or a dialog it created with itself as the target.
 */
public class MentorProfile2Fragment
        extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener,
        MyBlogRecyclerViewAdapter.ClickListener,
        CreateBlogDialog.Callback,
        MyBlogRecyclerViewAdapter.Callback,
        EndlessRecyclerViewScrollListener.Callback,
        ArticleCommentDialog.Callback,
        BlogOptionDialog.Callback,
        EditBlogDialog.Callback{
    @BindView(R.id.collapsingToolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    public static final String TAG = MentorProfile2Fragment.class.getName();

    @BindView(R.id.myBlogRV)
    RecyclerView myBlogRV;
    @BindView(R.id.profileNavIMG)
    ImageView profileNavIMG;
    @BindView(R.id.mentorshipRV)
    RecyclerView mentorshipRV;
    @BindView(R.id.loadMorePB)
    ProgressBar loadMorePB;
    @BindView(R.id.profileSRL)
    SwipeRefreshLayout profileSRL;
    @BindView(R.id.scrollSV)
    NestedScrollView scrollSV;
    @BindView(R.id.nameTXT)
    TextView nameTXT;
    @BindView(R.id.locationTXT)
    TextView locationTXT;
    @BindView(R.id.bioTXT)
    TextView bioTXT;
    @BindView(R.id.expertiseRV)
    RecyclerView expertiseRV;
    @BindView(R.id.blogACTV)
    TextView blogACTV;
    @BindView(R.id.mainTitleTXT)
    TextView mainTitleTXT;
    @BindView(R.id.mainBackButtonBTN)
    ImageView mainBackButtonBTN;
    @BindView(R.id.profileNavIMG3)
    ImageView profileNavIMG3;
    @BindView(R.id.myBlogPlaceholder)
    TextView myBlogPlaceholder;
    @BindView(R.id.progressBar)
    View progressBar;
    @BindView(R.id.shimmerFL)
    ShimmerFrameLayout shimmerFL;
    @BindView(R.id.myBlogTXT)
    TextView myBlogTXT;

    private MyBlogRecyclerViewAdapter myBlogRecyclerViewAdapter;
    private MentorshipRecyclerViewAdapter mentorshipRecyclerViewAdapter;
    private ExpertiseRecyclerViewAdapter expertiseRecyclerViewAdapter;
    private LinearLayoutManager linearLayoutManager;
    private EndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener;
    private APIRequest apiRequest;
    /**
     * These dialog fields act only as receivers for the static newInstance factory. The
     * create-blog, options and image-viewer calls below each show a fresh dialog, not these
     * instances.
     */
    private CreateBlogDialog createBlogDialog = CreateBlogDialog.newInstance(this);
    private BlogOptionDialog blogOptionDialog = BlogOptionDialog.newInstance(this,0);
    private EditBlogDialog editBlogDialog;
    private Profile2Activity profile2Activity;
    private ViewFullImageDialog viewFullImageDialog = ViewFullImageDialog.newInstance("");
    public String expertiseSTR = "";
    /**
     * Holds the avatar path from the last user reply, or empty when there is none. An empty value
     * stops profileNavIMGClicked from opening the image viewer.
     */
    private String profileURL = "";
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
    /**
     * Holds the expertise entries split from expertiseSTR. It stays null until the first
     * successful user reply.
     */
    public List<String> items;

    public MentorProfile2Fragment() {
        // Required empty public constructor
    }

    public static MentorProfile2Fragment newInstance() {
        return new MentorProfile2Fragment();
    }

    @Override
    public int onLayoutSet() {
        return R.layout.fragment_mentor_profile3;
    }

    @Override
    public void onViewReady() {
        // Casts the host context, so the fragment must sit in a Profile2Activity or this throws
        // ClassCastException. That activity opens article screens and handles back.
        profile2Activity = (Profile2Activity) getContext();

        // The shimmer stays up and content stays hidden until the first article response swaps
        // them.
        appBar.setVisibility(View.GONE);
        scrollSV.setVisibility(View.GONE);
        shimmerFL.setVisibility(View.VISIBLE);
        // The adapters must exist before refreshList fires, because the reply handlers write
        // straight into them.
        setMyBlog();
        setMentorship();
        refreshList();
        // Pull-to-refresh stays off until the first article reply turns it on.
        profileSRL.setEnabled(false);

        appBar.setNestedScrollingEnabled(false);
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                // offset is zero when the bar is expanded and grows negative as it collapses, so
                // height plus offset is the visible toolbar height. With height 600 and minimum
                // height 100 the threshold is 500. An offset of -150 leaves 450, which switches
                // the title and back icon to the primary color and disables refresh. An offset of
                // -50 leaves 550, which restores white.
                if (collapsingToolbar.getHeight() + offset < ViewCompat.getMinimumHeight(collapsingToolbar) * 5) {
                    mainTitleTXT.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                    mainBackButtonBTN.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                    profileSRL.setEnabled(false);
                } else {
                    profileSRL.setEnabled(true);
                    profileSRL.setNestedScrollingEnabled(false);
                    mainTitleTXT.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    mainBackButtonBTN.setColorFilter(ContextCompat.getColor(getContext(), R.color.white));
                }

            }
        });
    }

    public void setMyBlog() {
        myBlogRecyclerViewAdapter = new MyBlogRecyclerViewAdapter(getContext());
        linearLayoutManager = new LinearLayoutManager(getContext());
        myBlogRV.setLayoutManager(linearLayoutManager);
        myBlogRV.setAdapter(myBlogRecyclerViewAdapter);
        myBlogRV.setNestedScrollingEnabled(false);
        myBlogRecyclerViewAdapter.setClickListener(this);
        myBlogRecyclerViewAdapter.setCallback(this);
        profileSRL.setOnRefreshListener(this);
        // The endless listener keeps the layout manager it was built with. Later reassignments of
        // linearLayoutManager in setMentorship and setExpertiseList therefore do not affect blog
        // paging.
        endlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener(linearLayoutManager, this);
        myBlogRV.addOnScrollListener(endlessRecyclerViewScrollListener);

    }

    public void setMentorship() {
        mentorshipRecyclerViewAdapter = new MentorshipRecyclerViewAdapter(getContext());
        linearLayoutManager = new LinearLayoutManager(getContext());

        mentorshipRV.setNestedScrollingEnabled(false);
        mentorshipRV.setLayoutManager(linearLayoutManager);
        mentorshipRV.setAdapter(mentorshipRecyclerViewAdapter);

    }

    public void refreshList()
    {
        // Fires three independent requests, and each reply is handled by the matching onResponse
        // below.
        User.getDefault().user(getContext(), profileSRL);
        Mentorship.getDefault().mentorshipOngoing(getContext(), profileSRL);
        // Only the article request is kept: first() starts at the first page, and onLoadMore later
        // calls nextPage on this same object.
        apiRequest = Article.getDefault().myArticle(getContext(), "own", profileSRL);
        apiRequest.first();
    }

    public void loadData(UserModel model)
    {
        // Without an avatar, Glide gets a null model and the view shows the gray error color. The
        // same load goes into both avatar views.
        Glide.with(getContext()).load(model.info.data.avatar != null ? model.info.data.avatar.fullPath : null).thumbnail(0.1f).apply(new RequestOptions().placeholder(R.color.gray).error(R.color.gray)).into(profileNavIMG);
        profileURL = model.info.data.avatar != null ? model.info.data.avatar.fullPath : "";
        Glide.with(getContext()).load(model.info.data.avatar != null ? model.info.data.avatar.fullPath : null).thumbnail(0.1f).apply(new RequestOptions().placeholder(R.color.gray).error(R.color.gray)).into(profileNavIMG3);
        nameTXT.setText(model.name);
        bioTXT.setText(model.description);
        locationTXT.setText(model.address1);
        expertiseSTR = model.specialty != null ? model.specialty : "";
        // Splits on commas and trims spaces around them, e.g. "Sales , Tax,HR" becomes [Sales,
        // Tax, HR]. A null specialty is treated as empty; an empty one yields one empty item.
        items = Arrays.asList(expertiseSTR.split("\\s*,\\s*"));
        setExpertiseList();
    }

    private void setExpertiseList() {
        // A new adapter and horizontal layout manager are made on each call, so every user reply
        // replaces the expertise row entirely.
        expertiseRecyclerViewAdapter = new ExpertiseRecyclerViewAdapter(getContext());
        linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        expertiseRV.setLayoutManager(linearLayoutManager);
        expertiseRecyclerViewAdapter.setNewData(getExpertise());
        expertiseRV.setNestedScrollingEnabled(false);
        expertiseRV.setAdapter(expertiseRecyclerViewAdapter);

    }

    private List<ExpertiseModel> getExpertise()
    {
        List<ExpertiseModel> models = new ArrayList<>();

        // loadData always sets items before this runs, so the null branch only matters for an
        // earlier call, which would get an empty list.
        if (items != null)
        {
            // Makes one model per split piece, keeping the split order.
            for (int i = 0; i <items.size(); i++)
            {
                ExpertiseModel mod = new ExpertiseModel();
                mod.expertise = items.get(i);
                models.add(mod);

            }
            Log.e("NOT NULL: ", "Expertise");
        }
        else
        {
            Log.e("NULL: ", "Expertise");
        }

        return models;
    }

    @Subscribe
    public void onResponse(Article.AllArticleResponse response) {
        CollectionTransformer transformer = response.getData(CollectionTransformer.class);

        // The shimmer is swapped for the content on any response, so a failure can be retried.
        shimmerFL.setVisibility(View.GONE);
        appBar.setVisibility(View.VISIBLE);
        scrollSV.setVisibility(View.VISIBLE);
        profileSRL.setEnabled(true);
        if(transformer.status){
            // A next-page reply appends. Any other reply, such as the one after refreshList,
            // resets the endless scroll listener and replaces the list.
            if(response.isNext()){
                myBlogRecyclerViewAdapter.addNewData(transformer.data);
            }else{
                endlessRecyclerViewScrollListener.reset();
                myBlogRecyclerViewAdapter.setNewData(transformer.data);
            }

            // The load-more spinner shown by onLoadMore is hidden here, on a successful reply.
            loadMorePB.setVisibility(View.GONE);

            // An empty list, counted after merging, swaps the header for the placeholder text.
            if(myBlogRecyclerViewAdapter.getData().size() == 0)
            {
                myBlogTXT.setVisibility(View.GONE);
                myBlogPlaceholder.setVisibility(View.VISIBLE);
            }
            else
            {
                myBlogTXT.setVisibility(View.VISIBLE);
                myBlogPlaceholder.setVisibility(View.GONE);
            }


        }
        else {
            ToastMessage.show(getActivity(), transformer.msg, ToastMessage.Status.FAILED);
        }
    }

    @Subscribe
    public void onResponse(User.UserResponse response) {
        SingleTransformer transformer = response.getData(SingleTransformer.class);

        // transformer.data is cast to UserModel, so a successful user reply must carry one.
        if (transformer.status) {
            UserModel userModel = (UserModel) transformer.data;
            loadData(userModel);
        } else {
            // Snackbar is built through static calls in sequence: with() sets the context first,
            // and show() displays the result last.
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
    public void onResponse(Mentorship.MentorshipResponse response) {
        CollectionTransformer transformer = response.getData(CollectionTransformer.class);

        // A failed mentorship reply is ignored and leaves the list as it was.
        if(transformer.status){
            if(response.isNext()){
                mentorshipRecyclerViewAdapter.addNewData(transformer.data);
            }else{
                mentorshipRecyclerViewAdapter.setNewData(transformer.data);
            }

            // The mentorship list is hidden entirely when it has no entries.
            if(mentorshipRecyclerViewAdapter.getData().size() > 0)
            {
                mentorshipRV.setVisibility(View.VISIBLE);
            }
            else
            {
                mentorshipRV.setVisibility(View.GONE);
            }
        }
    }

    @Subscribe
    public void onResponse(Article.DeleteArticleResponse response) {
        SingleTransformer transformer = response.getData(SingleTransformer.class);

        // A successful delete reloads all three sections through refreshList, so the article list
        // is replaced from page one.
        if (transformer.status) {
            ToastMessage.show(getActivity(), transformer.msg, ToastMessage.Status.SUCCESS);
            refreshList();
        } else {
            ToastMessage.show(getActivity(), transformer.msg, ToastMessage.Status.FAILED);
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Replies posted while the fragment is stopped are not delivered here, because it is
        // unregistered between onStop and the next onStart.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onResume() {
        super.onResume();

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

    @Override
    public void onLikeBTNClick(ArticleModel data) {

    }

    @Override
    public void onMoreBTNClick(ArticleModel data) {
        // Remembers the chosen article's fields because the option dialog only reports an ID, and
        // onEditClick needs the rest. A missing thumbnail is stored as null.
        blogOptionDialog.newInstance(this, data.id).show(getFragmentManager(), BlogOptionDialog.TAG);
        categoryID = data.categoryId;
        category = data.categoryName;
        title = data.title;
        content = data.content;
        blogIMG = data.thumbnail != null ? data.thumbnail.fullPath : null;
    }

    @Override
    public void onSeeMoreBTNClick(ArticleModel data) {
        // See-more and view-blog both open the same view screen for the article id.
        profile2Activity.startViewBlogActivity("view", data.id);
    }

    @Override
    public void onLikeTXTClick(ArticleModel data) {
        ArticleReactionsDialog.newInstance(data.id).show(getFragmentManager(), ArticleReactionsDialog.TAG);
    }

    @Override
    public void onCommentTXTClick(ArticleModel data) {
        ArticleCommentDialog.newInstance(this, data.id).show(getFragmentManager(), ArticleCommentDialog.TAG);
    }

    @Override
    public void onCommentBTNClick(ArticleModel data) {
        ArticleCommentDialog.newInstance(this, data.id).show(getFragmentManager(), ArticleCommentDialog.TAG);
    }

    @Override
    public void onViewBlogClick(ArticleModel data) {
        profile2Activity.startViewBlogActivity("view", data.id);
    }

    @Override
    public void onSuccessCreateBlog() {
        // Creating and editing a blog both end in refreshList, which reloads every section.
        refreshList();
    }

    @Override
    public void onImageClick(String url) {
        viewFullImageDialog.newInstance(url).show(getFragmentManager(), ViewFullImageDialog.TAG);
    }

    @Override
    public void onSuccess() {

    }

    @OnClick(R.id.blogACTV)
    void blogACTVClicked()
    {
        createBlogDialog.newInstance(this).show(getFragmentManager(), CreateBlogDialog.TAG);
    }

    @OnClick(R.id.mainBackButtonBTN)
    void mainBackButtonBTNClicked()
    {
        profile2Activity.onBackPressed();
    }

    @Override
    public void onLoadMore(int page, int totalItemsCount) {
        // page and totalItemsCount go unused, since apiRequest tracks its own page. The spinner
        // stays up until the next successful article reply.
        apiRequest.nextPage();
        loadMorePB.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.profileNavIMG)
    void profileNavIMGClicked()
    {
        Log.e("outside", "aa");
        if (!"".equals(profileURL))
        {
            Log.e("inside", "aa");
            viewFullImageDialog.newInstance(profileURL).show(getFragmentManager(), ViewFullImageDialog.TAG);
        }

    }

    @Override
    public void onDeleteClick(final int articleID) {

        ConfirmationDialog.Listener listener = new ConfirmationDialog.Listener() {
            @Override
            public void onOkClicked(Object o) {
                // Deletion runs only on OK. Its result comes back through the
                // DeleteArticleResponse handler, which shows a toast and reloads.
                Article.getDefault().deleteArticle(getContext(), articleID);
            }

            @Override
            public void onCancelClicked(Object o) {

            }

            @Override
            public void onClose(Object o) {

            }
        };

        // The dialog is shown on the child fragment manager under this fragment's TAG.
        ConfirmationDialog.newInstance("Are you you want to delete this article?", "Yes", "No", listener).show(getChildFragmentManager(), TAG);

    }

    @Override
    public void onEditClick(int articleID) {
        // Prefills the dialog from the fields onMoreBTNClick stored. If that method has not run,
        // they still hold 0 and null.
        editBlogDialog.newInstance(this, articleID,categoryID, category, title, content, blogIMG).show(getFragmentManager(), EditBlogDialog.TAG);

    }

    @Override
    public void onSuccessEditBlog() {
        refreshList();
    }
}

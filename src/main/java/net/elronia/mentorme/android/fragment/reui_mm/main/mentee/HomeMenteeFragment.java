/*
 * Builds the mentee home screen: a looping announcement carousel, five shortcut buttons, and a
 * list of ongoing mentorships with a search prompt when that list is empty. onViewReady wires up
 * touch, refresh and the adapters. The fragment listens on the default EventBus between onStart
 * and onStop, and each resume, pull-to-refresh or successful mentor search calls refreshList,
 * whose reply reaches onResponse. The shortcut buttons are driven by onTouch rather than by
 * clicks: a press shrinks the button and records its bounds in the shared rect field, and a
 * release inside those bounds restores the size and opens the matching screen through the host
 * activity.
 */
package net.elronia.mentorme.android.fragment.reui_mm.main.mentee;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.yarolegovich.discretescrollview.DSVOrientation;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import java.util.ArrayList;
import java.util.List;

import net.elronia.mentorme.R;
import net.elronia.mentorme.android.activity.reui.MenteeActivity;
import net.elronia.mentorme.android.adapter.reui.AnnouncementDiscreteScrollViewAdapter;
import net.elronia.mentorme.android.adapter.reui.MentorshipRecyclerViewAdapter;
import net.elronia.mentorme.android.dialog.SearchMentorDialog;
import net.elronia.mentorme.data.model.api.AnnouncementModel;
import net.elronia.mentorme.data.model.api.MentorshipModel;
import net.elronia.mentorme.server.request.Mentorship;
import net.elronia.mentorme.vendor.android.base.BaseFragment;
import net.elronia.mentorme.vendor.android.java.Log;
import net.elronia.mentorme.vendor.server.transformer.CollectionTransformer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeMenteeFragment extends BaseFragment implements View.OnClickListener, View.OnTouchListener, AnnouncementDiscreteScrollViewAdapter.ClickListener, DiscreteScrollView.OnItemChangedListener, SwipeRefreshLayout.OnRefreshListener, SearchMentorDialog.Callback, MentorshipRecyclerViewAdapter.ClickListener {
    public static final String TAG = HomeMenteeFragment.class.getName();
    @BindView(R.id.scrollSV)
    NestedScrollView scrollSV;
    @BindView(R.id.progressBar)
    View progressBar;
    @BindView(R.id.publicBlogBTN)
    View publicBlogBTN;
    @BindView(R.id.messagesBTN)
    View messagesBTN;
    @BindView(R.id.resourcesBTN)
    View resourcesBTN;
    @BindView(R.id.eventsBTN)
    View eventsBTN;
    @BindView(R.id.settingsBTN)
    View settingsBTN;
    @BindView(R.id.noMentorCON)
    View noMentorCON;
    @BindView(R.id.searchMentorBTN)
    View searchMentorBTN;
    @BindView(R.id.mentorshipRV)
    RecyclerView mentorshipRV;
    @BindView(R.id.homeSRL)
    SwipeRefreshLayout homeSRL;
    private LinearLayoutManager linearLayoutManager;
    @BindView(R.id.announcementDSV)
    DiscreteScrollView announcementDSV;
    private AnnouncementDiscreteScrollViewAdapter announcementDiscreteScrollViewAdapter;
    /**
     * Bounds of the last pressed button in its parent's coordinates, written on ACTION_DOWN and
     * read on ACTION_UP; null until the first press.
     */
    private Rect rect;
    private MenteeActivity menteeActivity;
    private MentorshipRecyclerViewAdapter mentorshipRecyclerViewAdapter;

    public static HomeMenteeFragment newInstance() {
        return new HomeMenteeFragment();
    }

    @Override
    public int onLayoutSet() {
        return R.layout.fragment_home_mentee;
    }

    @Override
    public void onViewReady() {
        // The cast requires a MenteeActivity host; onResume and all the navigation handlers read
        // this field.
        menteeActivity = (MenteeActivity) getContext();
        menteeActivity.setTitleBar("Home", true);
        // Only touch listeners are attached here; navigation happens in onTouch on release, not
        // through click events.
        publicBlogBTN.setOnTouchListener(this);
        messagesBTN.setOnTouchListener(this);
        resourcesBTN.setOnTouchListener(this);
        eventsBTN.setOnTouchListener(this);
        settingsBTN.setOnTouchListener(this);
        homeSRL.setOnRefreshListener(this);
        setAnnouncementAdapter();
        setMentorship();

    }

    @OnClick(R.id.searchMentorBTN)
    void onSearch() {
        // Passes this fragment as the dialog's callback, so onSuccess reloads the mentorship list
        // after a successful search.
        SearchMentorDialog.newInstance(this).show(getFragmentManager(), TAG);
    }


    @Subscribe
    public void onResponse(Mentorship.MentorshipResponse response) {
        CollectionTransformer transformer = response.getData(CollectionTransformer.class);
        if (transformer.status) {
            // A reply marked as the next page is appended to the adapter; any other reply replaces
            // its contents.
            if (response.isNext()) {
                mentorshipRecyclerViewAdapter.addNewData(transformer.data);
            } else {
                mentorshipRecyclerViewAdapter.setNewData(transformer.data);
            }
            // Visibility follows the adapter's total size after the merge, so an empty first page
            // shows the no-mentor container. A failed status skips this whole block and leaves the
            // list and the container as they were.
            if (mentorshipRecyclerViewAdapter.getData().size() > 0) {
                mentorshipRV.setVisibility(View.VISIBLE);
                noMentorCON.setVisibility(View.GONE);
            } else {
                mentorshipRV.setVisibility(View.GONE);
                noMentorCON.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        menteeActivity.setSelectedItem("Home");
        // Reloads on every resume; the EventBus registration in onStart runs first, so the reply
        // gets delivered.
        refreshList();

    }


    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // All five buttons follow the same pattern. DOWN shrinks the button. UP restores it and
        // navigates only when the finger is still over it. CANCEL only restores it. Other ids and
        // other actions are ignored.
        switch (v.getId()) {
            case R.id.publicBlogBTN:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        buttonPressAnimate(v);
                        break;
                    case MotionEvent.ACTION_UP:
                        try {
                            // Event coordinates are relative to the button while rect uses the
                            // parent's, so the button's left and top are added first. Example: a
                            // button at left 100, top 200, right 300, bottom 260 released at x 50,
                            // y 30 tests the point (150, 230), which is inside, so the blog opens;
                            // released at x -20 it tests (80, 230), which is outside, so only the
                            // size is restored. Any exception from the test or the navigation is
                            // logged and the touch still falls through.
                            if (rect.contains(v.getLeft() + (int) event.getX(), v.getTop() + (int) event.getY())) {
                                buttonReleaseAnimate(v);
                                menteeActivity.openPublicBlog2Fragment();
                            } else {
                                buttonReleaseAnimate(v);
                            }
                        } catch (Exception e) {
                            Log.e(TAG, "Error: >>>>>> " + e.getMessage());
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        buttonReleaseAnimate(v);
                        break;
                }
                break;
            case R.id.messagesBTN:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        buttonPressAnimate(v);
                        break;
                    case MotionEvent.ACTION_UP:
                        try {
                            if (rect.contains(v.getLeft() + (int) event.getX(), v.getTop() + (int) event.getY())) {
                                buttonReleaseAnimate(v);
                                menteeActivity.openMessagesFragment();
                            } else {
                                buttonReleaseAnimate(v);
                            }
                        } catch (Exception e) {
                            Log.e(TAG, "Error: >>>>>> " + e.getMessage());
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        buttonReleaseAnimate(v);
                        break;
                }
                break;
            case R.id.resourcesBTN:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        buttonPressAnimate(v);
                        break;
                    case MotionEvent.ACTION_UP:
                        try {
                            if (rect.contains(v.getLeft() + (int) event.getX(), v.getTop() + (int) event.getY())) {
                                buttonReleaseAnimate(v);
                                menteeActivity.openResourcesFragment();
                            } else {
                                buttonReleaseAnimate(v);
                            }
                        } catch (Exception e) {
                            Log.e(TAG, "Error: >>>>>> " + e.getMessage());
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        buttonReleaseAnimate(v);
                        break;
                }
                break;
            case R.id.eventsBTN:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        buttonPressAnimate(v);
                        break;
                    case MotionEvent.ACTION_UP:
                        try {
                            if (rect.contains(v.getLeft() + (int) event.getX(), v.getTop() + (int) event.getY())) {
                                buttonReleaseAnimate(v);
                                menteeActivity.openEventsFragment();
                            } else {
                                buttonReleaseAnimate(v);
                            }
                        } catch (Exception e) {
                            Log.e(TAG, "Error: >>>>>> " + e.getMessage());
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        buttonReleaseAnimate(v);
                        break;
                }
                break;
            case R.id.settingsBTN:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        buttonPressAnimate(v);
                        break;
                    case MotionEvent.ACTION_UP:
                        try {
                            if (rect.contains(v.getLeft() + (int) event.getX(), v.getTop() + (int) event.getY())) {
                                buttonReleaseAnimate(v);
                                menteeActivity.openSettingsFragment();
                            } else {
                                buttonReleaseAnimate(v);
                            }
                        } catch (Exception e) {
                            Log.e(TAG, "Error: >>>>>> " + e.getMessage());
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        buttonReleaseAnimate(v);
                        break;
                }
                break;
        }
        // Returning false leaves the touch unconsumed, so the view's own touch handling still runs
        // for this event.
        return false;
    }

    private void buttonReleaseAnimate(View clickView) {
        // Brings both scales back to 1 over 300 ms, with the X and Y animators running together.
        ObjectAnimator anim = ObjectAnimator.ofFloat(clickView, "scaleX", 1f);
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(clickView, "scaleY", 1f);
        anim.setDuration(300);
        anim1.setDuration(300);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(anim).with(anim1);
        animatorSet.start();
    }

    private void buttonPressAnimate(View clickView) {
        // The scale animation does not change layout bounds, so this rect covers the button's full
        // unscaled area.
        rect = new Rect(clickView.getLeft(), clickView.getTop(), clickView.getRight(), clickView.getBottom());

        // Shrinks to 85% in 50 ms, much quicker than the 300 ms release.
        ObjectAnimator anim = ObjectAnimator.ofFloat(clickView, "scaleX", 0.85f);
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(clickView, "scaleY", 0.85f);
        anim.setDuration(50);
        anim1.setDuration(50);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(anim).with(anim1);
        animatorSet.start();
        // Setting a click listener makes the view clickable, so its own touch handling takes the
        // gesture and the later UP or CANCEL events still reach onTouch; navigation stays in
        // onTouch.
        clickView.setOnClickListener(this::onClick);
    }

    private void setAnnouncementAdapter() {
        announcementDiscreteScrollViewAdapter = new AnnouncementDiscreteScrollViewAdapter(getContext());
        announcementDiscreteScrollViewAdapter.setClickListener(this);
        announcementDiscreteScrollViewAdapter.setNewData(getData());
        announcementDSV.setOrientation(DSVOrientation.HORIZONTAL);
        announcementDSV.addOnItemChangedListener(this);
        // The wrapper lets the carousel scroll without end, looping from the last announcement
        // back to the first.
        InfiniteScrollAdapter infiniteAdapter = InfiniteScrollAdapter.wrap(announcementDiscreteScrollViewAdapter);
        announcementDSV.setAdapter(infiniteAdapter);
        announcementDSV.setItemTransitionTimeMillis(100);
        // Items away from the centre shrink toward 80% of full size.
        announcementDSV.setItemTransformer(new ScaleTransformer.Builder()
                .setMinScale(0.8f)
                .build());
    }

    public void setMentorship() {
        mentorshipRecyclerViewAdapter = new MentorshipRecyclerViewAdapter(getContext());
        linearLayoutManager = new LinearLayoutManager(getContext());
        mentorshipRV.setLayoutManager(linearLayoutManager);
        mentorshipRV.setAdapter(mentorshipRecyclerViewAdapter);
        mentorshipRecyclerViewAdapter.setClickListener(this);

    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Returns a fixed list of three announcements with ids 1 to 3 that share one image path;
     * nothing is fetched.
     */
    private List<AnnouncementModel> getData() {
        List<AnnouncementModel> list = new ArrayList<>();
        AnnouncementModel model = new AnnouncementModel();
        model.id=1;
        model.imagepath="http://banner-host.example/frontend/assets/images/front-page.png";
        list.add(model);
        model = new AnnouncementModel();
        model.id=2;
        model.imagepath="http://banner-host.example/frontend/assets/images/front-page.png";
        list.add(model);
        model = new AnnouncementModel();
        model.id=3;
        model.imagepath="http://banner-host.example/frontend/assets/images/front-page.png";
        list.add(model);
        return list;
    }

    @Override
    public void onItemClick(AnnouncementModel item) {
        // Every announcement opens the events screen; the tapped item is not used.
        menteeActivity.openEventsFragment();
    }

    @Override
    public void onCurrentItemChanged(@Nullable RecyclerView.ViewHolder viewHolder, int position) {

    }

    public void refreshList() {
        // Requests the ongoing mentorships and passes the swipe layout along; the result comes
        // back to onResponse as a MentorshipResponse.
        Mentorship.getDefault().mentorshipOngoing(getContext(), homeSRL);
    }

    @Override
    public void onRefresh() {
        refreshList();
    }

    @Override
    public void onSuccess() {
        // Called by SearchMentorDialog through the callback set in onSearch, so a successful
        // search reloads the list.
        refreshList();
    }

    @Override
    public void onItemClick(MentorshipModel item) {
        // Opens the chat for the tapped mentorship by its id.
        menteeActivity.startMentorshipChatActivity("chat", item.id);
    }
}

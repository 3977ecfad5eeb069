/*
 * Mentor home screen with six navigation tiles, an announcement carousel and a list of ongoing
 * mentorships. Each tile is driven by onTouch instead of a click: pressing shrinks it and records
 * its bounds, and releasing restores it and navigates only if the finger is still over it. The
 * carousel loops endlessly over a fixed list built locally, and a tap on any announcement opens
 * events. The mentorship list is requested on each resume, and EventBus delivers the reply between
 * onStart and onStop. It fills the adapter, and an empty list shows the no-mentor panel in place
 * of the RecyclerView.
 */
package net.elronia.mentorme.android.fragment.reui_mm.main.mentor;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.yarolegovich.discretescrollview.DSVOrientation;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import java.util.ArrayList;
import java.util.List;

import net.elronia.mentorme.R;
import net.elronia.mentorme.android.activity.reui.MentorActivity;
import net.elronia.mentorme.android.adapter.reui.AnnouncementDiscreteScrollViewAdapter;
import net.elronia.mentorme.android.adapter.reui.MentorshipRecyclerViewAdapter;
import net.elronia.mentorme.data.model.api.AnnouncementModel;
import net.elronia.mentorme.data.model.api.MentorshipModel;
import net.elronia.mentorme.server.request.Auth;
import net.elronia.mentorme.server.request.Mentorship;
import net.elronia.mentorme.vendor.android.base.BaseFragment;
import net.elronia.mentorme.vendor.android.java.Log;
import net.elronia.mentorme.vendor.server.transformer.CollectionTransformer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeFragment extends BaseFragment implements View.OnClickListener,
        View.OnTouchListener, AnnouncementDiscreteScrollViewAdapter.ClickListener,
        DiscreteScrollView.OnItemChangedListener, MentorshipRecyclerViewAdapter.ClickListener{
    public static final String TAG = HomeFragment.class.getName();

    @BindView(R.id.scrollSV)
    NestedScrollView scrollSV;

    @BindView(R.id.progressBar)
    View progressBar;

    @BindView(R.id.myBlogBTN)
    View myBlogBTN;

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

    @BindView(R.id.announcementDSV)
    DiscreteScrollView announcementDSV;

    @BindView(R.id.mentorshipRV)
    RecyclerView mentorshipRV;

    @BindView(R.id.noMentorCON)
    View noMentorCON;

    /**
     * Bounds of the tile last pressed, captured on ACTION_DOWN in the parent's coordinates and
     * read on ACTION_UP; all six tiles share this single field, and it stays null until the first
     * press.
     */
    private Rect rect;

    private AnnouncementDiscreteScrollViewAdapter announcementDiscreteScrollViewAdapter;
    private MentorshipRecyclerViewAdapter mentorshipRecyclerViewAdapter;
    private LinearLayoutManager linearLayoutManager;

    private MentorActivity mentorActivity;


    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public int onLayoutSet() {
        return R.layout.fragment_home;
    }

    @Override
    public void onViewReady() {
        // The host must be a MentorActivity; every navigation call below goes through this
        // reference.
        this.mentorActivity = (MentorActivity) getContext();
        this.mentorActivity.setTitleBar("Home", true);

        // Touch listeners are used rather than click listeners so the shrink animation can start
        // the moment the finger goes down.
        myBlogBTN.setOnTouchListener(this);
        publicBlogBTN.setOnTouchListener(this);
        messagesBTN.setOnTouchListener(this);
        resourcesBTN.setOnTouchListener(this);
        eventsBTN.setOnTouchListener(this);
        settingsBTN.setOnTouchListener(this);

        setAnnouncementAdapter();

        setMentorship();
    }

    public void setMentorship(){
        mentorshipRecyclerViewAdapter = new MentorshipRecyclerViewAdapter(getContext());
        linearLayoutManager = new LinearLayoutManager(getContext());
        mentorshipRV.setLayoutManager(linearLayoutManager);
        mentorshipRV.setAdapter(mentorshipRecyclerViewAdapter);
        // The method reference picks the onItemClick(MentorshipModel) overload, matching the
        // mentorship adapter's listener type.
        mentorshipRecyclerViewAdapter.setClickListener(this::onItemClick);

    }

    //region ONRESUME ONSTOP
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads ongoing mentorships on each resume; the result arrives in
        // onResponse(MentorshipResponse), which only runs while registered in onStart.
        Mentorship.getDefault().mentorshipOngoing(getContext(), null);
        this.mentorActivity.setSelectedItem("Home");
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }
    //endregion

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Each tile case follows the same three steps: DOWN shrinks the tile and records its
        // bounds, UP restores the scale and navigates only when the release point lies inside
        // those bounds, and CANCEL only restores the scale.
        switch (view.getId()){

            case R.id.myBlogBTN:

                switch (motionEvent.getAction())
                {
                    case MotionEvent.ACTION_DOWN:
                    {
                        this.buttonPressAnimate(view);
                        break;
                    }

                    case MotionEvent.ACTION_UP:
                        try {
                            // Adding the view's left and top turns the touch point from view-local
                            // coordinates into parent coordinates, the space rect was built in.
                            // For a tile spanning 100..300 by 200..400, a release at local (50,
                            // 30) becomes (150, 230) and counts as inside. A release at (250, 30)
                            // becomes (350, 230), so the tile only springs back. Rect.contains
                            // excludes the right and bottom edges.
                            boolean isButtonTouched = rect.contains(view.getLeft()
                                            + (int) (motionEvent.getX()),
                                    view.getTop() + (int) (motionEvent.getY()));
                            if (isButtonTouched) {
                                this.buttonReleaseAnimate(view);
                                mentorActivity.openMyBlog2Fragment();
                            } else {
                                this.buttonReleaseAnimate(view);
                            }
                        }catch (Exception e){ Log.e(TAG, "Error: >>>>>> "+e.getMessage()); }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        this.buttonReleaseAnimate(view);
                        break;

                }

                break;
            case R.id.publicBlogBTN:

                switch (motionEvent.getAction())
                {
                    case MotionEvent.ACTION_DOWN:
                    {
                        this.buttonPressAnimate(view);
                        break;
                    }

                    case MotionEvent.ACTION_UP:
                        try {
                            boolean isButtonTouched = rect.contains(view.getLeft()
                                            + (int) (motionEvent.getX()),
                                    view.getTop() + (int) (motionEvent.getY()));
                            if (isButtonTouched) {
                                this.buttonReleaseAnimate(view);
                                mentorActivity.openPublicBlog2Fragment();
                            } else {
                                this.buttonReleaseAnimate(view);
                            }
                        }catch (Exception e){ Log.e(TAG, "Error: >>>>>> "+e.getMessage()); }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        this.buttonReleaseAnimate(view);
                        break;

                }

                break;

            case R.id.messagesBTN:

                switch (motionEvent.getAction())
                {
                    case MotionEvent.ACTION_DOWN:
                    {
                        this.buttonPressAnimate(view);
                        break;
                    }

                    case MotionEvent.ACTION_UP:
                        try {
                            boolean isButtonTouched = rect.contains(view.getLeft()
                                            + (int) (motionEvent.getX()),
                                    view.getTop() + (int) (motionEvent.getY()));
                            if (isButtonTouched) {
                                this.buttonReleaseAnimate(view);
                                mentorActivity.openMessagesFragment(0);

                            } else {
                                this.buttonReleaseAnimate(view);
                            }
                        }catch (Exception e){ Log.e(TAG, "Error: >>>>>> "+e.getMessage()); }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        this.buttonReleaseAnimate(view);
                        break;

                }

                break;

            case R.id.resourcesBTN:

                switch (motionEvent.getAction())
                {
                    case MotionEvent.ACTION_DOWN:
                    {
                        this.buttonPressAnimate(view);
                        break;
                    }

                    case MotionEvent.ACTION_UP:
                        try {
                            boolean isButtonTouched = rect.contains(view.getLeft()
                                            + (int) (motionEvent.getX()),
                                    view.getTop() + (int) (motionEvent.getY()));
                            if (isButtonTouched) {
                                this.buttonReleaseAnimate(view);
                                mentorActivity.openResourcesFragment();

                            } else {
                                this.buttonReleaseAnimate(view);
                            }
                        }catch (Exception e){ Log.e(TAG, "Error: >>>>>> "+e.getMessage()); }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        this.buttonReleaseAnimate(view);
                        break;

                }

                break;

            case R.id.eventsBTN:

                switch (motionEvent.getAction())
                {
                    case MotionEvent.ACTION_DOWN:
                    {
                        this.buttonPressAnimate(view);
                        break;
                    }

                    case MotionEvent.ACTION_UP:
                        try {
                            boolean isButtonTouched = rect.contains(view.getLeft()
                                            + (int) (motionEvent.getX()),
                                    view.getTop() + (int) (motionEvent.getY()));
                            if (isButtonTouched) {
                                this.buttonReleaseAnimate(view);
                                mentorActivity.openEventsFragment();
                            } else {
                                this.buttonReleaseAnimate(view);
                            }
                        }catch (Exception e){ Log.e(TAG, "Error: >>>>>> "+e.getMessage()); }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        this.buttonReleaseAnimate(view);
                        break;


                }

                break;

            case R.id.settingsBTN:

                switch (motionEvent.getAction())
                {
                    case MotionEvent.ACTION_DOWN:
                    {
                        this.buttonPressAnimate(view);
                        break;
                    }

                    case MotionEvent.ACTION_UP:
                        try {
                            boolean isButtonTouched = rect.contains(view.getLeft()
                                            + (int) (motionEvent.getX()),
                                    view.getTop() + (int) (motionEvent.getY()));
                            if (isButtonTouched) {
                                this.buttonReleaseAnimate(view);
                                mentorActivity.openSettingsFragment();
                            } else {
                                this.buttonReleaseAnimate(view);
                            }
                        }catch (Exception e){ Log.e(TAG, "Error: >>>>>> "+e.getMessage()); }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        this.buttonReleaseAnimate(view);
                        break;

                }
                break;

        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still runs
        // after this listener.
        return false;
    }

    /**
     * Restores both scale axes to 1 together over 300 ms, undoing the press shrink whatever scale
     * the tile reached.
     */
    private void buttonReleaseAnimate(View v) {
        ObjectAnimator scaleDownX = ObjectAnimator.ofFloat(
                v, "scaleX", 1f);
        ObjectAnimator scaleDownY = ObjectAnimator.ofFloat(
                v, "scaleY", 1f);
        scaleDownX.setDuration(300);
        scaleDownY.setDuration(300);
        AnimatorSet scaleDown = new AnimatorSet();
        scaleDown.play(scaleDownX).with(scaleDownY);
        scaleDown.start();
    }

    /**
     * Layout bounds are not changed by scaleX or scaleY, so rect holds the tile's full unscaled
     * area even while it is shrunk. The tile then shrinks to 85% on both axes in 50 ms.
     */
    private void buttonPressAnimate(View v){
        rect = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
        ObjectAnimator scaleDownX = ObjectAnimator.ofFloat(
                v, "scaleX", 0.85f);
        ObjectAnimator scaleDownY = ObjectAnimator.ofFloat(
                v, "scaleY", 0.85f);
        scaleDownX.setDuration(50);
        scaleDownY.setDuration(50);
        AnimatorSet scaleDown = new AnimatorSet();
        scaleDown.play(scaleDownX).with(scaleDownY);
        scaleDown.start();
        // setOnClickListener also makes the view clickable, so its onTouchEvent takes the DOWN and
        // the rest of the gesture, including UP, keeps reaching onTouch. onClick itself does
        // nothing.
        v.setOnClickListener(this::onClick);
    }

    @Subscribe
    public void onResponse(Auth.LoginResponse response) {
    }
    /**
     * When response.isNext() is true the page is appended to the list; otherwise it replaces the
     * list. A false status leaves the list and visibility untouched and shows nothing to the user.
     */
    @Subscribe
    public void onResponse(Mentorship.MentorshipResponse response) {

        CollectionTransformer t = response.getData(CollectionTransformer.class);
        if (t.status){
            if(response.isNext()){
                mentorshipRecyclerViewAdapter.addNewData(t.data);
            }else{
                mentorshipRecyclerViewAdapter.setNewData(t.data);
            }

            // The check uses the adapter's total size after merging, so an empty follow-up page
            // does not hide rows already shown.
            if(mentorshipRecyclerViewAdapter.getData().size() > 0){
                mentorshipRV.setVisibility(View.VISIBLE);
                noMentorCON.setVisibility(View.GONE);
            }else{
                mentorshipRV.setVisibility(View.GONE);
                noMentorCON.setVisibility(View.VISIBLE);
            }

        }

    }

    //region ANNOUNCEMENT

    private void setAnnouncementAdapter() {
        // Data is set on the inner adapter before it is wrapped, and InfiniteScrollAdapter makes
        // the carousel wrap around past either end. Each item change animates in 100 ms, and
        // ScaleTransformer shrinks items away from the center down to 80%.
        announcementDiscreteScrollViewAdapter = new AnnouncementDiscreteScrollViewAdapter(getContext());
        announcementDiscreteScrollViewAdapter.setClickListener(this);
        announcementDiscreteScrollViewAdapter.setNewData(this.getData());

        announcementDSV.setOrientation(DSVOrientation.HORIZONTAL);
        announcementDSV.addOnItemChangedListener(this);

        InfiniteScrollAdapter infiniteAdapter = InfiniteScrollAdapter.wrap(announcementDiscreteScrollViewAdapter);
        announcementDSV.setAdapter(infiniteAdapter);

        announcementDSV.setItemTransitionTimeMillis(100);
        announcementDSV.setItemTransformer(new ScaleTransformer.Builder()
                .setMinScale(0.8f)
                .build());
    }

    /**
     * Builds three announcements with ids 1, 2 and 3 and one shared image path; nothing here comes
     * from a server response.
     */
    private List<AnnouncementModel> getData() {
        //get testing data
        List<AnnouncementModel> data = new ArrayList<>();

        AnnouncementModel m = new AnnouncementModel();
        m.id = 1;
        m.imagepath = "http://announcements.example/frontend/assets/images/front-page.png";
        data.add(m);

        m = new AnnouncementModel();
        m.id = 2;
        m.imagepath = "http://announcements.example/frontend/assets/images/front-page.png";
        data.add(m);

        m = new AnnouncementModel();
        m.id = 3;
        m.imagepath = "http://announcements.example/frontend/assets/images/front-page.png";
        data.add(m);
        return data;
    }

    /**
     * Every announcement opens the events screen; the tapped model is not read.
     */
    @Override
    public void onItemClick(AnnouncementModel model) {
        this.mentorActivity.openEventsFragment();

    }
    @Override
    public void onItemClick(MentorshipModel model) {

        // Starts the chat activity in "chat" mode for the tapped mentorship's id.
        this.mentorActivity.startMentorshipChatActivity("chat", model.id);

    }

    /**
     * Left empty: it exists so buttonPressAnimate can attach this fragment as each tile's click
     * listener, and navigation happens in onTouch instead.
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * Carousel position changes are received but ignored; any position given here would belong to
     * the infinite wrapper, not the three-item list.
     */
    @Override
    public void onCurrentItemChanged(RecyclerView.ViewHolder viewHolder, int adapterPosition) {

    }
    //endregion
}

/*
 * Shows one mentorship chat thread and lets the user send text, files and scaled images, delete
 * messages, open attachments and reach the rating screen. Server calls go through Mentorship, and
 * their replies arrive as EventBus events, which the onResponse overloads handle only while the
 * fragment is started. Live new and deleted messages come over a Pusher channel named after
 * chat_id and are applied to the adapter on the UI thread. Each onResume reloads the first page,
 * and scrolling near the end loads further pages. Each page response sets the input bar, review
 * panel, title and code from the mentorship's status.
 */
package net.elronia.mentorme.android.fragment.mentroship;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.asksira.bsimagepicker.BSImagePicker;
import com.chootdev.csnackbar.Align;
import com.chootdev.csnackbar.Duration;
import com.chootdev.csnackbar.Snackbar;
import com.chootdev.csnackbar.Type;
import com.google.gson.Gson;
import com.pusher.client.Pusher;
import com.pusher.client.PusherOptions;
import com.pusher.client.channel.Channel;
import com.pusher.client.channel.SubscriptionEventListener;

import dk.nodes.filepicker.FilePickerActivity;
import dk.nodes.filepicker.uriHelper.FilePickerUriHelper;

import java.io.File;
import java.io.IOException;

import net.elronia.mentorme.R;
import net.elronia.mentorme.android.activity.MentorshipActivity;
import net.elronia.mentorme.android.adapter.ThreadRecyclerViewAdapter;
import net.elronia.mentorme.android.dialog.ConfirmationDialog;
import net.elronia.mentorme.android.dialog.ProfileDialog;
import net.elronia.mentorme.android.dialog.ViewImageDialog;
import net.elronia.mentorme.data.model.api.MentorshipThreadModel;
import net.elronia.mentorme.data.preference.UserData;
import net.elronia.mentorme.server.request.Mentorship;
import net.elronia.mentorme.vendor.android.base.BaseFragment;
import net.elronia.mentorme.vendor.android.java.DownloadFileManager;
import net.elronia.mentorme.vendor.android.java.EndlessRecyclerViewScrollListener;
import net.elronia.mentorme.vendor.android.java.pusher.Cred;
import net.elronia.mentorme.vendor.android.widget.ImageManager;
import net.elronia.mentorme.vendor.server.request.APIRequest;
import net.elronia.mentorme.vendor.server.transformer.CollectionTransformer;
import net.elronia.mentorme.vendor.server.transformer.SingleTransformer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MentorshipChatFragment extends BaseFragment implements View.OnClickListener,
        ThreadRecyclerViewAdapter.ClickListener, DownloadFileManager.DownloadCallback, EndlessRecyclerViewScrollListener.Callback,
        BSImagePicker.OnSingleImageSelectedListener, ImageManager.Callback {
    /**
     * Serves both as the log tag and as the fragment tag for the download confirmation and profile
     * dialogs.
     */
    public static final String TAG = MentorshipChatFragment.class.getName();
    /**
     * Request code passed to startActivityForResult in openFilePicker and checked again in
     * onActivityResult.
     */
    private static final int PICK_FILE_RESULT_CODE = 1;
    /**
     * Sets chat_id directly on the field and not through fragment arguments. chat_id is also one
     * of the fields the Icepick class writes to and reads from a Bundle.
     */
    public static MentorshipChatFragment newInstance(int chatId) {
        MentorshipChatFragment mentorshipChatFragment = new MentorshipChatFragment();
        mentorshipChatFragment.chat_id=chatId;
        return mentorshipChatFragment;
    }
    @BindView(R.id.defaultRV)
    RecyclerView defaultRV;

    @BindView(R.id.messageET)
    EditText messageET;

    @BindView(R.id.sendBTN)
    View sendBTN;

    @BindView(R.id.fileBTN)
    View fileBTN;

    @BindView(R.id.imageBTN)
    View imageBTN;

    @BindView(R.id.messageCON)
    View messageCON;

    @BindView(R.id.codeCON)
    View codeCON;

    @BindView(R.id.reviewLL)
    View reviewLL;

    @BindView(R.id.reviewBTN)
    TextView reviewBTN;

    @BindView(R.id.codeTXT)
    TextView codeTXT;

    @BindView(R.id.reTXT)
    TextView reTXT;

    @BindView(R.id.reviewTXT)
    TextView reviewTXT;

    @BindView(R.id.rate1IV)
    ImageView rate1IV;

    @BindView(R.id.rate2IV)
    ImageView rate2IV;

    @BindView(R.id.rate3IV)
    ImageView rate3IV;

    @BindView(R.id.rate4IV)
    ImageView rate4IV;

    @BindView(R.id.rate5IV)
    ImageView rate5IV;

    @BindView(R.id.progressPB)
    ProgressBar progressPB;

    private LinearLayoutManager linearLayoutManager;
    private ThreadRecyclerViewAdapter threadRecyclerViewAdapter;
    private EndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener;
    private DownloadFileManager downloadFileManager;

    /**
     * Paged thread request built by the most recent refreshList. onLoadMore advances this same
     * object, so it is null until the first onResume.
     */
    private APIRequest apiRequest;
    private MentorshipThreadModel threadModel;

    private Pusher pusher;

    /**
     * These fields are package-private because the Icepick class in the same package reads and
     * writes them directly. chat_id selects the thread for every server call and names the Pusher
     * channel.
     */
    int chat_id;

    String rate;
    String review;
    String code;
    String title;

    /**
     * Host activity taken from getContext() in onViewReady. The cast fails with a
     * ClassCastException unless the fragment sits in a MentorshipActivity.
     */
    private MentorshipActivity chatActivity;

    @Override
    public void onViewReady() {
        chatActivity = (MentorshipActivity) getContext();
        sendBTN.setOnClickListener(this);
        fileBTN.setOnClickListener(this);
        imageBTN.setOnClickListener(this);
        reviewBTN.setOnClickListener(this);
        setUpListView();

        // title and code are still null on first display unless restored from state. The first
        // ThreadResponse fills them in.
        chatActivity.setTitle(title);
        downloadFileManager = DownloadFileManager.newInstance(getContext(), null, this);
        codeTXT.setText(code);
        codeCON.setVisibility(View.VISIBLE);
        // For example, chat_id 42 subscribes to the channel "mentorship.42".
        setupPusher("mentorship." +chat_id);
        Log.e("CHAT_ID", String.valueOf(chat_id));

    }
    /**
     * Builds the list with a reverse layout, so adapter position 0 is drawn at the bottom.
     * Scrolling toward the top reaches the end of the loaded items, which triggers onLoadMore
     * through the endless scroll listener.
     */
    private void setUpListView() {
        threadRecyclerViewAdapter = new ThreadRecyclerViewAdapter(getContext());
        linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setReverseLayout(true);
        defaultRV.setLayoutManager(linearLayoutManager);
        defaultRV.setAdapter(threadRecyclerViewAdapter);
        endlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener(linearLayoutManager, this);
        defaultRV.addOnScrollListener(endlessRecyclerViewScrollListener);
        threadRecyclerViewAdapter.setClickListener(this);
        // With the reverse layout, scrolling to position 0 shows the bottom of the list. The same
        // call follows every new or changed message.
        defaultRV.smoothScrollToPosition(0);
    }
    /**
     * Creates a fresh request each time and asks for the first page. The result arrives as a
     * ThreadResponse whose isNext() is false, so the adapter data is replaced rather than
     * appended.
     */
    private void refreshList() {
        apiRequest = Mentorship.getDefault().chatThread(getContext(), chat_id);
        apiRequest.first();
    }
    /**
     * Fills the stars from the left up to the given rating and sets the matching label. For "3",
     * stars 1 to 3 are selected, 4 and 5 are cleared, and the label reads "Satisfying". Any other
     * string leaves the views unchanged. A null rate throws NullPointerException, because
     * switching on a null String does.
     */
    private void setupReview(String rate) {
        switch (rate) {
            case "1":
                rate1IV.setSelected(true);
                rate2IV.setSelected(false);
                rate3IV.setSelected(false);
                rate4IV.setSelected(false);
                rate5IV.setSelected(false);
                reTXT.setText("Fair");
                break;
            case "2":
                rate1IV.setSelected(true);
                rate2IV.setSelected(true);
                rate3IV.setSelected(false);
                rate4IV.setSelected(false);
                rate5IV.setSelected(false);
                reTXT.setText("Good");
                break;
            case "3":
                rate1IV.setSelected(true);
                rate2IV.setSelected(true);
                rate3IV.setSelected(true);
                rate4IV.setSelected(false);
                rate5IV.setSelected(false);
                reTXT.setText("Satisfying");
                break;
            case "4":
                rate1IV.setSelected(true);
                rate2IV.setSelected(true);
                rate3IV.setSelected(true);
                rate4IV.setSelected(true);
                rate5IV.setSelected(false);
                reTXT.setText("Outstanding");
                break;
            case "5":
                rate1IV.setSelected(true);
                rate2IV.setSelected(true);
                rate3IV.setSelected(true);
                rate4IV.setSelected(true);
                rate5IV.setSelected(true);
                reTXT.setText("Excellent");
                break;

        }
    }

    @Subscribe
    public void onResponse(Mentorship.ThreadResponse response) {
        CollectionTransformer<MentorshipThreadModel> collectionTransformer = response.getData(CollectionTransformer.class);

        if (collectionTransformer.status) {
            // Later pages are appended below what is loaded. Their progress bar was shown by
            // onLoadMore.
            if (response.isNext()) {
                threadRecyclerViewAdapter.addNewData(collectionTransformer.data);
                progressPB.setVisibility(View.GONE);
            }
            else {
                // A first-page response resets the scroll listener's paging state before replacing
                // the data, so paging starts over from this fresh list.
                endlessRecyclerViewScrollListener.reset();
                threadRecyclerViewAdapter.setNewData(collectionTransformer.data);
                progressPB.setVisibility(View.GONE);
            }
            // The comparison ignores case, so "Active" and "ACTIVE" also enable the input bar and
            // show the info.
            if (collectionTransformer.mentorship_status.equalsIgnoreCase("active")) {
                messageCON.setVisibility(View.VISIBLE);
                sendBTN.setEnabled(true);
                chatActivity.openInfo();
            }
            else {
                messageCON.setVisibility(View.GONE);
                reviewBTN.setVisibility(View.VISIBLE);
                sendBTN.setEnabled(false);
                chatActivity.hideInfo();
            }
            // This block runs after the status branch, so a reviewed mentorship always ends with
            // the input bar and review button hidden, even when its status is active.
            if (collectionTransformer.is_reviewed) {
                messageCON.setVisibility(View.GONE);
                reviewBTN.setVisibility(View.GONE);
                sendBTN.setEnabled(false);
                reviewLL.setVisibility(View.VISIBLE);
                rate=collectionTransformer.rating;
                setupReview(collectionTransformer.rating);
                chatActivity.hideInfo();
                // The cast needs the RecyclerView's parent to supply margin-capable layout params.
                // setMargins takes pixels, so the bottom gap is 280 pixels on every screen
                // density.
                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) defaultRV.getLayoutParams();
                mlp.setMargins(0,0,0,280);
                defaultRV.setLayoutParams(mlp);
            }
            // Keeping title and code in fields lets onResume and the saved state show them again
            // before the next response arrives.
            title= collectionTransformer.mentorship_title;
            code= collectionTransformer.mentorship_code;
            chatActivity.setTitle(collectionTransformer.mentorship_title);
            codeTXT.setText(collectionTransformer.mentorship_code);


        }
    }



    /**
     * On success the message returned by the server is added to the list. This is how the user's
     * own text appears, since processPusher skips messages from the current user.
     */
    @Subscribe
    public void onResponse(Mentorship.SendMessageResponse response) {
        SingleTransformer<MentorshipThreadModel> threadModelSingleTransformer = response.getData(SingleTransformer.class);
        if (threadModelSingleTransformer.status) {
            dd("data", ">>"+threadModelSingleTransformer.data.toString());
            threadRecyclerViewAdapter.newMessage(threadModelSingleTransformer.data);
            defaultRV.smoothScrollToPosition(0);
        }
        else {

            // The Snackbar is set up through a run of static calls that begins with with() and
            // ends with show(). The error text is the server's msg.
            Snackbar.with(getContext(), null);
            Snackbar.type(Type.ERROR);
            Snackbar.message(threadModelSingleTransformer.msg);
            Snackbar.duration(Duration.SHORT);
            Snackbar.fillParent(true);
            Snackbar.textAlign(Align.LEFT);
            Snackbar.show();
        }
    }

    @Subscribe
    public void onResponse(Mentorship.SendFileResponse response) {
        SingleTransformer<MentorshipThreadModel> threadModelSingleTransformer = response.getData(SingleTransformer.class);
        if (threadModelSingleTransformer.status) {
            threadRecyclerViewAdapter.newMessage(threadModelSingleTransformer.data);
            dd( "DATA:" + new Gson().toJson(threadModelSingleTransformer.data));
            defaultRV.smoothScrollToPosition(0);
        }
        else {
            Snackbar.with(getContext(), null);
            Snackbar.type(Type.ERROR);
            Snackbar.message(threadModelSingleTransformer.msg);
            Snackbar.duration(Duration.SHORT);
            Snackbar.fillParent(true);
            Snackbar.textAlign(Align.LEFT);
            Snackbar.show();
        }
    }
    /**
     * Only length is checked, so whitespace-only text is still sent. The input is cleared right
     * away, and the message appears only when SendMessageResponse arrives.
     */
    public void attemptSend() {
        if (messageET.getText().toString().length() != 0) {
            Mentorship.getDefault().sendMessage(getContext(), chat_id, messageET.getText().toString());
            messageET.setText("");
        }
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
    /**
     * openInfo runs every time and may be undone by hideInfo once refreshList's response reports
     * an inactive or reviewed mentorship.
     */
    @Override
    public void onResume(){
        super.onResume();
        chatActivity.openInfo();

        chatActivity.setTitle(title);
        codeTXT.setText(code);
        refreshList();
        // Reconnects the client made in setupPusher after onPause disconnected it. The null check
        // covers a resume before onViewReady has created it.
        if (pusher != null)
            pusher.connect();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.sendBTN:
                attemptSend();
                break;
            case R.id.fileBTN:
                openFilePicker();
                break;
            case R.id.imageBTN:
                // The string passed to the builder is the file provider authority the image picker
                // uses. The selected image comes back through onSingleImageSelected.
                new BSImagePicker.Builder("net.elronia.mentorme.provider")
                        .build()
                        .show(getChildFragmentManager(), "picker");
                break;
            case R.id.reviewBTN:
                // Passes both chat_id and the current code to the host's rating screen. code is
                // null until a response or saved state supplies it.
                chatActivity.opeRateFragment(chat_id, code);

                break;
        }
    }
    /**
     * On success the message returned by the server is passed to updateMessage, not removed, so
     * the adapter shows whatever state the server sent back.
     */
    @Subscribe
    public void onResponse(Mentorship.RemoveMessageResponse response) {
        SingleTransformer<MentorshipThreadModel> transformer = response.getData(SingleTransformer.class);
        if (transformer.status) {
            Snackbar.with(getContext(), null);
            Snackbar.type(Type.SUCCESS);
            Snackbar.message(transformer.msg);
            Snackbar.duration(Duration.SHORT);
            Snackbar.fillParent(true);
            Snackbar.textAlign(Align.LEFT);
            Snackbar.show();
            threadRecyclerViewAdapter.updateMessage(transformer.data);
        }
        else {
            Snackbar.with(getContext(), null);
            Snackbar.type(Type.ERROR);
            Snackbar.message(transformer.msg);
            Snackbar.duration(Duration.SHORT);
            Snackbar.fillParent(true);
            Snackbar.textAlign(Align.LEFT);
            Snackbar.show();
        }
    }

    @Override
    public void onItemClick(MentorshipThreadModel sampleModel) {

    }


    /**
     * Only sends the removal request. The list changes when RemoveMessageResponse or the Pusher
     * deleted_message event arrives.
     */
    @Override
    public void onDeleteClick(final MentorshipThreadModel sampleModel) {
        Mentorship.getDefault().removeMessage(getContext(), chat_id, sampleModel.id);

    }



    /**
     * Restricts the picker to images, videos, PDF and plain text.
     */
    private void openFilePicker(){
        Intent intent = new Intent(getContext(), FilePickerActivity.class);
        intent.putExtra("FILE", true);
        intent.putExtra("MULTIPLE_TYPES", new String[]{"image/*", "video/*", "application/pdf", "text/plain"});
        startActivityForResult(intent, PICK_FILE_RESULT_CODE);
    }

    /**
     * Cancelled picks and other request codes are ignored. For a picked file, the list scrolls to
     * the bottom and the file is uploaded, with the result handled in the SendFileResponse
     * handler.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_FILE_RESULT_CODE && resultCode == Activity.RESULT_OK) {
            defaultRV.smoothScrollToPosition(0);
            File file = FilePickerUriHelper.getFile(getContext(), data);
            Mentorship.getDefault().sendFile(getContext(), chat_id, file);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets the download manager go on with a download that was waiting for a
        // permission grant.
        downloadFileManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * The download starts only after the user confirms. The saved file is named after the message
     * content, and the data comes from the attachment's fullPath. Completion is reported through
     * onFileDownloadCompleted.
     */
    @Override
    public void onFileClick(final MentorshipThreadModel sampleModel) {
        final ConfirmationDialog confirmationDialog =
                ConfirmationDialog.newInstance("Are you you want to download this file?", "Yes", "No",
                        new ConfirmationDialog.Listener() {
                            @Override
                            public void onOkClicked(Object data) {
                                downloadFileManager.setFileName(sampleModel.content);
                                downloadFileManager.downloadWithPermissionGranted(sampleModel.info.data.attachment.fullPath);
                            }

                            @Override
                            public void onCancelClicked(Object data) {
                                //do nothing
                            }

                            @Override
                            public void onClose(Object data) {
                                //do nothing
                            }
                        });
        confirmationDialog.show(getChildFragmentManager(), TAG);
    }

    @Override
    public void onImageClick(MentorshipThreadModel sampleModel) {
        // Opens the attachment's full path in an image viewer, with the message content passed
        // alongside.
        ViewImageDialog.newInstance(sampleModel.info.data.attachment.fullPath, sampleModel.content).show(getFragmentManager(), ViewImageDialog.TAG);

    }

    @Override
    public void onAvatarClick(MentorshipThreadModel sampleModel) {
        // Shows the profile of the message's sender, looked up by senderUserId.
        ProfileDialog.newInstance(sampleModel.senderUserId).show(getFragmentManager(), TAG);

    }
    @Override
    public void onFileDownloadCompleted(long id) {
        Snackbar.with(getContext(), null);
        Snackbar.type(Type.SUCCESS);
        Snackbar.message("Download Completed");
        Snackbar.duration(Duration.SHORT);
        Snackbar.fillParent(true);
        Snackbar.textAlign(Align.LEFT);
        Snackbar.show();
    }
    /**
     * Advances the request created by the last refreshList. The progress bar stays visible until
     * the next-page ThreadResponse hides it.
     */
    @Override
    public void onLoadMore(int page, int totalItemsCount) {
        apiRequest.nextPage();
        progressPB.setVisibility(View.VISIBLE);
    }
    /**
     * Scales the picked image to a width of 512 and keeps its aspect ratio. For example, a
     * 1024×768 bitmap gives targetHeight = 768 × (512 / 1024.0) = 384. The result is written to a
     * file through ImageManager, which calls success(File) to upload it. A read failure is only
     * logged.
     */
    @Override
    public void onSingleImageSelected(Uri uri, String tag) {
        Bitmap bitmap;
        int targetWidth  = 512;
        try {
            bitmap = MediaStore.Images.Media.getBitmap(getContext().getContentResolver(), uri);
            int targetHeight = (int) (bitmap.getHeight() * (targetWidth / (double) bitmap.getWidth()));
            Bitmap result = Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true);
            ImageManager.getFileFromBitmap(getContext(), result, "image1", this);
        }
        catch (IOException e) {
            Log.e(TAG, e.toString());
        }
    }

    //PUSHER
    private void setupPusher(String channel) {
        PusherOptions options = new PusherOptions();
        options.setCluster(Cred.CLUSTER);
        // A new client is created on every onViewReady. onPause disconnects the client and
        // onResume reconnects it.
        pusher = new Pusher(Cred.KEY, options);

        Channel channel1 = pusher.subscribe(channel);

        channel1.bind("new_message", new SubscriptionEventListener() {
            @Override
            public void onEvent(String channelName, String eventName, final String data) {
                processPusher(data, eventName);
            }
        });
        channel1.bind("deleted_message", new SubscriptionEventListener() {
            @Override
            public void onEvent(String channelName, String eventName, final String data) {
                processPusher(data, eventName);
            }
        });

        // Connecting here lets live events start on first display. onPause and onResume then
        // toggle the connection.
        pusher.connect();


    }
    /**
     * Gson parses the payload on the Pusher callback thread. Adapter and RecyclerView changes are
     * posted to the UI thread, because views may only be touched there.
     */
    private void processPusher(String result, final String eventName) {

        final MentorshipThreadModel threadModel = new Gson().fromJson(result, MentorshipThreadModel.class);
        chatActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (eventName){
                    case "deleted_message":
                    // Deleted or edited messages replace the matching entry through updateMessage
                    // instead of adding a row.
                    case "updated_message":
                        threadRecyclerViewAdapter.updateMessage(threadModel);
                        break;
                    default:
                        // Messages sent by the current user are skipped, so they are not shown
                        // twice. They are already added from SendMessageResponse or
                        // SendFileResponse.
                        if (threadModel.senderUserId != UserData.getUserId()) {
                            threadRecyclerViewAdapter.newMessage(threadModel);
                        }
                        break;
                }
                // The view field is null once the bindings are cleared, so an event that arrives
                // after the view is gone does not scroll.
                if (defaultRV != null) {
                    defaultRV.smoothScrollToPosition(0);
                }
            }
        });
        Log.e(TAG, "PUSHER TO" + eventName);
    }
    @Override
    public void onPause(){
        super.onPause();
        if (pusher!=null)
        pusher.disconnect();
    }

    /**
     * Receives the file ImageManager wrote from the scaled bitmap and uploads it the same way as a
     * file picked from the file picker.
     */
    @Override
    public void success(File file) {
        Mentorship.getDefault().sendFile(getContext(), chat_id, file);
    }

    @Override
    public int onLayoutSet() {
        // Every id bound by the view binding must exist in this layout, or the lookup of a
        // required view fails.
        return R.layout.fragment_create_group_chat;
    }
}

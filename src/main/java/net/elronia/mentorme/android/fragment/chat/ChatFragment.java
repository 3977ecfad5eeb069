/*
 * Runs one chat thread screen: it loads pages of messages through an APIRequest and shows them in
 * a reversed list, and it sends text, files and scaled images through Chat requests. Server
 * results arrive as EventBus events, which the fragment only receives while registered between
 * onStart and onStop. Live "new_message" and "deleted_message" events come from a Pusher channel
 * named after the chat id; they are parsed with Gson and applied on the UI thread. The chat_status
 * and is_participant values in each thread response decide whether sending, joining and the
 * activity's info panel are available. onResume and the response handlers use chatActivity, which
 * is set in onViewReady.
 */
package net.elronia.mentorme.android.fragment.chat;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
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

import icepick.State;

import java.io.File;
import java.io.IOException;

import net.elronia.mentorme.R;
import net.elronia.mentorme.android.activity.ChatActivity;
import net.elronia.mentorme.android.adapter.InboxRecyclerViewAdapter;
import net.elronia.mentorme.android.dialog.ProfileDialog;
import net.elronia.mentorme.android.dialog.ViewImageDialog;
import net.elronia.mentorme.data.model.api.ChatThreadModel;
import net.elronia.mentorme.data.preference.UserData;
import net.elronia.mentorme.server.request.Chat;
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

public class ChatFragment extends BaseFragment implements View.OnClickListener, InboxRecyclerViewAdapter.ClickListener, DownloadFileManager.DownloadCallback, EndlessRecyclerViewScrollListener.Callback, BSImagePicker.OnSingleImageSelectedListener, ImageManager.Callback {

    /**
     * Serves as the log tag and also as the fragment tag for the profile dialog.
     */
    public static final String TAG = ChatFragment.class.getName();
    /**
     * Reset whenever a first page arrives, so that paging starts again from the top.
     */
    private EndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener;
    private LinearLayoutManager linearLayoutManager;
    public static ChatFragment newInstance(int id) {
        ChatFragment messageFragment = new ChatFragment();
        messageFragment.chat_id = id;
        return messageFragment;
    }

    /**
     * Identifies the thread in every request and names the Pusher channel: for example, id 42
     * subscribes to "groupchat.42".
     */
    @State
    int chat_id;
    /**
     * Replaced by chat_title from every successful thread response and reapplied to the activity
     * in onResume.
     */
    @State
    String title;
    @State
    int tempID = 0;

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
    @BindView(R.id.joinBTN)
    TextView joinBTN;
    @BindView(R.id.messageCON)
    View messageCON;
    @BindView(R.id.progressPB)
    ProgressBar progressPB;

    private InboxRecyclerViewAdapter inboxRecyclerViewAdapter;
    private ChatActivity chatActivity;
    /**
     * Holds the paging request created by refreshList; onLoadMore calls nextPage on it, so it must
     * exist before a scroll triggers loading.
     */
    private APIRequest apiRequest;
    private DownloadFileManager downloadFileManager;
    /**
     * Request code passed to the file picker and checked in onActivityResult.
     */
    private static final int PICK_FILE_RESULT_CODE = 1;

    private ChatThreadModel chatThreadModel;
    /**
     * Keeps the Pusher client that setupPusher creates and connects.
     */
    private Pusher pusher;

    @Override
    public void onViewReady() {
        // The cast requires the host to be a ChatActivity, otherwise it throws ClassCastException.
        chatActivity = (ChatActivity) getContext();
        sendBTN.setOnClickListener(this);
        fileBTN.setOnClickListener(this);
        chatActivity.setTitle(title);
        imageBTN.setOnClickListener(this);
        setUpListView();
        downloadFileManager = DownloadFileManager.newInstance(getContext(), null, this);
        joinBTN.setOnClickListener(this);

        // Opens the live channel once per view setup, using the restored or injected chat_id.
        setupPusher("groupchat."+chat_id);
        dd("ID",String.valueOf(chat_id));
    }

    private void setUpListView() {
        inboxRecyclerViewAdapter = new InboxRecyclerViewAdapter(getContext());
        linearLayoutManager = new LinearLayoutManager(getContext());
        // With reverse layout, position 0 is drawn at the bottom, so each
        // smoothScrollToPosition(0) in this class moves to the bottom edge of the list.
        linearLayoutManager.setReverseLayout(true);
        defaultRV.setLayoutManager(linearLayoutManager);
        defaultRV.setAdapter(inboxRecyclerViewAdapter);
        // The listener calls back onLoadMore on this fragment when the user scrolls near the end
        // of the loaded items.
        endlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener(linearLayoutManager, this);
        defaultRV.addOnScrollListener(endlessRecyclerViewScrollListener);
        inboxRecyclerViewAdapter.setClickListener(this);
        defaultRV.smoothScrollToPosition(0);
    }

    /**
     * Creates a new request each time and asks for the first page, replacing apiRequest so that
     * later nextPage calls continue from this fresh request.
     */
    private void refreshList() {
        apiRequest = Chat.getDefault().chatThread(getContext(), chat_id);
        apiRequest.first();
    }

    @Subscribe
    public void onResponse(Chat.ChatThreadResponse response) {
        // When status is false nothing is changed, so a progress bar shown by onLoadMore stays
        // visible.
        CollectionTransformer data = response.getData(CollectionTransformer.class);

        if (data.status){
            // isNext tells a later page, which is appended, apart from a first page, which
            // replaces the list and resets the scroll listener.
            if (response.isNext()){
                inboxRecyclerViewAdapter.addNewData(data.data);
                progressPB.setVisibility(View.GONE);
            }else{
                endlessRecyclerViewScrollListener.reset();
                inboxRecyclerViewAdapter.setNewData(data.data);
                progressPB.setVisibility(View.GONE);
            }
            // An inactive chat disables sending and attaching files and hides both the info panel
            // and the join button.
            if (data.chat_status.equalsIgnoreCase("inactive")){
                sendBTN.setEnabled(false);
                fileBTN.setEnabled(false);
                chatActivity.hideInfo();
                joinBTN.setVisibility(View.GONE);
            }else{
                sendBTN.setEnabled(true);
                fileBTN.setEnabled(true);
                chatActivity.openInfo();
                // A non-participant sees only the join button, without the message bar; the info
                // panel opened just above is hidden again.
                if (!data.is_participant){
                    joinBTN.setVisibility(View.VISIBLE);
                    messageCON.setVisibility(View.GONE);
                    chatActivity.hideInfo();
                }else{
                    joinBTN.setVisibility(View.GONE);
                    messageCON.setVisibility(View.VISIBLE);
                    chatActivity.openInfo();
                }
            }
            // The server's title overrides the stored one and is kept in the @State field, so it
            // survives recreation.
            chatActivity.setTitle(data.chat_title);
            title = data.chat_title;
        }

    }

    @Subscribe
    public void onResponse(Chat.SendMessageResponse response) {
        // On success, the sender's own message is inserted here and scrolled into view; the
        // matching Pusher event is skipped in processPusher, so it does not appear twice.
        SingleTransformer<ChatThreadModel> data = response.getData(SingleTransformer.class);
        if (data.status) {
            inboxRecyclerViewAdapter.newMessage(data.data);
            defaultRV.smoothScrollToPosition(0);
            dd("data", ">>"+data.data.toString());
        } else {
            // Snackbar is configured through static calls that must come in this order, with show
            // last.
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
    public void onResponse(Chat.ChatJoinResponse response) {
        SingleTransformer<ChatThreadModel> data = response.getData(SingleTransformer.class);
        if (data.status) {
            // Reloads the thread so that the participant state and messages come from the server
            // after joining.
            refreshList();
            joinBTN.setVisibility(View.GONE);
            messageCON.setVisibility(View.VISIBLE);

        } else {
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
    public void onResponse(Chat.SendFileResponse response) {
        SingleTransformer<ChatThreadModel> data = response.getData(SingleTransformer.class);
        if (data.status) {
            inboxRecyclerViewAdapter.newMessage(data.data);
            defaultRV.smoothScrollToPosition(0);
        } else {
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
    public void onResponse(Chat.RemoveMessageResponse response) {
        // On success the message's row is redrawn from the message the server sends back.
        SingleTransformer<ChatThreadModel> data = response.getData(SingleTransformer.class);
        if (data.status) {
            inboxRecyclerViewAdapter.updateMessage(data.data);
        } else {
            Snackbar.with(getContext(), null);
            Snackbar.type(Type.ERROR);
            Snackbar.message(data.msg);
            Snackbar.duration(Duration.SHORT);
            Snackbar.fillParent(true);
            Snackbar.textAlign(Align.LEFT);
            Snackbar.show();
        }
    }

    @Override
    public int onLayoutSet() {
        return R.layout.fragment_create_group_chat;
    }

    @Override
    public void onItemClick(ChatThreadModel chatThreadModel) {

    }

    /**
     * Blank input is ignored; the field is cleared as soon as the request is issued, and the
     * message appears only when SendMessageResponse arrives.
     */
    public void attemptSend() {
        if (messageET.getText().toString().length() != 0) {
            Chat.getDefault().sendMessage(getContext(), chat_id, messageET.getText().toString());
            messageET.setText("");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with unregister in onStop; responses that arrive while the fragment is stopped
        // are not delivered to it.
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
        chatActivity.openInfo();
        chatActivity.setTitle(title);
        // Reloads the first page on every resume, for example after returning from the file
        // picker.
        refreshList();
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.sendBTN:
                attemptSend();
                break;
            case R.id.fileBTN:
                openFilePicker();
                break;
            case R.id.imageBTN:
                // The builder receives the FileProvider authority that the picker uses for
                // captured images; a pick comes back through onSingleImageSelected.
                final BSImagePicker singleSelectionPicker = new BSImagePicker.Builder("net.elronia.mentorme.provider")
                        .build();
                singleSelectionPicker.show(getChildFragmentManager(), "picker");
                break;
            case R.id.joinBTN:
                Chat.getDefault().join(getContext(), chat_id);
                break;
        }

    }

    private void openFilePicker() {
        Intent intent = new Intent(getContext(), FilePickerActivity.class);
        intent.putExtra("FILE", true);
        // Limits the picker to images, videos, PDFs and plain text.
        String[] types = new String[]{"image/*", "video/*", "application/pdf", "text/plain"};
        intent.putExtra("MULTIPLE_TYPES", types);
        startActivityForResult(intent, PICK_FILE_RESULT_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks or other request codes send nothing.
        if (requestCode == PICK_FILE_RESULT_CODE && resultCode == Activity.RESULT_OK) {
            defaultRV.smoothScrollToPosition(0);
            File file = FilePickerUriHelper.getFile(getContext(), data);
            Chat.getDefault().sendFile(getContext(), chat_id, file);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so the download manager can continue a download that was waiting for storage
        // permission.
        downloadFileManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onDeleteClick(ChatThreadModel chatThreadModel) {
        Chat.getDefault().removeMessage(getContext(), chat_id, chatThreadModel.id);
    }

    @Override
    public void onFileClick(ChatThreadModel chatThreadModel) {
        // The message content becomes the saved file name, and the download starts from the
        // attachment's full path.
        downloadFileManager.setFileName(chatThreadModel.content);
        downloadFileManager.downloadWithPermissionGranted(chatThreadModel.info.data.attachment.fullPath);
    }

    @Override
    public void onImageClick(ChatThreadModel chatThreadModel) {
        ViewImageDialog.newInstance(chatThreadModel.info.data.attachment.fullPath, chatThreadModel.content).show(getFragmentManager(), ViewImageDialog.TAG);
    }

    @Override
    public void onAvatarClick(ChatThreadModel chatThreadModel) {
        // The sender's user id opens the profile dialog.
        ProfileDialog.newInstance(chatThreadModel.senderUserId).show(getFragmentManager(), ChatFragment.TAG);
    }

    @Override
    public void onFileDownloadCompleted(long l) {
        Snackbar.with(getContext(), null);
        Snackbar.type(Type.SUCCESS);
        Snackbar.message("Download Completed");
        Snackbar.duration(Duration.SHORT);
        Snackbar.fillParent(true);
        Snackbar.textAlign(Align.LEFT);
        Snackbar.show();
    }

    /**
     * The page and count arguments are ignored because apiRequest tracks its own page; the
     * progress bar stays visible until the next thread response hides it.
     */
    @Override
    public void onLoadMore(int page, int totalItemsCount) {
        apiRequest.nextPage();
        progressPB.setVisibility(View.VISIBLE);
    }

    /**
     * Both events are bound to the same handler, which branches on the event name; connect is
     * called after the bindings so that no bound event is missed.
     */
    private void setupPusher(String channel_name) {

        PusherOptions pusherOptions = new PusherOptions();
        pusherOptions.setCluster(Cred.CLUSTER);
        pusher = new Pusher(Cred.KEY, pusherOptions);
        Channel channel = pusher.subscribe(channel_name);

        channel.bind("new_message", new SubscriptionEventListener() {
            @Override
            public void onEvent(String channelName, String eventName, final String data) {
                processPusher(data, eventName);
            }
        });

        channel.bind("deleted_message", new SubscriptionEventListener() {
            @Override
            public void onEvent(String channelName, String eventName, final String data) {
                processPusher(data, eventName);
            }
        });

        pusher.connect();
    }

    /**
     * Parses on the Pusher callback thread, then moves the list changes to the UI thread because
     * views may only be touched there.
     */
    private void processPusher(String data, final String eventName) {
        Gson gson = new Gson();
        final ChatThreadModel chatThreadModel = gson.fromJson(data, ChatThreadModel.class);

        chatActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (eventName){
                    case "deleted_message":
                    case "updated_message":
                        inboxRecyclerViewAdapter.updateMessage(chatThreadModel);
                        break;
                    default:
                        // Only messages sent by other users are added here
                        if (chatThreadModel.senderUserId != UserData.getUserId()) {
                            inboxRecyclerViewAdapter.newMessage(chatThreadModel);
                        }
                }

                // The view binding nulls defaultRV on teardown, while Pusher events can still
                // arrive afterwards.
                if (defaultRV != null){
                    defaultRV.smoothScrollToPosition(0);
                }

            }
        });
        Log.e(TAG,"PUSHER TO"+eventName);

    }

    @Override
    public void onSingleImageSelected(Uri uri, String tag) {
        Bitmap bitmap = null;
        try {
            // Loads the full-size bitmap from the picked URI; any read failure lands in the
            // IOException handler and nothing is sent.
            bitmap = MediaStore.Images.Media.getBitmap(getContext().getContentResolver(), uri);
            // Scale to a width of 512 keeping the aspect ratio
            double originalHeight = bitmap.getHeight();
            double originalWidth = bitmap.getWidth();
            // Since originalWidth is a double, this is a floating-point division: a 1024x768 image
            // gives 0.5 and a height of 384, and a 300x400 image gives about 1.707 and a height of
            // 682 after truncation.
            double aspectRatioDec = 512 / originalWidth;
            int scaledHeightInt = (int) (originalHeight * aspectRatioDec);
            Bitmap bmResized = Bitmap.createScaledBitmap(bitmap, 512, scaledHeightInt, true);
            // Writes the resized bitmap to a file named "image1" and reports back through success,
            // which uploads it.
            ImageManager.getFileFromBitmap(getContext(), bmResized, "image1", this);

        } catch (IOException e) {
            Log.e(TAG, e.toString());
        }
    }

    @Override
    public void success(File file) {
        Chat.getDefault().sendFile(getContext(), this.chat_id, file);
    }
}

/*
 * Wraps the app's group-chat HTTP endpoints in one method each. Each method builds an anonymous
 * APIRequest. Its onCreateCall picks the RequestService method that matches the reply's shape and
 * passes a URL from Url. Its onResponse wraps the finished request in an event class and posts it
 * on the default EventBus. Parameters are attached through a builder chain that always starts with
 * the stored authorization value. myChat and chatThread return the configured request unsent so
 * the caller can page it; every other method calls execute() at the end of the chain.
 */
package net.elronia.mentorme.server.request;

import android.content.Context;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.io.File;
import java.util.List;

import net.elronia.mentorme.config.Keys;
import net.elronia.mentorme.config.Url;
import net.elronia.mentorme.data.model.api.ChatModel;
import net.elronia.mentorme.data.model.api.ChatThreadModel;
import net.elronia.mentorme.data.model.api.ChatUserModel;
import net.elronia.mentorme.data.preference.UserData;
import net.elronia.mentorme.vendor.server.request.APIRequest;
import net.elronia.mentorme.vendor.server.request.APIResponse;
import net.elronia.mentorme.vendor.server.transformer.CollectionTransformer;
import net.elronia.mentorme.vendor.server.transformer.SingleTransformer;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

/**
 * Group chat endpoints: the chat lists, a chat's details, name and icon, its participants and
 * their roles, and its message thread. Each result is posted on the default EventBus as the
 * matching inner response class.
 */
public class Chat {

    /**
     * Returns a new instance on each call. Chat has no fields, so instances carry no state and any
     * one works. The inner response events are created against whichever instance started the
     * request.
     */
    public static Chat getDefault(){
        return new Chat();
    }

    /**
     * The user's chats of the given type, 10 per page. Not executed here; the caller loads it with
     * first() and nextPage().
     */
    public APIRequest myChat(Context context, String type, SwipeRefreshLayout swipeRefreshLayout){
        // The request is kept in a typed local rather than executed inside the chain. The caller
        // needs the object itself to start it and to ask for further pages.
        APIRequest<CollectionTransformer<ChatModel>> api = new APIRequest<CollectionTransformer<ChatModel>>(context) {
            // The APIRequest calls this hook to obtain the Retrofit call. The header value and the
            // multipart body are read from the request's own state here, so they reflect whatever
            // the builder chain below has set.
            @Override
            public Call<CollectionTransformer<ChatModel>> onCreateCall() {

                // requestCollectionModel is the service method whose return type is a
                // CollectionTransformer of ChatModel. Retrofit parses the reply body into the type
                // named by the chosen method, so picking another method would change the parsed
                // shape.
                return getRetrofit()
                        .create(RequestService.class)
                        .requestCollectionModel(Url.getChatAll(), getAuthorization(), getMultipartBody());
            }

            // Runs when the reply has arrived. The request itself is handed to the event, so
            // subscribers read the result from that object.
            @Override
            public void onResponse() {

                // Here `this` is the anonymous APIRequest, not the Chat. MyChatResponse is an
                // inner class, so it is also tied implicitly to the enclosing Chat instance.
                EventBus.getDefault().post(new MyChatResponse(this));
            }
        };
        // INCLUDE "info" asks the server to embed each chat's info relation. detail notes that the
        // icon lives in info.data.avatar. TYPE selects which of the user's chats are listed. The
        // given SwipeRefreshLayout is handed to the request, which is told to show it.
        api.addAuthorization(UserData.getString("authorization"))
                .addParameter(Keys.INCLUDE, "info")
                .addParameter(Keys.TYPE, type)
                .setPerPage(10)
                .setSwipeRefreshLayout(swipeRefreshLayout)
                .showSwipeRefreshLayout(true);
        // The request is returned without execute(), so nothing is sent yet. The caller starts it
        // with first() and asks for later pages with nextPage() on this same object.
        return api;
    }

    /**
     * Same list as myChat for the home screens, 5 per page, and sent at once. Both post
     * MyChatResponse.
     */
    public void chat(Context context, String type, SwipeRefreshLayout swipeRefreshLayout){
        // This request is sent at once and never returned. The caller holds no reference to it for
        // further pages, so each call starts a fresh first page of 5.
        new APIRequest<CollectionTransformer<ChatModel>>(context){
            @Override
            public Call<CollectionTransformer<ChatModel>> onCreateCall() {

                return getRetrofit()
                        .create(RequestService.class)
                        .requestCollectionModel(Url.getChatAll(), getAuthorization(), getMultipartBody());
            }

            @Override
            public void onResponse() {

                // Posts the same event type as myChat. A subscriber to MyChatResponse receives the
                // replies of both and cannot tell them apart by type.
                EventBus.getDefault().post(new MyChatResponse(this));
            }
        }
                .addAuthorization(UserData.getString("authorization"))
                .addParameter(Keys.INCLUDE, "info")
                .addParameter(Keys.TYPE, type)
                .setPerPage(5)
                .setSwipeRefreshLayout(swipeRefreshLayout)
                .showSwipeRefreshLayout(true)
                .execute();
    }

    /**
     * Chats owned by the user given by id, for a visited profile. Posts MyChatResponse too.
     */
    public void ownedChats(Context context, SwipeRefreshLayout swipeRefreshLayout, int userId){
        // No setPerPage call here, so the page size is left to APIRequest. USER_ID, not a type,
        // selects which chats come back.
        new APIRequest<CollectionTransformer<ChatModel>>(context){
            @Override
            public Call<CollectionTransformer<ChatModel>> onCreateCall() {

                return getRetrofit()
                        .create(RequestService.class)
                        .requestCollectionModel(Url.getChatOwned(), getAuthorization(), getMultipartBody());
            }

            @Override
            public void onResponse() {

                // MyChatResponse again, the third method that posts this type. A screen subscribed
                // to it gets the profile's owned chats through the same handler as its own lists.
                EventBus.getDefault().post(new MyChatResponse(this));
            }
        }
                .addAuthorization(UserData.getString("authorization"))
                .addParameter(Keys.INCLUDE, "info")
                .addParameter(Keys.USER_ID, userId)
                .setSwipeRefreshLayout(swipeRefreshLayout)
                .showSwipeRefreshLayout(true)
                .execute();
    }

    /**
     * One chat with its info (the icon is info.data.avatar).
     */
    public void detail(Context context, int chatId){
        // Parsed as a single ChatModel through requestSingleModel. The CHAT_ID part picks the
        // chat, and "info" embeds the relation that holds the icon.
        new APIRequest<SingleTransformer<ChatModel>>(context){
            @Override
            public Call<SingleTransformer<ChatModel>> onCreateCall() {

                return getRetrofit()
                        .create(RequestService.class)
                        .requestSingleModel(Url.getChatShow(), getAuthorization(), getMultipartBody());
            }

            @Override
            public void onResponse() {

                EventBus.getDefault().post(new ChatDetailResponse(this));
            }
        }
                .addAuthorization(UserData.getString("authorization"))
                .addParameter(Keys.CHAT_ID, chatId)
                .addParameter(Keys.INCLUDE, "info")
                .execute();
    }

    /**
     * Creates a chat named title with the comma separated user ids in participants.
     */
    public void createChat(Context context, String title, String participants){
        // participants is sent as one text part, so the ids must already be joined. For example,
        // users 4, 7 and 12 become "4,7,12". "info" is included so the new chat comes back with
        // its info in the same reply.
        new APIRequest<SingleTransformer<ChatModel>>(context){
            @Override
            public Call<SingleTransformer<ChatModel>> onCreateCall() {

                return getRetrofit()
                        .create(RequestService.class)
                        .requestSingleModel(Url.getChatCreate(), getAuthorization(), getMultipartBody());
            }

            @Override
            public void onResponse() {

                EventBus.getDefault().post(new CreateChatResponse(this));
            }
        }
                .addAuthorization(UserData.getString("authorization"))
                .addParameter(Keys.TITLE, title)
                .addParameter(Keys.PARTICIPANTS, participants)
                .addParameter(Keys.INCLUDE, "info")
                .showDefaultProgressDialog("Creating chat...")
                .execute();
    }

    /**
     * Renames the chat.
     */
    public void editChatName(Context context, String title, int chatId){
        // Sends the chat id and the new title. The reply is the updated chat with its info, posted
        // as UpdateChatResponse.
        new APIRequest<SingleTransformer<ChatModel>>(context){
            @Override
            public Call<SingleTransformer<ChatModel>> onCreateCall() {

                return getRetrofit()
                        .create(RequestService.class)
                        .requestSingleModel(Url.getChatUpdate(), getAuthorization(), getMultipartBody());
            }

            @Override
            public void onResponse() {

                EventBus.getDefault().post(new UpdateChatResponse(this));
            }
        }
                .addAuthorization(UserData.getString("authorization"))
                .addParameter(Keys.CHAT_ID, chatId)
                .addParameter(Keys.TITLE, title)
                .addParameter(Keys.INCLUDE, "info")
                .showDefaultProgressDialog("Updating...")
                .execute();
    }

    /**
     * Uploads the chat's icon as a file part.
     */
    public void icon(Context context, File file, int chatId){
        // The File is added as the FILE parameter next to the chat id, so it travels as a part of
        // the multipart body. The reply is the chat with info included, which is where the icon
        // path is read.
        new APIRequest<SingleTransformer<ChatModel>>(context){
            @Override
            public Call<SingleTransformer<ChatModel>> onCreateCall() {

                return getRetrofit()
                        .create(RequestService.class)
                        .requestSingleModel(Url.getChatIcon(), getAuthorization(), getMultipartBody());
            }

            @Override
            public void onResponse() {

                EventBus.getDefault().post(new ChatIconResponse(this));
            }
        }
                .addAuthorization(UserData.getString("authorization"))
                .addParameter(Keys.CHAT_ID, chatId)
                .addParameter(Keys.FILE, file)
                .addParameter(Keys.INCLUDE, "info")
                .showDefaultProgressDialog("Uploading...")
                .execute();
    }

    /**
     * Makes the signed-in user a participant of the chat.
     */
    public void join(Context context, int chatId){
        // Unlike leave, which reads a ChatModel, join parses its reply as a single ChatThreadModel
        // through requestThreadSingleModel. ChatJoinResponse therefore carries a thread entry, not
        // a chat.
        new APIRequest<SingleTransformer<ChatThreadModel>>(context){
            @Override
            public Call<SingleTransformer<ChatThreadModel>> onCreateCall() {

                return getRetrofit()
                        .create(RequestService.class)
                        .requestThreadSingleModel(Url.getChatJoin(), getAuthorization(), getMultipartBody());
            }

            @Override
            public void onResponse() {

                EventBus.getDefault().post(new ChatJoinResponse(this));
            }
        }
                .addAuthorization(UserData.getString("authorization"))
                .addParameter(Keys.CHAT_ID, chatId)
                .showDefaultProgressDialog("Joining...")
                .execute();
    }

    /**
     * Takes the signed-in user out of the chat.
     */
    public void leave(Context context, int chatId){
        // Sends only the chat id. The signed-in user is identified by the Authorization header
        // alone.
        new APIRequest<SingleTransformer<ChatModel>>(context){
            @Override
            public Call<SingleTransformer<ChatModel>> onCreateCall() {

                return getRetrofit()
                        .create(RequestService.class)
                        .requestSingleModel(Url.getChatLeave(), getAuthorization(), getMultipartBody());
            }

            @Override
            public void onResponse() {

                EventBus.getDefault().post(new LeaveResponse(this));
            }
        }
                .addAuthorization(UserData.getString("authorization"))
                .addParameter(Keys.CHAT_ID, chatId)
                .showDefaultProgressDialog("Leaving...")
                .execute();
    }

    /**
     * Members of the chat, 10 per page. The event type differs from allModerator so that
     * subscribers can tell the two lists apart.
     */
    public void allMember(Context context, int chatId, SwipeRefreshLayout swipeRefreshLayout){
        // "info,author.info" asks for two relations in one parameter, comma separated: each
        // entry's info and its author's info.
        new APIRequest<CollectionTransformer<ChatUserModel>>(context){
            @Override
            public Call<CollectionTransformer<ChatUserModel>> onCreateCall() {

                return getRetrofit()
                        .create(RequestService.class)
                        .requestCollectionChatUser(Url.getChatMember(), getAuthorization(), getMultipartBody());
            }

            @Override
            public void onResponse() {

                EventBus.getDefault().post(new CollectionMemberResponse(this));
            }
        }
                .addAuthorization(UserData.getString("authorization"))
                .addParameter(Keys.INCLUDE, "info,author.info")
                .addParameter(Keys.CHAT_ID, chatId)
                .setPerPage(10)
                .setSwipeRefreshLayout(swipeRefreshLayout)
                .showSwipeRefreshLayout(true)
                .execute();
    }

    /**
     * Same as allMember except for the URL and the event type, CollectionModeratorResponse.
     */
    public void allModerator(Context context, int chatId, SwipeRefreshLayout swipeRefreshLayout){
        // The chain is the same as in allMember. Only Url.getChatModerator() and the posted class
        // differ, so both lists share one paging setup of 10.
        new APIRequest<CollectionTransformer<ChatUserModel>>(context){
            @Override
            public Call<CollectionTransformer<ChatUserModel>> onCreateCall() {

                return getRetrofit()
                        .create(RequestService.class)
                        .requestCollectionChatUser(Url.getChatModerator(), getAuthorization(), getMultipartBody());
            }

            @Override
            public void onResponse() {

                EventBus.getDefault().post(new CollectionModeratorResponse(this));
            }
        }
                .addAuthorization(UserData.getString("authorization"))
                .addParameter(Keys.INCLUDE, "info,author.info")
                .addParameter(Keys.CHAT_ID, chatId)
                .setPerPage(10)
                .setSwipeRefreshLayout(swipeRefreshLayout)
                .showSwipeRefreshLayout(true)
                .execute();
    }

    /**
     * Adds the comma separated user ids in participants to the chat as members.
     */
    public void addParticipant(Context context, int chatId, String participants){
        // Takes the same comma format as createChat. The reply is parsed as one ChatUserModel and
        // posted as SingleUserResponse.
        new APIRequest<SingleTransformer<ChatUserModel>>(context){
            @Override
            public Call<SingleTransformer<ChatUserModel>> onCreateCall() {

                return getRetrofit()
                        .create(RequestService.class)
                        .requestSingleChatUser(Url.getChatAddParticipant(), getAuthorization(), getMultipartBody());
            }

            @Override
            public void onResponse() {

                EventBus.getDefault().post(new SingleUserResponse(this));
            }
        }
                .addAuthorization(UserData.getString("authorization"))
                .addParameter(Keys.CHAT_ID, chatId)
                .addParameter(Keys.PARTICIPANTS, participants)
                .showDefaultProgressDialog("Adding...")
                .execute();
    }

    /**
     * Removes the user given by userId from the chat. It sends the chat id and the user id and
     * posts RemoveUserResponse with a single ChatUserModel. No progress dialog is requested in
     * this chain.
     */
    public void removeParticipant(Context context, int chatId, int userId){
        new APIRequest<SingleTransformer<ChatUserModel>>(context){
            @Override
            public Call<SingleTransformer<ChatUserModel>> onCreateCall() {

                return getRetrofit()
                        .create(RequestService.class)
                        .requestSingleChatUser(Url.getChatRemoveParticipant(), getAuthorization(), getMultipartBody());
            }

            @Override
            public void onResponse() {

                EventBus.getDefault().post(new RemoveUserResponse(this));
            }
        }
                .addAuthorization(UserData.getString("authorization"))
                .addParameter(Keys.CHAT_ID, chatId)
                .addParameter(Keys.USER_ID, userId)
                .execute();
    }

    /**
     * Makes the member a moderator.
     */
    public void promoteParticipant(Context context, int chatId, int userId){
        // Sends the chat id and the user id with no progress dialog. The reply is one
        // ChatUserModel, posted as PromoteUserResponse.
        new APIRequest<SingleTransformer<ChatUserModel>>(context){
            @Override
            public Call<SingleTransformer<ChatUserModel>> onCreateCall() {

                return getRetrofit()
                        .create(RequestService.class)
                        .requestSingleChatUser(Url.getChatPromoteParticipant(), getAuthorization(), getMultipartBody());
            }

            @Override
            public void onResponse() {

                EventBus.getDefault().post(new PromoteUserResponse(this));
            }
        }
                .addAuthorization(UserData.getString("authorization"))
                .addParameter(Keys.CHAT_ID, chatId)
                .addParameter(Keys.USER_ID, userId)
                .execute();
    }

    /**
     * Makes the moderator a member again.
     */
    public void demoteParticipant(Context context, int chatId, int userId){
        // This chain matches promoteParticipant; only the URL and the posted class differ.
        // DemoteUserResponse keeps the two outcomes apart for subscribers.
        new APIRequest<SingleTransformer<ChatUserModel>>(context){
            @Override
            public Call<SingleTransformer<ChatUserModel>> onCreateCall() {

                return getRetrofit()
                        .create(RequestService.class)
                        .requestSingleChatUser(Url.getChatDemoteParticipant(), getAuthorization(), getMultipartBody());
            }

            @Override
            public void onResponse() {

                EventBus.getDefault().post(new DemoteUserResponse(this));
            }
        }
                .addAuthorization(UserData.getString("authorization"))
                .addParameter(Keys.CHAT_ID, chatId)
                .addParameter(Keys.USER_ID, userId)
                .execute();
    }

    /**
     * The chat's messages, newest first, 10 per page. Not executed here; the caller loads it with
     * first() and nextPage(). The reply also carries chat_title, chat_status and is_participant.
     */
    public APIRequest chatThread(Context context, int chatId){
        // Uses the same unsent pattern as myChat, but no SwipeRefreshLayout is attached. Any
        // refresh indicator on the thread screen is left to the caller.
        APIRequest<CollectionTransformer<ChatThreadModel>> api = new APIRequest<CollectionTransformer<ChatThreadModel>>(context) {
            @Override
            public Call<CollectionTransformer<ChatThreadModel>> onCreateCall() {

                return getRetrofit()
                        .create(RequestService.class)
                        .requestThreadModel(Url.getChatThread(), getAuthorization(), getMultipartBody());
            }

            @Override
            public void onResponse() {

                // ChatThreadResponse carries a page of ChatThreadModel. The extra fields mentioned
                // above arrive in the same parsed reply.
                EventBus.getDefault().post(new ChatThreadResponse(this));
            }
        };
        // With newest first and 10 per page, the first page holds the 10 newest messages and the
        // second holds the 11th to 20th newest.
        api.addAuthorization(UserData.getString("authorization"))
                .addParameter(Keys.INCLUDE, "info,author.info")
                .addParameter(Keys.CHAT_ID, chatId)
                .setPerPage(10);
        return api;
    }

    /**
     * Sends a text message; author info comes back so the message can be shown at once.
     */
    public void sendMessage(Context context, int chatId, String content){
        // content is sent as a text part together with the chat id. The single ChatThreadModel in
        // the reply is posted as SendMessageResponse.
        new APIRequest<SingleTransformer<ChatThreadModel>>(context){
            @Override
            public Call<SingleTransformer<ChatThreadModel>> onCreateCall() {

                return getRetrofit()
                        .create(RequestService.class)
                        .requestThreadSingleModel(Url.getChatSend(), getAuthorization(), getMultipartBody());
            }

            @Override
            public void onResponse() {

                EventBus.getDefault().post(new SendMessageResponse(this));
            }
        }
                .addAuthorization(UserData.getString("authorization"))
                .addParameter(Keys.CHAT_ID, chatId)
                .addParameter(Keys.CONTENT, content)
                .addParameter(Keys.INCLUDE, "info,author.info")
                .execute();
    }

    /**
     * Sends a file (or picked image) as a message.
     */
    public void sendFile(Context context, int chatId, File file){
        // The file travels as the FILE part, the same way icon sends its file. The reply is parsed
        // as one thread entry, with author info, like a text message.
        new APIRequest<SingleTransformer<ChatThreadModel>>(context){
            @Override
            public Call<SingleTransformer<ChatThreadModel>> onCreateCall() {

                return getRetrofit()
                        .create(RequestService.class)
                        .requestThreadSingleModel(Url.getChatSendFile(), getAuthorization(), getMultipartBody());
            }

            @Override
            public void onResponse() {

                EventBus.getDefault().post(new SendFileResponse(this));
            }
        }
                .addAuthorization(UserData.getString("authorization"))
                .addParameter(Keys.CHAT_ID, chatId)
                .addParameter(Keys.FILE, file)
                .addParameter(Keys.INCLUDE, "info,author.info")
                .execute();
    }

    /**
     * Deletes one message of the chat.
     */
    public void removeMessage(Context context, int chatId, int msgId){
        // CHAT_ID names the chat and MSG_ID the message within it, and both are sent. The reply is
        // parsed as a single ChatThreadModel.
        new APIRequest<SingleTransformer<ChatThreadModel>>(context){
            @Override
            public Call<SingleTransformer<ChatThreadModel>> onCreateCall() {

                return getRetrofit()
                        .create(RequestService.class)
                        .requestThreadSingleModel(Url.getChatDeleteMessage(), getAuthorization(), getMultipartBody());
            }

            @Override
            public void onResponse() {

                EventBus.getDefault().post(new RemoveMessageResponse(this));
            }
        }
                .addAuthorization(UserData.getString("authorization"))
                .addParameter(Keys.CHAT_ID, chatId)
                .addParameter(Keys.MSG_ID, msgId)
                .execute();
    }

    /**
     * Posted by myChat, chat and ownedChats.
     */
    public class MyChatResponse extends APIResponse<CollectionTransformer<ChatModel>> { public MyChatResponse(APIRequest request) {super(request); }}
    /**
     * The response classes are inner, non-static classes, so each instance needs an enclosing
     * Chat. Inside Chat's methods that instance is supplied implicitly. Elsewhere one would be
     * created as chat.new ChatDetailResponse(request).
     */
    public class ChatDetailResponse extends APIResponse<SingleTransformer<ChatModel>> { public ChatDetailResponse(APIRequest request) {super(request); }}
    /**
     * CreateChatResponse, UpdateChatResponse and ChatIconResponse share their payload type with
     * ChatDetailResponse. EventBus delivers by class, so only the class tells these events apart.
     */
    public class CreateChatResponse extends APIResponse<SingleTransformer<ChatModel>> { public CreateChatResponse(APIRequest request) {super(request); }}
    public class UpdateChatResponse extends APIResponse<SingleTransformer<ChatModel>> { public UpdateChatResponse(APIRequest request) {super(request); }}
    public class ChatIconResponse extends APIResponse<SingleTransformer<ChatModel>> { public ChatIconResponse(APIRequest request) {super(request); }}
    /**
     * ChatJoinResponse carries a thread model, matching join's requestThreadSingleModel call. It
     * does not carry a chat.
     */
    public class ChatJoinResponse extends APIResponse<SingleTransformer<ChatThreadModel>> { public ChatJoinResponse(APIRequest request) {super(request); }}
    /**
     * LeaveResponse has the same payload type as ChatDetailResponse; only its class separates it.
     */
    public class LeaveResponse extends APIResponse<SingleTransformer<ChatModel>> { public LeaveResponse(APIRequest request) {super(request); }}
    /**
     * CollectionMemberResponse and CollectionModeratorResponse have the same payload type, so the
     * two classes are what keep the two lists apart.
     */
    public class CollectionMemberResponse extends APIResponse<CollectionTransformer<ChatUserModel>> { public CollectionMemberResponse(APIRequest request) {super(request); }}
    public class CollectionModeratorResponse extends APIResponse<CollectionTransformer<ChatUserModel>> { public CollectionModeratorResponse(APIRequest request) {super(request); }}
    /**
     * Posted by addParticipant. Its payload type is shared with the remove, promote and demote
     * events.
     */
    public class SingleUserResponse extends APIResponse<SingleTransformer<ChatUserModel>> { public SingleUserResponse(APIRequest request) {super(request); }}
    public class RemoveUserResponse extends APIResponse<SingleTransformer<ChatUserModel>> { public RemoveUserResponse(APIRequest request) {super(request); }}
    public class PromoteUserResponse extends APIResponse<SingleTransformer<ChatUserModel>> { public PromoteUserResponse(APIRequest request) {super(request); }}
    public class DemoteUserResponse extends APIResponse<SingleTransformer<ChatUserModel>> { public DemoteUserResponse(APIRequest request) {super(request); }}
    /**
     * Posted by the request that chatThread returns, once for each page it loads.
     */
    public class ChatThreadResponse extends APIResponse<CollectionTransformer<ChatThreadModel>> { public ChatThreadResponse(APIRequest request) {super(request); }}
    /**
     * SendMessageResponse, SendFileResponse and RemoveMessageResponse all carry one
     * ChatThreadModel and differ only by class.
     */
    public class SendMessageResponse extends APIResponse<SingleTransformer<ChatThreadModel>> { public SendMessageResponse(APIRequest request) {super(request); }}
    public class SendFileResponse extends APIResponse<SingleTransformer<ChatThreadModel>> { public SendFileResponse(APIRequest request) {super(request); }}
    public class RemoveMessageResponse extends APIResponse<SingleTransformer<ChatThreadModel>> { public RemoveMessageResponse(APIRequest request) {super(request); }}

    /**
     * Every endpoint is a multipart POST to the path given at call time (encoded = true keeps its
     * slashes); the return type decides how the reply is parsed.
     */
    public interface RequestService {
        @POST("{p}")
        @Multipart
        Call<CollectionTransformer<ChatModel>> requestCollectionModel(@Path(value = "p", encoded = true) String url,
                                                                      @Header("Authorization") String authorization,
                                                                      @Part List<MultipartBody.Part> parts);
        /**
         * requestSingleModel serves detail, createChat, editChatName, icon and leave.
         */
        @POST("{p}")
        @Multipart
        Call<SingleTransformer<ChatModel>> requestSingleModel(@Path(value = "p", encoded = true) String url,
                                                              @Header("Authorization") String authorization,
                                                              @Part List<MultipartBody.Part> parts);
        /**
         * requestCollectionChatUser serves allMember and allModerator.
         */
        @POST("{p}")
        @Multipart
        Call<CollectionTransformer<ChatUserModel>> requestCollectionChatUser(@Path(value = "p", encoded = true) String url,
                                                                             @Header("Authorization") String authorization,
                                                                             @Part List<MultipartBody.Part> parts);
        /**
         * requestSingleChatUser serves addParticipant, removeParticipant, promoteParticipant and
         * demoteParticipant.
         */
        @POST("{p}")
        @Multipart
        Call<SingleTransformer<ChatUserModel>> requestSingleChatUser(@Path(value = "p", encoded = true) String url,
                                                                     @Header("Authorization") String authorization,
                                                                     @Part List<MultipartBody.Part> parts);
        /**
         * requestThreadModel serves only chatThread, whose reply is a page of messages.
         */
        @POST("{p}")
        @Multipart
        Call<CollectionTransformer<ChatThreadModel>> requestThreadModel(@Path(value = "p", encoded = true) String url,
                                                                        @Header("Authorization") String authorization,
                                                                        @Part List<MultipartBody.Part> parts);
        /**
         * requestThreadSingleModel serves join, sendMessage, sendFile and removeMessage.
         */
        @POST("{p}")
        @Multipart
        Call<SingleTransformer<ChatThreadModel>> requestThreadSingleModel(@Path(value = "p", encoded = true) String url,
                                                                          @Header("Authorization") String authorization,
                                                                          @Part List<MultipartBody.Part> parts);
    }
}

/*
 * Wraps each mentorship-related server call (specialties, mentor search, completion and review,
 * mentorship lists, chat thread messages, members and moderators, file upload) as a configured
 * APIRequest. Each method builds an anonymous APIRequest whose onCreateCall asks Retrofit for a
 * RequestService proxy and issues a multipart POST to a path supplied by Url. Its onResponse posts
 * a wrapper class specific to that call on the default EventBus. Callers therefore receive results
 * by subscribing to the inner response classes, not through a return value. The token is read from
 * UserData's "authorization" entry each time a method runs. Most methods start their request
 * themselves, while mentorshipList and chatThread only configure it and hand it back.
 */
package net.elronia.mentorme.server.request;

import android.content.Context;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.io.File;
import java.util.List;

import net.elronia.mentorme.config.Keys;
import net.elronia.mentorme.config.Url;
import net.elronia.mentorme.data.model.api.MentorshipModel;
import net.elronia.mentorme.data.model.api.MentorshipThreadModel;
import net.elronia.mentorme.data.model.api.MentorshipUserModel;
import net.elronia.mentorme.data.model.api.SpecialtyModel;
import net.elronia.mentorme.data.preference.UserData;
import net.elronia.mentorme.vendor.server.request.APIRequest;
import net.elronia.mentorme.vendor.server.request.APIResponse;
import net.elronia.mentorme.vendor.server.transformer.BaseTransformer;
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

public class Mentorship {

    /**
     * Returns a new instance on every call rather than a shared one; the class has no fields, so
     * any instance behaves the same.
     */
    public static Mentorship getDefault(){
        return new Mentorship();
    }

    /**
     * Requests the specialty collection filtered by specialtyId, with "info" included, and posts a
     * SpecialtyResponse. It uses the same URL, service method and event type as
     * specialty(Context); the only difference is the extra SPECIALTY_ID part, so a
     * SpecialtyResponse subscriber cannot tell from the event type which method produced it.
     */
    public void specialties(Context context, String specialtyId){
        new APIRequest<CollectionTransformer<SpecialtyModel>>(context){
            @Override
            public Call<CollectionTransformer<SpecialtyModel>> onCreateCall() {

                // The authorization and parts passed here are read back from the request object
                // through getAuthorization and getMultipartBody, so the values added by the
                // builder chain below are the ones sent.
                return getRetrofit()
                        .create(RequestService.class)
                        .requestSpecialtyModel(Url.getSpecialty(), getAuthorization(), getMultipartBody());
            }

            @Override
            public void onResponse() {

                // Inside the anonymous class, this is the APIRequest itself, so the posted event
                // carries the request that produced it.
                EventBus.getDefault().post(new SpecialtyResponse(this));
            }
        }
                .addAuthorization(UserData.getString("authorization"))
                .addParameter(Keys.INCLUDE, "info")
                .addParameter(Keys.SPECIALTY_ID, specialtyId)
                .execute();
    }
    /**
     * Same specialty endpoint as specialties but without a SPECIALTY_ID part, so only the include
     * value and the token are sent.
     */
    public void specialty(Context context){
        new APIRequest<CollectionTransformer<SpecialtyModel>>(context){
            @Override
            public Call<CollectionTransformer<SpecialtyModel>> onCreateCall() {

                return getRetrofit()
                        .create(RequestService.class)
                        .requestSpecialtyModel(Url.getSpecialty(), getAuthorization(), getMultipartBody());
            }

            @Override
            public void onResponse() {

                EventBus.getDefault().post(new SpecialtyResponse(this));
            }
        }
                .addAuthorization(UserData.getString("authorization"))
                .addParameter(Keys.INCLUDE, "info")
                .execute();
    }
    /**
     * Asks the server for a single mentorship matching specialtyId and posts
     * Mentorship.SearchResponse. The int id is sent as a multipart field. execute is called before
     * the request is returned, so the caller gets back a request that has already been started.
     */
    public APIRequest searchMentor(Context context, int specialtyId){
        APIRequest<SingleTransformer<MentorshipModel>> api = new APIRequest<SingleTransformer<MentorshipModel>>(context) {
            @Override
            public Call<SingleTransformer<MentorshipModel>> onCreateCall() {
                return getRetrofit()
                        .create(RequestService.class)
                        .requestSingleModel(Url.getSearchMentor(), getAuthorization(), getMultipartBody());
            }

            @Override
            public void onResponse() {

                EventBus.getDefault().post(new SearchResponse(this));
            }
        };
        api
                .addAuthorization(UserData.getString("authorization"))
                .addParameter(Keys.SPECIALTY_ID, specialtyId)
                .execute();
        return api;
    }
    /**
     * Marks the given mentorship as completed. Only a BaseTransformer comes back, so
     * CompleteResponse carries no model. A default progress dialog with the text "Completing..."
     * is requested on the builder.
     */
    public void complete(Context context, int mentorshipId){
        new APIRequest<BaseTransformer>(context){
            @Override
            public Call<BaseTransformer> onCreateCall() {

                return getRetrofit()
                        .create(RequestService.class)
                        .requestBaseTranformer(Url.getComplete(), getAuthorization(), getMultipartBody());
            }

            @Override
            public void onResponse() {

                EventBus.getDefault().post(new CompleteResponse(this));
            }
        }
                .addAuthorization(UserData.getString("authorization"))
                .addParameter(Keys.MENTORSHIP_ID, mentorshipId)
                .showDefaultProgressDialog("Completing...")
                .execute();
    }
    /**
     * Submits a rating and a free-text review as three multipart fields next to the mentorship id.
     * This method checks no range on rating and does not test review for null or emptiness; the
     * values go out as given.
     */
    public void sendReview(Context context, int mentorshipId, int rating, String review){
        new APIRequest<BaseTransformer>(context){
            @Override
            public Call<BaseTransformer> onCreateCall() {

                return getRetrofit()
                        .create(RequestService.class)
                        .requestBaseTranformer(Url.getReview(), getAuthorization(), getMultipartBody());
            }

            @Override
            public void onResponse() {

                EventBus.getDefault().post(new SendReviewResponse(this));
            }
        }
                .addAuthorization(UserData.getString("authorization"))
                .addParameter(Keys.MENTORSHIP_ID, mentorshipId)
                .addParameter(Keys.RATING, rating)
                .addParameter(Keys.REVIEW, review)
                .showDefaultProgressDialog("Sending Review...")
                .execute();
    }
    /**
     * Builds a paged request for the mentorship list with 10 per page and the include list
     * "info,latest_message.info". It also attaches the given SwipeRefreshLayout and sets it to
     * show. execute is never called here, so nothing is sent until the returned request is
     * started.
     */
    public APIRequest mentorshipList(Context context, SwipeRefreshLayout swipeRefreshLayout){
        APIRequest<CollectionTransformer<MentorshipModel>> api = new APIRequest<CollectionTransformer<MentorshipModel>>(context) {
            @Override
            public Call<CollectionTransformer<MentorshipModel>> onCreateCall() {

                return getRetrofit()
                        .create(RequestService.class)
                        .requestCollectionModel(Url.getMentorshipList(), getAuthorization(), getMultipartBody());
            }

            @Override
            public void onResponse() {

                EventBus.getDefault().post(new MentorshipResponse(this));
            }
        };
        api.addAuthorization(UserData.getString("authorization"))
        .addParameter(Keys.INCLUDE, "info,latest_message.info")
        .setPerPage(10)
        .setSwipeRefreshLayout(swipeRefreshLayout)
        .showSwipeRefreshLayout(true);
        return api;
    }
    /**
     * Fetches ongoing mentorships from a separate URL but posts the same MentorshipResponse type
     * as mentorshipList. A subscriber therefore gets both lists through one event class and must
     * tell them apart some other way, such as by the carried request. Unlike mentorshipList, it
     * starts at once and asks for 5 per page.
     */
    public void mentorshipOngoing(Context context, SwipeRefreshLayout swipeRefreshLayout){
        new APIRequest<CollectionTransformer<MentorshipModel>>(context){
            @Override
            public Call<CollectionTransformer<MentorshipModel>> onCreateCall() {

                return getRetrofit()
                        .create(RequestService.class)
                        .requestCollectionModel(Url.getMentorshipListOngoing(), getAuthorization(), getMultipartBody());


            }

            @Override
            public void onResponse() {

                EventBus.getDefault().post(new MentorshipResponse(this));
            }

        }
                .addAuthorization(UserData.getString("authorization"))
                .addParameter(Keys.INCLUDE, "info,latest_message.info")
                .showSwipeRefreshLayout(true)
                .setPerPage(5)
                .setSwipeRefreshLayout(swipeRefreshLayout)
                .execute();

    }

    /**
     * Configures a paged thread request for one mentorship, 5 per page with "info,author.info"
     * included, and returns it unstarted. Unlike the list methods, no SwipeRefreshLayout is
     * attached.
     */
    public APIRequest chatThread(Context context, int mentorshipId){
        APIRequest<CollectionTransformer<MentorshipThreadModel>> api = new APIRequest<CollectionTransformer<MentorshipThreadModel>>(context) {
            @Override
            public Call<CollectionTransformer<MentorshipThreadModel>> onCreateCall() {

                return getRetrofit()
                        .create(RequestService.class)
                        .requestThreadModel(Url.getMentorshipThread(), getAuthorization(), getMultipartBody());

            }

            @Override
            public void onResponse() {

                // ThreadResponse carries a collection, while sending or removing a message yields
                // a single MentorshipThreadModel in a different event class.
                EventBus.getDefault().post(new ThreadResponse(this));
            }
        };
        api.addAuthorization(UserData.getString("authorization"))
        .addParameter(Keys.INCLUDE, "info,author.info")
        .setPerPage(5)
        .addParameter(Keys.MENTORSHIP_ID, mentorshipId);
        return api;
    }
    /**
     * Posts a text message to a mentorship thread and gets the created entry back as a single
     * MentorshipThreadModel in a SendMessageResponse. It asks for the same included data as
     * chatThread, "info,author.info".
     */
    public APIRequest sendMessage(Context context, int mentorshipId, String content){
        APIRequest<SingleTransformer<MentorshipThreadModel>> api = new APIRequest<SingleTransformer<MentorshipThreadModel>>(context) {
            @Override
            public Call<SingleTransformer<MentorshipThreadModel>> onCreateCall() {

                return getRetrofit()
                        .create(RequestService.class)
                        .requestSendMessage(Url.getSendMentorship(), getAuthorization(), getMultipartBody());
            }

            @Override
            public void onResponse() {

                EventBus.getDefault().post(new SendMessageResponse(this));
            }
        };
        api
                .addAuthorization(UserData.getString("authorization"))
                .addParameter(Keys.MENTORSHIP_ID, mentorshipId)
                .addParameter(Keys.CONTENT, content)
                .addParameter(Keys.INCLUDE, "info,author.info")
                .execute();
        return api;
    }
    /**
     * Loads the moderators of a mentorship, 5 per page, through the shared
     * requestCollectionChatUser service method. Only the URL and the posted event class separate
     * it from allMember.
     */
    public void allModerator(Context context, int mentorshipId, SwipeRefreshLayout swipeRefreshLayout){
        new APIRequest<CollectionTransformer<MentorshipUserModel>>(context){
            @Override
            public Call<CollectionTransformer<MentorshipUserModel>> onCreateCall() {

                return getRetrofit()
                        .create(RequestService.class)
                        .requestCollectionChatUser(Url.getModerator(), getAuthorization(), getMultipartBody());
            }

            @Override
            public void onResponse() {

                EventBus.getDefault().post(new CollectionModeratorResponse(this));
            }
        }
                .addAuthorization(UserData.getString("authorization"))
                .addParameter(Keys.INCLUDE, "info,author.info")
                .setSwipeRefreshLayout(swipeRefreshLayout)
                .setPerPage(5)
                .addParameter(Keys.MENTORSHIP_ID, mentorshipId)
                .showSwipeRefreshLayout(true)
                .execute();
    }
    /**
     * Member-list counterpart of allModerator. It posts CollectionMemberResponse so that
     * subscribers can keep the member list and the moderator list apart by event type.
     */
    public void allMember(Context context, int mentorshipId, SwipeRefreshLayout swipeRefreshLayout){
        new APIRequest<CollectionTransformer<MentorshipUserModel>>(context){
            @Override
            public Call<CollectionTransformer<MentorshipUserModel>> onCreateCall() {

                return getRetrofit()
                        .create(RequestService.class)
                        .requestCollectionChatUser(Url.getMember(), getAuthorization(), getMultipartBody());
            }

            @Override
            public void onResponse() {

                EventBus.getDefault().post(new CollectionMemberResponse(this));
            }
        }
                .addAuthorization(UserData.getString("authorization"))
                .addParameter(Keys.INCLUDE, "info,author.info")
                .setSwipeRefreshLayout(swipeRefreshLayout)
                .addParameter(Keys.MENTORSHIP_ID, mentorshipId)
                .setPerPage(5)
                .showSwipeRefreshLayout(true)
                .execute();
    }

    /**
     * Asks the server to remove message msgId within mentorship mentorshipId, sending both ids.
     * The reply is parsed as a single MentorshipThreadModel and posted in a RemoveMessageResponse.
     */
    public APIRequest removeMessage(Context context, int mentorshipId, int msgId){
        APIRequest<SingleTransformer<MentorshipThreadModel>> api = new APIRequest<SingleTransformer<MentorshipThreadModel>>(context) {
            @Override
            public Call<SingleTransformer<MentorshipThreadModel>> onCreateCall() {

                return getRetrofit()
                        .create(RequestService.class)
                        .requestRemoveMessage(Url.getDeleteMessage(), getAuthorization(), getMultipartBody());
            }

            @Override
            public void onResponse() {

                EventBus.getDefault().post(new RemoveMessageResponse(this));
            }
        };
        api
                .addAuthorization(UserData.getString("authorization"))
                .addParameter(Keys.MENTORSHIP_ID, mentorshipId)
                .addParameter(Keys.MSG_ID, msgId)
                .execute();
        return api;
    }
    /**
     * Uploads a file into a mentorship thread. It reuses requestSendMessage with the file-upload
     * URL, so file posts and text posts share one service method and reply type but arrive as
     * different event classes. The include string here is "info,participant.author.info", not the
     * "info,author.info" used for text messages.
     */
    public APIRequest sendFile(Context context, int mentorshipId, File file){
        APIRequest<SingleTransformer<MentorshipThreadModel>> api = new APIRequest<SingleTransformer<MentorshipThreadModel>>(context) {
            @Override
            public Call<SingleTransformer<MentorshipThreadModel>> onCreateCall() {

                return getRetrofit()
                        .create(RequestService.class)
                        .requestSendMessage(Url.getMentorshipSendFile(), getAuthorization(), getMultipartBody());
            }

            @Override
            public void onResponse() {

                EventBus.getDefault().post(new SendFileResponse(this));
            }
        };
        api
                .addAuthorization(UserData.getString("authorization"))
                .addParameter(Keys.MENTORSHIP_ID, mentorshipId)
                .addParameter(Keys.FILE, file)
                .addParameter(Keys.INCLUDE, "info,participant.author.info")
                .execute();
        return api;
    }
    /**
     * Event wrappers, each posted from an onResponse with the request that produced it. They are
     * inner, non-static classes, so each instance is tied to the Mentorship object whose method
     * created it; EventBus delivers them to subscribers by these concrete types.
     */
    public class SendFileResponse extends APIResponse<SingleTransformer<MentorshipThreadModel>> { public SendFileResponse(APIRequest request) {super(request); }}
    public class RemoveMessageResponse extends APIResponse<SingleTransformer<MentorshipThreadModel>> { public RemoveMessageResponse(APIRequest request) {super(request); }}
    public class CollectionMemberResponse extends APIResponse<CollectionTransformer<MentorshipUserModel>> { public CollectionMemberResponse(APIRequest request) {super(request); }}
    public class CollectionModeratorResponse extends APIResponse<CollectionTransformer<MentorshipUserModel>> { public CollectionModeratorResponse(APIRequest request) {super(request); }}
    public class SendMessageResponse extends APIResponse<SingleTransformer<MentorshipThreadModel>> { public SendMessageResponse(APIRequest request) {super(request); }}
    public class ThreadResponse extends APIResponse<CollectionTransformer<MentorshipThreadModel>> { public ThreadResponse(APIRequest request) {super(request); }}
    /**
     * CompleteResponse and SendReviewResponse both wrap a bare BaseTransformer, which has no model
     * payload.
     */
    public class CompleteResponse extends APIResponse<BaseTransformer> { public CompleteResponse(APIRequest request) {super(request); }}
    public class SendReviewResponse extends APIResponse<BaseTransformer> { public SendReviewResponse(APIRequest request) {super(request); }}
    /**
     * A different type from User.SearchResponse despite the same simple name; a subscriber
     * receives only the one whose class it names.
     */
    public class SearchResponse extends APIResponse<SingleTransformer<MentorshipModel>> { public SearchResponse(APIRequest request) {super(request); }}
    /**
     * Shared by mentorshipList and mentorshipOngoing.
     */
    public class MentorshipResponse extends APIResponse<CollectionTransformer<MentorshipModel>> { public MentorshipResponse(APIRequest request) {super(request); }}
    /**
     * Shared by specialties and specialty.
     */
    public class SpecialtyResponse extends APIResponse<CollectionTransformer<SpecialtyModel>> { public SpecialtyResponse(APIRequest request) {super(request); }}
    /**
     * Retrofit service behind every mentorship call. Each method POSTs multipart parts to a path
     * given at call time and sends the token as the Authorization header. The methods differ only
     * in the response type Retrofit is asked to convert the body into.
     */
    public interface RequestService {
        /**
         * encoded = true makes Retrofit insert the url value as given, so slashes in a path from
         * Url are kept instead of being percent-encoded.
         */
        @POST("{p}")
        @Multipart
        Call<CollectionTransformer<MentorshipUserModel>> requestCollectionChatUser(@Path(value = "p", encoded = true) String url,
                                                                                   @Header("Authorization") String authorization,
                                                                                   @Part List<MultipartBody.Part> parts);
        @POST("{p}")
        @Multipart
        Call<CollectionTransformer<MentorshipThreadModel>> requestThreadModel(@Path(value = "p", encoded = true) String url,
                                                                                   @Header("Authorization") String authorization,
                                                                                   @Part List<MultipartBody.Part> parts);
        @POST("{p}")
        @Multipart
        Call<BaseTransformer> requestBaseTranformer(@Path(value = "p", encoded = true) String url,
                                                    @Header("Authorization") String authorization,
                                                    @Part List<MultipartBody.Part> parts);
        @POST("{p}")
        @Multipart
        Call<CollectionTransformer<SpecialtyModel>> requestSpecialtyModel(@Path(value = "p", encoded = true) String url,
                                                                          @Header("Authorization") String authorization,
                                                                          @Part List<MultipartBody.Part> parts);
        @POST("{p}")
        @Multipart
        Call<SingleTransformer<MentorshipModel>> requestSingleModel(@Path(value = "p", encoded = true) String url,
                                                                     @Header("Authorization") String authorization,
                                                                     @Part List<MultipartBody.Part> parts);
        @POST("{p}")
        @Multipart
        Call<CollectionTransformer<MentorshipModel>> requestCollectionModel(@Path(value = "p", encoded = true) String url,
                                                                            @Header("Authorization") String authorization,
                                                                            @Part List<MultipartBody.Part> parts);
        @POST("{p}")
        @Multipart
        Call<SingleTransformer<MentorshipThreadModel>> requestRemoveMessage(@Path(value = "p", encoded = true) String url,
                                                                      @Header("Authorization") String authorization,
                                                                      @Part List<MultipartBody.Part> parts);
        /**
         * Used by both sendMessage and sendFile; the multipart list can hold a file part as well
         * as plain fields, so one method serves both.
         */
        @POST("{p}")
        @Multipart
        Call<SingleTransformer<MentorshipThreadModel>> requestSendMessage(@Path(value = "p", encoded = true) String url,
                                                                     @Header("Authorization") String authorization,
                                                                     @Part List<MultipartBody.Part> parts);


    }
}

/*
 * Wraps user-related server calls (user search, profile loading for the signed-in user or another
 * user, featured mentors, notifications and announcements) as configured APIRequests. Each method
 * builds an anonymous APIRequest whose onCreateCall issues a multipart POST through a Retrofit
 * RequestService proxy to a URL from Url, with the stored "authorization" token. Its onResponse
 * posts an inner response event on the default EventBus. Several methods share one event class, so
 * subscribers receive results by event type and cannot always tell which call produced them.
 * notificationAll configures its request without starting it; the other methods call execute
 * themselves.
 */
package net.elronia.mentorme.server.request;

import android.content.Context;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;

import net.elronia.mentorme.config.Keys;
import net.elronia.mentorme.config.Url;
import net.elronia.mentorme.data.model.api.AnnouncementModel;
import net.elronia.mentorme.data.model.api.NotificationModel;
import net.elronia.mentorme.data.model.api.UserModel;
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

public class User {

    /**
     * Returns a new instance on every call; the class holds no state.
     */
    public static User getDefault(){
        return new User();
    }
    /**
     * Searches users by searchType and keyword with "info" included, shows a "Searching..."
     * progress dialog and posts User.SearchResponse. featuredMentor posts the same event type, so
     * one subscriber receives both search results and featured mentors.
     */
    public void search(Context context, String searchType, String keyword){
        new APIRequest<CollectionTransformer<UserModel>>(context){
            @Override
            public Call<CollectionTransformer<UserModel>> onCreateCall() {

                return getRetrofit()
                        .create(RequestService.class)
                        .requestCollectionModel(Url.getSearchUser(), getAuthorization(), getMultipartBody());
            }

            @Override
            public void onResponse() {

                EventBus.getDefault().post(new SearchResponse(this));
            }
        }
        .addAuthorization(UserData.getString("authorization"))
        .addParameter(Keys.INCLUDE, "info")
        .addParameter(Keys.SEARCH_TYPE, searchType)
        .addParameter(Keys.KEYWORD, keyword)
        .showDefaultProgressDialog("Searching...")
        .execute();
    }
    /**
     * Loads the signed-in user's profile, taking the id from UserData.getUserId() at call time
     * rather than from a parameter. It attaches and shows the given SwipeRefreshLayout and starts
     * the request at once.
     */
    public APIRequest user(Context context, SwipeRefreshLayout swipeRefreshLayout){
        APIRequest<SingleTransformer<UserModel>> api = new APIRequest<SingleTransformer<UserModel>>(context) {
            @Override
            public Call<SingleTransformer<UserModel>> onCreateCall() {

                return getRetrofit()
                        .create(RequestService.class)
                        .requestSingleModel(Url.getUser(), getAuthorization(), getMultipartBody());
            }

            @Override
            public void onResponse() {

                EventBus.getDefault().post(new UserResponse(this));
            }
        };
        api
                .addAuthorization(UserData.getString("authorization"))
                .addParameter(Keys.USER_ID, UserData.getUserId())
                .addParameter(Keys.INCLUDE, "info")
                .setSwipeRefreshLayout(swipeRefreshLayout)
                .showSwipeRefreshLayout(true)
                .execute();
        return api;
    }
    /**
     * Same request as user() but with no SwipeRefreshLayout attached.
     */
    public APIRequest accountInfo(Context context){
        APIRequest<SingleTransformer<UserModel>> api = new APIRequest<SingleTransformer<UserModel>>(context) {
            @Override
            public Call<SingleTransformer<UserModel>> onCreateCall() {

                return getRetrofit()
                        .create(RequestService.class)
                        .requestSingleModel(Url.getUser(), getAuthorization(), getMultipartBody());
            }

            @Override
            public void onResponse() {

                EventBus.getDefault().post(new UserResponse(this));
            }
        };
        api
                .addAuthorization(UserData.getString("authorization"))
                .addParameter(Keys.USER_ID, UserData.getUserId())
                .addParameter(Keys.INCLUDE, "info")
                .execute();
        return api;
    }

    /**
     * Loads another user's profile by the given userId, with no refresh view. Like the other three
     * profile methods it posts UserResponse, so the event type alone does not show whose profile
     * arrived.
     */
    public APIRequest visitProfile(Context context, int userId){
        APIRequest<SingleTransformer<UserModel>> api = new APIRequest<SingleTransformer<UserModel>>(context) {
            @Override
            public Call<SingleTransformer<UserModel>> onCreateCall() {

                return getRetrofit()
                        .create(RequestService.class)
                        .requestSingleModel(Url.getUser(), getAuthorization(), getMultipartBody());
            }

            @Override
            public void onResponse() {

                EventBus.getDefault().post(new UserResponse(this));
            }
        };
        api
                .addAuthorization(UserData.getString("authorization"))
                .addParameter(Keys.USER_ID, userId)
                .addParameter(Keys.INCLUDE, "info")
                .execute();
        return api;
    }
    /**
     * Does the same as visitProfile but also attaches and shows a SwipeRefreshLayout. Its
     * parameter order differs from user(), with the layout before the id.
     */
    public APIRequest visit(Context context, SwipeRefreshLayout swipeRefreshLayout, int userId){
        APIRequest<SingleTransformer<UserModel>> api = new APIRequest<SingleTransformer<UserModel>>(context) {
            @Override
            public Call<SingleTransformer<UserModel>> onCreateCall() {

                return getRetrofit()
                        .create(RequestService.class)
                        .requestSingleModel(Url.getUser(), getAuthorization(), getMultipartBody());
            }

            @Override
            public void onResponse() {

                EventBus.getDefault().post(new UserResponse(this));
            }
        };
        api
                .addAuthorization(UserData.getString("authorization"))
                .addParameter(Keys.USER_ID, userId)
                .addParameter(Keys.INCLUDE, "info")
                .setSwipeRefreshLayout(swipeRefreshLayout)
                .showSwipeRefreshLayout(true)
                .execute();
        return api;
    }
    /**
     * Fetches featured users, 5 per page with "info" included, from a separate URL. It posts
     * SearchResponse, the same event that search uses.
     */
    public void featuredMentor(Context context){
        new APIRequest<CollectionTransformer<UserModel>>(context){
            @Override
            public Call<CollectionTransformer<UserModel>> onCreateCall() {

                return getRetrofit()
                        .create(RequestService.class)
                        .requestCollectionModel(Url.getFeatured(), getAuthorization(), getMultipartBody());
            }

            @Override
            public void onResponse() {

                EventBus.getDefault().post(new SearchResponse(this));
            }
        }
                .addAuthorization(UserData.getString("authorization"))
                .addParameter(Keys.INCLUDE, "info")
                .setPerPage(5)
                .execute();
    }
    /**
     * Fetches a short notification list, 3 per page, with no include value and no refresh view,
     * and starts it at once.
     */
    public void notification(Context context){
        new APIRequest<CollectionTransformer<NotificationModel>>(context){
            @Override
            public Call<CollectionTransformer<NotificationModel>> onCreateCall() {

                return getRetrofit()
                        .create(RequestService.class)
                        .requestNotification(Url.getNotification(), getAuthorization(), getMultipartBody());
            }

            @Override
            public void onResponse() {

                EventBus.getDefault().post(new NotificationResponse(this));
            }
        }
                .addAuthorization(UserData.getString("authorization"))
                .setPerPage(3)
                .execute();
    }

    /**
     * Same endpoint and event as notification but 10 per page with a SwipeRefreshLayout attached
     * and shown. execute is not called here, so the returned request has not been sent yet.
     */
    public APIRequest notificationAll(Context context, SwipeRefreshLayout swipeRefreshLayout){
        APIRequest<CollectionTransformer<NotificationModel>> api = new APIRequest<CollectionTransformer<NotificationModel>>(context) {
            @Override
            public Call<CollectionTransformer<NotificationModel>> onCreateCall() {

                return getRetrofit()
                        .create(RequestService.class)
                        .requestNotification(Url.getNotification(), getAuthorization(), getMultipartBody());
            }

            @Override
            public void onResponse() {

                EventBus.getDefault().post(new NotificationResponse(this));
            }
        };
        api
                .addAuthorization(UserData.getString("authorization"))
                .setSwipeRefreshLayout(swipeRefreshLayout)
                .showSwipeRefreshLayout(true)
                .setPerPage(10);
        return api;
    }

    /**
     * Fetches announcements, 10 per page with "info" included, starts the request and returns it.
     */
    public APIRequest announcement(Context context){
        APIRequest<CollectionTransformer<AnnouncementModel>> api = new APIRequest<CollectionTransformer<AnnouncementModel>>(context) {
            @Override
            public Call<CollectionTransformer<AnnouncementModel>> onCreateCall() {

                return getRetrofit()
                        .create(RequestService.class)
                        .requestAnnouncement(Url.getAnnouncement(), getAuthorization(), getMultipartBody());
            }

            @Override
            public void onResponse() {

                EventBus.getDefault().post(new AnnouncementResponse(this));
            }
        };
        api
                .addAuthorization(UserData.getString("authorization"))
                .addParameter(Keys.INCLUDE, "info")
                .setPerPage(10)
                .execute();
        return api;
    }
    /**
     * Event wrappers posted from onResponse with the request that produced them. Being inner
     * classes, each instance belongs to the User object that created it; UserResponse serves four
     * profile methods and SearchResponse serves two.
     */
    public class AnnouncementResponse extends APIResponse<CollectionTransformer<AnnouncementModel>> { public AnnouncementResponse(APIRequest request) {super(request); }}
    public class UserResponse extends APIResponse<SingleTransformer<UserModel>> { public UserResponse(APIRequest request) {super(request); }}
    public class NotificationResponse extends APIResponse<CollectionTransformer<NotificationModel>> { public NotificationResponse(APIRequest request) {super(request); }}
    public class SearchResponse extends APIResponse<CollectionTransformer<UserModel>> { public SearchResponse(APIRequest request) {super(request); }}
    /**
     * Retrofit service for the user calls. Each method POSTs multipart parts to a path passed at
     * call time with an Authorization header and differs only in the response type it converts
     * into.
     */
    public interface RequestService {
        /**
         * encoded = true inserts the url value without percent-encoding, so path separators from
         * Url survive.
         */
        @POST("{p}")
        @Multipart
        Call<SingleTransformer<UserModel>> requestSingleModel(@Path(value = "p", encoded = true) String url,
                                                            @Header("Authorization") String authorization,
                                                            @Part List<MultipartBody.Part> parts);

        @POST("{p}")
        @Multipart
        Call<CollectionTransformer<UserModel>> requestCollectionModel(@Path(value = "p", encoded = true) String url,
                                                      @Header("Authorization") String authorization,
                                                            @Part List<MultipartBody.Part> parts);

        @POST("{p}")
        @Multipart
        Call<CollectionTransformer<NotificationModel>> requestNotification(@Path(value = "p", encoded = true) String url,
                                                                  @Header("Authorization") String authorization,
                                                                  @Part List<MultipartBody.Part> parts);
        @POST("{p}")
        @Multipart
        Call<CollectionTransformer<AnnouncementModel>> requestAnnouncement(@Path(value = "p", encoded = true) String url,
                                                                  @Header("Authorization") String authorization,
                                                                  @Part List<MultipartBody.Part> parts);
    }
}

/*
 * Sends the app's authenticated API requests and delivers each result as an EventBus event instead
 * of a return value. Every public method builds an anonymous APIRequest whose onCreateCall turns a
 * Url path into a Retrofit call on RequestService. A builder chain then adds the stored
 * authorization and any parameters, optionally attaches a SwipeRefreshLayout, and ends with
 * execute. When the request finishes, its onResponse posts an endpoint-specific response class
 * wrapping the request on the default EventBus, so screens get results by subscribing to that
 * class.
 */
package net.elronia.mentorme.server.request;

import android.content.Context;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;

import net.elronia.mentorme.config.Keys;
import net.elronia.mentorme.config.Url;
import net.elronia.mentorme.data.model.api.AnnouncementModel;
import net.elronia.mentorme.data.model.api.ExhibitorDetailModel;
import net.elronia.mentorme.data.model.api.ListofExhibitorsModel;
import net.elronia.mentorme.data.model.api.PanelistModel;
import net.elronia.mentorme.data.model.api.PartnerDetailModel;
import net.elronia.mentorme.data.model.api.PartnerTypeModel;
import net.elronia.mentorme.data.model.api.ProgramDetailModel;
import net.elronia.mentorme.data.model.api.ProgramModel;
import net.elronia.mentorme.data.model.api.RatingModel;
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

/**
 * Has no fields, so each request method stands alone and shares nothing with the others except the
 * static EventBus and UserData.
 */
public class Yes {

    /**
     * Returns a new instance on every call rather than a shared one. Each response event, being an
     * inner class, keeps a reference to the instance that created it.
     */
    public static Yes getDefault() {
        return new Yes();
    }

    public interface RequestService {
        @Multipart @POST("{p}") Call<CollectionTransformer<AnnouncementModel>> requestAnnouncement(@Path(value = "p", encoded = true) String url, @Header("Authorization") String authorization, @Part List<MultipartBody.Part> partList);
        @Multipart @POST("{p}") Call<CollectionTransformer<ProgramModel>> requestProgramModel(@Path(value = "p", encoded = true) String url, @Header("Authorization") String authorization, @Part List<MultipartBody.Part> partList);
        @Multipart @POST("{p}") Call<SingleTransformer<UserModel>> requestSingleModel(@Path(value = "p", encoded = true) String url, @Header("Authorization") String authorization, @Part List<MultipartBody.Part> partList);
        @Multipart @POST("{p}") Call<SingleTransformer<ProgramDetailModel>> requestProgramDetail(@Path(value = "p", encoded = true) String url, @Header("Authorization") String authorization, @Part List<MultipartBody.Part> partList);
        @Multipart @POST("{p}") Call<CollectionTransformer<PanelistModel>> requestPanelistModel(@Path(value = "p", encoded = true) String url, @Header("Authorization") String authorization, @Part List<MultipartBody.Part> partList);
        @Multipart @POST("{p}") Call<SingleTransformer<PanelistModel>> requestPanelistDetail(@Path(value = "p", encoded = true) String url, @Header("Authorization") String authorization, @Part List<MultipartBody.Part> partList);
        @Multipart @POST("{p}") Call<SingleTransformer<RatingModel>> requestRating(@Path(value = "p", encoded = true) String url, @Header("Authorization") String authorization, @Part List<MultipartBody.Part> partList);
        @Multipart @POST("{p}") Call<CollectionTransformer<PartnerTypeModel>> requestListofPartners(@Path(value = "p", encoded = true) String url, @Header("Authorization") String authorization, @Part List<MultipartBody.Part> partList);
        @Multipart @POST("{p}") Call<CollectionTransformer<ListofExhibitorsModel>> requestListofExhibitors(@Path(value = "p", encoded = true) String url, @Header("Authorization") String authorization, @Part List<MultipartBody.Part> partList);
        @Multipart @POST("{p}") Call<SingleTransformer<PartnerDetailModel>> requestPartnerDetail(@Path(value = "p", encoded = true) String url, @Header("Authorization") String authorization, @Part List<MultipartBody.Part> partList);
        @Multipart @POST("{p}") Call<SingleTransformer<ExhibitorDetailModel>> requestExhibitorDetail(@Path(value = "p", encoded = true) String url, @Header("Authorization") String authorization, @Part List<MultipartBody.Part> partList);
    }

    /**
     * Loads the program list. The call is built lazily in onCreateCall, so the Url, the token and
     * the multipart body are read only when APIRequest invokes it, not while this method runs.
     */
    public APIRequest programs(Context context, SwipeRefreshLayout swipeRefreshLayout) {

        APIRequest request = new APIRequest(context) {
            @Override
            public Call<CollectionTransformer<ProgramModel>> onCreateCall() {
                // getRetrofit().create builds a new RequestService proxy each time the call is
                // created. The URL comes from Url rather than from the annotation, so the path can
                // change without touching the interface.
                return getRetrofit().create(RequestService.class).requestProgramModel(Url.getPrograms(), getAuthorization(), getMultipartBody());
            }

            @Override
            public void onResponse() {
                // this is the anonymous APIRequest, so the event carries the finished request
                // itself. Subscribers tell endpoints apart only by the event class.
                EventBus.getDefault().post(new ProgramResponse(this));
            }
        };

        // The token is read from UserData under "authorization" when this method runs, so a token
        // saved afterwards is not used by this request. include is set to "info", and the layout
        // is attached and shown as refreshing. execute comes last, after the header and parameter
        // are set.
        request.addAuthorization(UserData.getString("authorization"))
                .addParameter(Keys.INCLUDE, "info")
                .setSwipeRefreshLayout(swipeRefreshLayout)
                .showSwipeRefreshLayout(true)
                .execute();

        // Returned after execute as a handle for the caller; the data itself still arrives through
        // ProgramResponse.
        return request;
    }

    /**
     * Event for the program list. As a non-static inner class it needs an enclosing Yes, which
     * onResponse supplies implicitly through the anonymous class, and each event keeps that
     * instance reachable.
     */
    public class ProgramResponse extends APIResponse<CollectionTransformer<ProgramModel>> {
        public ProgramResponse(APIRequest request) {
            super(request);
        }
    }

    /**
     * Loads one program. Url.getProgramsDetail takes no id, so the id travels as a parameter
     * instead. For example, programId 7 is added under Keys.PROGRAM_ID with value 7.
     */
    public APIRequest programsDetail(Context context, SwipeRefreshLayout swipeRefreshLayout, int programId) {

        APIRequest request = new APIRequest(context) {
            @Override
            public Call<SingleTransformer<ProgramDetailModel>> onCreateCall() {
                return getRetrofit().create(RequestService.class).requestProgramDetail(Url.getProgramsDetail(), getAuthorization(), getMultipartBody());
            }

            @Override
            public void onResponse() {
                EventBus.getDefault().post(new ProgramDetailResponse(this));
            }
        };

        request.addAuthorization(UserData.getString("authorization"))
                .addParameter(Keys.PROGRAM_ID, programId)
                .setSwipeRefreshLayout(swipeRefreshLayout)
                .showSwipeRefreshLayout(true)
                .execute();

        return request;
    }

    /**
     * Event for programsDetail; it wraps a single ProgramDetailModel rather than a collection.
     */
    public class ProgramDetailResponse extends APIResponse<SingleTransformer<ProgramDetailModel>> {
        public ProgramDetailResponse(APIRequest request) {
            super(request);
        }
    }

    /**
     * Loads the panelist list with only the authorization header and no extra parameters, showing
     * the refresh indicator while it runs.
     */
    public APIRequest panelist(Context context, SwipeRefreshLayout swipeRefreshLayout) {

        APIRequest request = new APIRequest(context) {
            @Override
            public Call<CollectionTransformer<PanelistModel>> onCreateCall() {
                return getRetrofit().create(RequestService.class).requestPanelistModel(Url.getPanelist(), getAuthorization(), getMultipartBody());
            }

            @Override
            public void onResponse() {
                EventBus.getDefault().post(new PanelistResponse(this));
            }
        };

        request.addAuthorization(UserData.getString("authorization"))
                .setSwipeRefreshLayout(swipeRefreshLayout)
                .showSwipeRefreshLayout(true)
                .execute();

        return request;
    }

    public class PanelistResponse extends APIResponse<CollectionTransformer<PanelistModel>> {
        public PanelistResponse(APIRequest request) {
            super(request);
        }
    }

    /**
     * Loads one panelist, sending panelistId under Keys.PANELIST_ID. No SwipeRefreshLayout is
     * attached, so this request drives no refresh indicator. The result reuses PanelistModel
     * inside a SingleTransformer.
     */
    public APIRequest panelistDetail(Context context, SwipeRefreshLayout swipeRefreshLayout, int panelistId) {

        APIRequest request = new APIRequest(context) {
            @Override
            public Call<SingleTransformer<PanelistModel>> onCreateCall() {
                return getRetrofit().create(RequestService.class).requestPanelistDetail(Url.getPanelistDetail(), getAuthorization(), getMultipartBody());
            }

            @Override
            public void onResponse() {
                EventBus.getDefault().post(new PanelistDetailResponse(this));
            }
        };

        request.addAuthorization(UserData.getString("authorization"))
                .addParameter(Keys.PANELIST_ID, panelistId)
                .execute();

        return request;
    }

    /**
     * Distinct from PanelistResponse even though both carry PanelistModel. A subscriber to one
     * does not receive the other.
     */
    public class PanelistDetailResponse extends APIResponse<SingleTransformer<PanelistModel>> {
        public PanelistDetailResponse(APIRequest request) {
            super(request);
        }
    }

    /**
     * Submits a rating, sending name, rating, description and type as four parameters in that
     * order. No layout is attached, so the caller learns of completion only through
     * RatingResponse.
     */
    public APIRequest rating(Context context, String name, int rating, String description, String type) {

        APIRequest request = new APIRequest(context) {
            @Override
            public Call<SingleTransformer<RatingModel>> onCreateCall() {
                return getRetrofit().create(RequestService.class).requestRating(Url.getRating(), getAuthorization(), getMultipartBody());
            }

            @Override
            public void onResponse() {
                EventBus.getDefault().post(new RatingResponse(this));
            }
        };

        request.addAuthorization(UserData.getString("authorization"))
                .addParameter(Keys.NAME, name)
                .addParameter(Keys.RATING, rating)
                .addParameter(Keys.DESCRIPTION,description)
                .addParameter(Keys.TYPE, type)
                .execute();

        return request;
    }

    /**
     * Event for rating; it wraps the single RatingModel the server returns for the submission.
     */
    public class RatingResponse extends APIResponse<SingleTransformer<RatingModel>> {
        public RatingResponse(APIRequest request) {
            super(request);
        }
    }

    /**
     * Loads partner types. The layout is attached, but showSwipeRefreshLayout(true) is not called
     * here, so whether the indicator appears when the request starts depends on APIRequest's
     * behaviour when it is not called.
     */
    public APIRequest listofPartners(Context context, SwipeRefreshLayout swipeRefreshLayout) {

        APIRequest request = new APIRequest(context) {
            @Override
            public Call<CollectionTransformer<PartnerTypeModel>> onCreateCall() {
                return getRetrofit().create(RequestService.class).requestListofPartners(Url.getPartners(), getAuthorization(), getMultipartBody());
            }

            @Override
            public void onResponse() {
                EventBus.getDefault().post(new ListofPartnersResponse(this));
            }
        };

        request.addAuthorization(UserData.getString("authorization"))
                .setSwipeRefreshLayout(swipeRefreshLayout)
                .execute();

        return request;
    }

    /**
     * Event for listofPartners; its items are PartnerTypeModel, one per partner type.
     */
    public class ListofPartnersResponse extends APIResponse<CollectionTransformer<PartnerTypeModel>> {
        public ListofPartnersResponse(APIRequest request) {
            super(request);
        }
    }

    /**
     * Loads the exhibitor list with no parameters, attaching the layout and showing it as
     * refreshing, the same sequence as programs minus the include parameter.
     */
    public APIRequest listofExhibitors(Context context, SwipeRefreshLayout swipeRefreshLayout) {

        APIRequest request = new APIRequest(context) {
            @Override
            public Call<CollectionTransformer<ListofExhibitorsModel>> onCreateCall() {
                return getRetrofit().create(RequestService.class).requestListofExhibitors(Url.getListofExhibitors(), getAuthorization(), getMultipartBody());
            }

            @Override
            public void onResponse() {
                EventBus.getDefault().post(new ListofExhibitorsResponse(this));
            }
        };

        request.addAuthorization(UserData.getString("authorization"))
                .setSwipeRefreshLayout(swipeRefreshLayout)
                .showSwipeRefreshLayout(true)
                .execute();

        return request;
    }

    /**
     * Event for listofExhibitors, wrapping a collection of ListofExhibitorsModel.
     */
    public class ListofExhibitorsResponse extends APIResponse<CollectionTransformer<ListofExhibitorsModel>> {
        public ListofExhibitorsResponse(APIRequest request) {
            super(request);
        }
    }

    /**
     * Loads one partner, sending partnerId under Keys.PARTNER_ID and typeId under Keys.TYPE_ID.
     * Here the layout comes after the ids in the parameter list, unlike the list methods, so
     * callers must pass arguments in this order.
     */
    public APIRequest partnerDetail(Context context, int partnerId, int typeId, SwipeRefreshLayout swipeRefreshLayout) {

        APIRequest request = new APIRequest(context) {
            @Override
            public Call<SingleTransformer<PartnerDetailModel>> onCreateCall() {
                return getRetrofit().create(RequestService.class).requestPartnerDetail(Url.getPartnerDetail(), getAuthorization(), getMultipartBody());
            }

            @Override
            public void onResponse() {
                EventBus.getDefault().post(new PartnerDetailResponse(this));
            }
        };

        request.addAuthorization(UserData.getString("authorization"))
                .addParameter(Keys.PARTNER_ID, partnerId)
                .addParameter(Keys.TYPE_ID, typeId)
                .setSwipeRefreshLayout(swipeRefreshLayout)
                .showSwipeRefreshLayout(true)
                .execute();

        return request;
    }

    /**
     * Event for partnerDetail, wrapping one PartnerDetailModel.
     */
    public class PartnerDetailResponse extends APIResponse<SingleTransformer<PartnerDetailModel>> {
        public PartnerDetailResponse(APIRequest request) {
            super(request);
        }
    }

    /**
     * Loads one exhibitor, sending exhibitorId under Keys.EXHIBITOR_ID. As in listofPartners, the
     * layout is attached without calling showSwipeRefreshLayout(true).
     */
    public APIRequest exhibitorDetail(Context context, int exhibitorId, SwipeRefreshLayout swipeRefreshLayout) {

        APIRequest request = new APIRequest(context) {
            @Override
            public Call<SingleTransformer<ExhibitorDetailModel>> onCreateCall() {
                return getRetrofit().create(RequestService.class).requestExhibitorDetail(Url.getExhibitorDetail(), getAuthorization(), getMultipartBody());
            }

            @Override
            public void onResponse() {
                EventBus.getDefault().post(new ExhibitorDetailResponse(this));
            }
        };

        request.addAuthorization(UserData.getString("authorization"))
                .addParameter(Keys.EXHIBITOR_ID, exhibitorId)
                .setSwipeRefreshLayout(swipeRefreshLayout)
                .execute();

        return request;
    }

    /**
     * Like every other response class here, it only passes the request to APIResponse and adds no
     * fields of its own.
     */
    public class ExhibitorDetailResponse extends APIResponse<SingleTransformer<ExhibitorDetailModel>> {
        public ExhibitorDetailResponse(APIRequest request) {
            super(request);
        }
    }
}

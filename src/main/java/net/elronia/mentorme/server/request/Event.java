/*
 * Fetches event data for the signed-in user: the event list, one event's details, its exhibitors,
 * a scanned QR code and raffle entries. Each is an anonymous APIRequest that sends the
 * Authorization value stored in UserData. onCreateCall picks the RequestService method whose
 * response type matches the model, and onResponse posts a matching inner response class on the
 * default EventBus. List requests are tied to a SwipeRefreshLayout, while single-item requests
 * send a map body instead of multipart parts, and every method executes its request immediately.
 */
package net.elronia.mentorme.server.request;

import android.content.Context;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.HashMap;
import java.util.List;

import net.elronia.mentorme.config.Keys;
import net.elronia.mentorme.config.Url;
import net.elronia.mentorme.data.model.api.EventsModel;
import net.elronia.mentorme.data.model.api.ExhibitorsModel;
import net.elronia.mentorme.data.model.api.RaffleModel;
import net.elronia.mentorme.data.model.api.UserModel;
import net.elronia.mentorme.data.preference.UserData;
import net.elronia.mentorme.vendor.server.request.APIRequest;
import net.elronia.mentorme.vendor.server.request.APIResponse;
import net.elronia.mentorme.vendor.server.transformer.BaseTransformer;
import net.elronia.mentorme.vendor.server.transformer.CollectionTransformer;
import net.elronia.mentorme.vendor.server.transformer.SingleTransformer;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

public class Event {

    /**
     * Returns a new instance each time; Event holds no state, and its non-static response classes
     * need that enclosing instance.
     */
    public static Event getDefault() {
        return new Event();
    }


    /** Events **/
    public APIRequest events(Context context, SwipeRefreshLayout swipeRefreshLayout) {
        // The request is kept in a local so it can be returned after execute, letting the caller
        // hold the running request; unlike exhibitors and raffleEntries it does not call
        // showSwipeRefreshLayout(true).
        APIRequest<CollectionTransformer<EventsModel>> request = new APIRequest<CollectionTransformer<EventsModel>>(context) {
            @Override
            public Call<CollectionTransformer<EventsModel>> onCreateCall() {
                // Multipart call that sends no fields of its own; only the Authorization header
                // accompanies it.
                return getRetrofit().create(RequestService.class).requestCollectionModel(Url.getEvents(), getAuthorization(), getMultipartBody());
            }

            @Override
            public void onResponse() {
                EventBus.getDefault().post(new EventsResponse(this));
            }

        };
        request.addAuthorization(UserData.getString("authorization"))
                .setSwipeRefreshLayout(swipeRefreshLayout)
                .execute();

        return request;
    }


    /**
     * Posted to subscribers with the parsed event collection once the events request responds.
     */
    public class EventsResponse extends APIResponse<CollectionTransformer<EventsModel>> {
        public EventsResponse(APIRequest request) {
            super(request);
        }
    }

    /** Events Details **/
    public void eventsDetails(Context context, int eventId) {
        // The int eventId goes in through addParameter and reaches the server in the map body from
        // getParameter; the key is the literal "event_id" here, while scanQR and raffleEntries use
        // Keys.EVENT_ID.
        new APIRequest<SingleTransformer<EventsModel>>(context) {
            @Override
            public Call<SingleTransformer<EventsModel>> onCreateCall() {
                return getRetrofit().create(RequestService.class).requestSingleModel(Url.getEventDetails(), getAuthorization(), getParameter());
            }

            @Override
            public void onResponse() {
                EventBus.getDefault().post(new EventsDetailsResponse(this));
            }

        }.addParameter("event_id", eventId)
                .addAuthorization(UserData.getString("authorization"))
                .execute();
    }

    public class EventsDetailsResponse extends APIResponse<SingleTransformer<EventsModel>> {
        public EventsDetailsResponse(APIRequest request) {
            super(request);
        }
    }


    /** Events Exhibitors **/
    public void exhibitors(Context context, int eventId, SwipeRefreshLayout swipeRefreshLayout) {
        // Sets the layout and showSwipeRefreshLayout(true) before execute so the refresh indicator
        // is tied to this load; the event id is sent as a multipart part.
        new APIRequest<CollectionTransformer<ExhibitorsModel>>(context) {
            @Override
            public Call<CollectionTransformer<ExhibitorsModel>> onCreateCall() {
                return getRetrofit().create(RequestService.class).requestCollectionExhibitorModel(Url.getExhibitors(), getAuthorization(), getMultipartBody());
            }

            @Override
            public void onResponse() {
                EventBus.getDefault().post(new ExhibitorsResponse(this));
            }

        }.addParameter("event_id", eventId)
                .addAuthorization(UserData.getString("authorization"))
                .setSwipeRefreshLayout(swipeRefreshLayout)
                .showSwipeRefreshLayout(true)
                .execute();
    }

    public class ExhibitorsResponse extends APIResponse<CollectionTransformer<ExhibitorsModel>> {
        public ExhibitorsResponse(APIRequest request) {
            super(request);
        }
    }


    /** Scan QR **/
    public void scanQR(Context context, String referenceCode, int eventId) {
        // Sends the scanned reference code with the event id as a map body and expects a single
        // exhibitor back, posted as ScanQRResponse.
        new APIRequest<SingleTransformer<ExhibitorsModel>>(context) {
            @Override
            public Call<SingleTransformer<ExhibitorsModel>> onCreateCall() {
                return getRetrofit().create(RequestService.class).requestExhibitorSingleModel(Url.getScanQR(), getAuthorization(), getParameter());
            }

            @Override
            public void onResponse() {
                EventBus.getDefault().post(new ScanQRResponse(this));
            }

        }.addParameter("reference_code", referenceCode)
                .addParameter(Keys.EVENT_ID, eventId)
                .addAuthorization(UserData.getString("authorization"))
                .execute();
    }

    public class ScanQRResponse extends APIResponse<SingleTransformer<ExhibitorsModel>> {
        public ScanQRResponse(APIRequest request) {
            super(request);
        }
    }


    /** Raffle Entries **/
    public void raffleEntries(Context context, int eventId, SwipeRefreshLayout swipeRefreshLayout) {
        // Same shape as exhibitors but parsed as a RaffleModel collection; subscribers receive it
        // as RaffleEntryResponse.
        new APIRequest<CollectionTransformer<RaffleModel>>(context) {
            @Override
            public Call<CollectionTransformer<RaffleModel>> onCreateCall() {
                return getRetrofit().create(RequestService.class).requestRaffleCollectionModel(Url.getRaffleEntries(), getAuthorization(), getMultipartBody());
            }

            @Override
            public void onResponse() {
                EventBus.getDefault().post(new RaffleEntryResponse(this));
            }

        }.addParameter(Keys.EVENT_ID, eventId)
                .addAuthorization(UserData.getString("authorization"))
                .setSwipeRefreshLayout(swipeRefreshLayout)
                .showSwipeRefreshLayout(true)
                .execute();
    }

    public class RaffleEntryResponse extends APIResponse<CollectionTransformer<RaffleModel>> {
        public RaffleEntryResponse(APIRequest request) {
            super(request);
        }
    }


    /**
     * Each call takes {p} as an unencoded path, so the Url helpers supply the whole relative path;
     * each response generic must match the APIRequest type its caller builds, because onCreateCall
     * returns the Call directly.
     */
    public interface RequestService {
        //POST REQUEST
        @Multipart
        @POST("{p}")
        Call<SingleTransformer<UserModel>> requestSingleAPI(@Path(value = "p", encoded = true) String p, @Part List<MultipartBody.Part> params);

        @Multipart
        @POST("{p}")
        Call<SingleTransformer<UserModel>> requestAvatar(@Path(value = "p", encoded = true) String p, @Header("Authorization") String authorization, @Part List<MultipartBody.Part> params);

        @POST("{p}")
        Call<BaseTransformer> requestBaseAPI(@Path(value = "p", encoded = true) String p, @Body HashMap<String, String> params);

        @POST("{p}")
        Call<SingleTransformer<UserModel>> requestRefreshToken(@Path(value = "p", encoded = true) String p, @Header("Authorization") String authorization, @Body HashMap<String, String> params);

        @POST("{p}")
        Call<BaseTransformer> requestLogout(@Path(value = "p", encoded = true) String p, @Header("Authorization") String authorization);

        /**
         * The multipart list calls differ only in the model their collection parses into; each
         * takes the Authorization header and the parts list.
         */
        @Multipart
        @POST("{p}")
        Call<CollectionTransformer<EventsModel>> requestCollectionModel(@Path(value = "p", encoded = true) String p, @Header("Authorization") String authorization, @Part List<MultipartBody.Part> params);

        /**
         * Map-body variants return a single event, exhibitor or raffle model, again with the
         * Authorization header.
         */
        @POST("{p}")
        Call<SingleTransformer<EventsModel>> requestSingleModel(@Path(value = "p", encoded = true) String p, @Header("Authorization") String authorization, @Body HashMap<String, String> params);

        @Multipart
        @POST("{p}")
        Call<CollectionTransformer<ExhibitorsModel>> requestCollectionExhibitorModel(@Path(value = "p", encoded = true) String p, @Header("Authorization") String authorization, @Part List<MultipartBody.Part> params);

        @POST("{p}")
        Call<SingleTransformer<ExhibitorsModel>> requestExhibitorSingleModel(@Path(value = "p", encoded = true) String p, @Header("Authorization") String authorization, @Body HashMap<String, String> params);

        @POST("{p}")
        Call<SingleTransformer<RaffleModel>> requestRaffleSingleModel(@Path(value = "p", encoded = true) String p, @Header("Authorization") String authorization, @Body HashMap<String, String> params);

        @Multipart
        @POST("{p}")
        Call<CollectionTransformer<RaffleModel>> requestRaffleCollectionModel(@Path(value = "p", encoded = true) String p, @Header("Authorization") String authorization, @Part List<MultipartBody.Part> params);
    }
}

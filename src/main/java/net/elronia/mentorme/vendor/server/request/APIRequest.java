package net.elronia.mentorme.vendor.server.request;

import android.app.ProgressDialog;
import android.content.Context;
import android.webkit.MimeTypeMap;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.elronia.mentorme.config.Keys;
import net.elronia.mentorme.config.Url;
import net.elronia.mentorme.vendor.server.transformer.BaseTransformer;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One server call. A subclass picks the endpoint and body style in onCreateCall and hands the
 * result on in onResponse. The builder methods collect the parameters, the Authorization header,
 * the page and the progress views; execute() sends the call in the background and calls
 * onResponse on the main thread, also when the call failed (then the data has status false and
 * the reason in msg).
 */
public abstract class APIRequest<T> {

    private static OkHttpClient okHttpClient;
    private static Retrofit retrofit;

    private final Gson gson = new Gson();
    private final Context context;

    private final LinkedHashMap<String, String> parameters = new LinkedHashMap<>();
    private final LinkedHashMap<String, File> files = new LinkedHashMap<>();
    private String authorization;

    private String progressMessage;
    private ProgressDialog progressDialog;
    private SwipeRefreshLayout swipeRefreshLayout;
    private boolean showSwipeRefreshLayout;

    private int page = 1;
    /** The page of the reply being handed on; several pages may be on the way at once. */
    private int replyPage = 1;
    private int perPage;

    private T data;

    public APIRequest(Context context) {
        this.context = context;
    }

    /** Builds the Retrofit call of this request. */
    public abstract Call<T> onCreateCall();

    /** Called on the main thread once the reply (or the failure) is in getData(). */
    public abstract void onResponse();

    /**
     * Retrofit pointed at Url's base URL, parsing replies with Gson; rebuilt when the base URL
     * changes.
     */
    public Retrofit getRetrofit() {
        synchronized (APIRequest.class) {
            if (okHttpClient == null) {
                okHttpClient = new OkHttpClient();
            }
            if (retrofit == null || !retrofit.baseUrl().toString().equals(Url.getBaseUrl())) {
                retrofit = new Retrofit.Builder()
                        .baseUrl(Url.getBaseUrl())
                        .client(okHttpClient)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();
            }
            return retrofit;
        }
    }

    /** A null value is left out, as a JSON body leaves out null fields. */
    public APIRequest<T> addParameter(String key, String value) {
        if (value != null) {
            parameters.put(key, value);
        }
        return this;
    }

    public APIRequest<T> addParameter(String key, int value) {
        parameters.put(key, String.valueOf(value));
        return this;
    }

    /** The file goes as a multipart file part; a null file is left out. */
    public APIRequest<T> addParameter(String key, File file) {
        if (file != null) {
            files.put(key, file);
        }
        return this;
    }

    /** The value (the stored token) is sent unchanged as the Authorization header. */
    public APIRequest<T> addAuthorization(String authorization) {
        this.authorization = authorization;
        return this;
    }

    public String getAuthorization() {
        return authorization;
    }

    /**
     * The parameters as a map, for the JSON body calls, with the page fields.
     */
    public HashMap<String, String> getParameter() {
        HashMap<String, String> map = new LinkedHashMap<>(parameters);
        map.put(Keys.PAGE, String.valueOf(page));
        if (perPage > 0) {
            map.put(Keys.PER_PAGE, String.valueOf(perPage));
        }
        return map;
    }

    /**
     * The parameters and files as multipart parts, with the page fields (so the body is never
     * empty).
     */
    public List<MultipartBody.Part> getMultipartBody() {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (Map.Entry<String, String> entry : getParameter().entrySet()) {
            parts.add(MultipartBody.Part.createFormData(entry.getKey(), entry.getValue()));
        }
        for (Map.Entry<String, File> entry : files.entrySet()) {
            File file = entry.getValue();
            RequestBody body = RequestBody.create(MediaType.parse(getMimeType(file)), file);
            parts.add(MultipartBody.Part.createFormData(entry.getKey(), file.getName(), body));
        }
        return parts;
    }

    private String getMimeType(File file) {
        String name = file.getName();
        String type = null;
        int dot = name.lastIndexOf('.');
        if (dot >= 0) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase());
        }
        return type != null ? type : "application/octet-stream";
    }

    /** Shows a blocking progress dialog with the message while the call runs. */
    public APIRequest<T> showDefaultProgressDialog(String message) {
        this.progressMessage = message;
        return this;
    }

    /** The layout's spinner is stopped when the reply comes in. */
    public APIRequest<T> setSwipeRefreshLayout(SwipeRefreshLayout swipeRefreshLayout) {
        this.swipeRefreshLayout = swipeRefreshLayout;
        return this;
    }

    /** Whether the layout's spinner is started when the call is sent. */
    public APIRequest<T> showSwipeRefreshLayout(boolean show) {
        this.showSwipeRefreshLayout = show;
        return this;
    }

    public APIRequest<T> setPerPage(int perPage) {
        this.perPage = perPage;
        return this;
    }

    /** Loads the first page. */
    public void first() {
        page = 1;
        execute();
    }

    /** Loads the page after the last one asked for. */
    public void nextPage() {
        page++;
        execute();
    }

    /** True when the reply is a page after the first, to be appended to a list. */
    public boolean isNext() {
        return replyPage > 1;
    }

    public void execute() {
        if (progressMessage != null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage(progressMessage);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
        if (swipeRefreshLayout != null && showSwipeRefreshLayout) {
            swipeRefreshLayout.setRefreshing(true);
        }

        final int sentPage = page;
        // Retrofit runs the call on its own threads and the callback on the main thread.
        onCreateCall().enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                if (response.isSuccessful() && response.body() != null) {
                    data = response.body();
                } else {
                    String error = null;
                    try {
                        if (response.errorBody() != null) {
                            error = response.errorBody().string();
                        }
                    } catch (IOException e) {
                        error = null;
                    }
                    data = parseError(error, response.code() + " " + response.message());
                }
                finish(sentPage);
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                data = parseError(null, t.getMessage() != null ? t.getMessage() : "Unable to reach the server.");
                finish(sentPage);
            }
        });
    }

    private void finish(int sentPage) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        replyPage = sentPage;
        onResponse();
    }

    /**
     * Reads an error reply as the request's data type; a body that is not such JSON becomes
     * status false with the given message.
     */
    private T parseError(String body, String message) {
        Type type = getDataType();
        if (body != null) {
            try {
                T parsed = gson.fromJson(body, type);
                if (parsed != null) {
                    return parsed;
                }
            } catch (JsonParseException e) {
                // not JSON: falls through to the plain failure below
            }
        }
        JsonObject failure = new JsonObject();
        failure.addProperty("status", false);
        failure.addProperty("msg", message);
        return gson.fromJson(failure, type);
    }

    /** The T given by the subclass, or BaseTransformer when it gave none. */
    private Type getDataType() {
        Type superclass = getClass().getGenericSuperclass();
        if (superclass instanceof ParameterizedType) {
            return ((ParameterizedType) superclass).getActualTypeArguments()[0];
        }
        return BaseTransformer.class;
    }

    public T getData() {
        return data;
    }

    /**
     * The reply as the given transformer class; a reply of another class is carried over
     * field by field.
     */
    public <E> E getData(Class<E> type) {
        if (type.isInstance(data)) {
            return type.cast(data);
        }
        return gson.fromJson(gson.toJson(data), type);
    }
}

/*
 * Wraps each account endpoint (password, Facebook and Google login, sign-up, profile edits, token
 * refresh, password change and reset, and logout) in an anonymous APIRequest. Each request's
 * onCreateCall picks a RequestService method and URL, and its onResponse posts a typed response
 * event on the default EventBus. Parameters, the Authorization value read from UserData and a
 * progress dialog are chained onto the request before execute. Most methods execute at once;
 * register, update and updatePassword instead return the request so the caller can add fields and
 * call execute itself. Callers learn the result only by subscribing to the matching inner response
 * class.
 */
package net.elronia.mentorme.server.request;

import android.content.Context;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import net.elronia.mentorme.config.Keys;
import net.elronia.mentorme.config.Url;
import net.elronia.mentorme.data.model.api.UserModel;
import net.elronia.mentorme.data.preference.UserData;
import net.elronia.mentorme.vendor.server.request.APIRequest;
import net.elronia.mentorme.vendor.server.request.APIResponse;
import net.elronia.mentorme.vendor.server.transformer.BaseTransformer;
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

/**
 * Holds no fields, so any instance behaves the same; the inner response classes are non-static and
 * each needs an enclosing Auth, which the anonymous requests supply implicitly through Auth.this.
 */
public class Auth {
    /**
     * Returns a fresh instance on every call rather than a shared one; with no state this costs
     * only an allocation.
     */
    public static Auth getDefault() {
        return new Auth();
    }

    /** User Login **/
    public void login(Context context, String username, String password) {
        // The anonymous subclass is built first and the chained setters run on it before execute,
        // so every parameter and the dialog text are in place when onCreateCall is later asked for
        // the call. Username and password travel as multipart parts, and no Authorization header
        // is sent because requestSingleAPI takes none.
        new APIRequest<SingleTransformer<UserModel>>(context) {
            @Override
            public Call<SingleTransformer<UserModel>> onCreateCall() {
                // A RequestService proxy is created on each call; Url.getLogin() is inserted
                // unencoded into the {p} path, so slashes in it stay path separators.
                return getRetrofit().create(RequestService.class).requestSingleAPI(Url.getLogin(), getMultipartBody());
            }

            @Override
            public void onResponse() {
                // Posting a LoginResponse that wraps this request lets any subscriber read the
                // outcome; refreshToken posts the same type, so a login subscriber also receives
                // refreshed user data.
                EventBus.getDefault().post(new LoginResponse(this));
            }

        }.addParameter(Keys.USERNAME, username)
                .addParameter(Keys.PASSWORD, password)
                .addParameter(Keys.INCLUDE, "info,avatar")
                .showDefaultProgressDialog("Logging in...")
                .execute();
    }

    /** FB Login **/
    public void FBlogin(Context context, String fbId, String accessToken) {
        // Same multipart flow as login but sends the Facebook id and access token; the result
        // arrives as FBLoginResponse, so LoginResponse subscribers do not see it.
        new APIRequest<SingleTransformer<UserModel>>(context) {
            @Override
            public Call<SingleTransformer<UserModel>> onCreateCall() {
                return getRetrofit().create(RequestService.class).requestSingleAPI(Url.getFBLogin(), getMultipartBody());
            }

            @Override
            public void onResponse() {
                EventBus.getDefault().post(new FBLoginResponse(this));
            }

        }.addParameter(Keys.FB_ID, fbId)
                .addParameter(Keys.ACCESS_TOKEN, accessToken)
                .addParameter(Keys.INCLUDE, "info,avatar")
                .showDefaultProgressDialog("Logging in...")
                .execute();
    }

    /** Google SignIn **/
    public void GoogleLogin(Context context, String googleId, String accessToken) {
        // Google variant of the same multipart flow, reported through GoogleLoginResponse rather
        // than LoginResponse.
        new APIRequest<SingleTransformer<UserModel>>(context) {
            @Override
            public Call<SingleTransformer<UserModel>> onCreateCall() {
                return getRetrofit().create(RequestService.class).requestSingleAPI(Url.getGoogleLogin(), getMultipartBody());
            }

            @Override
            public void onResponse() {
                EventBus.getDefault().post(new GoogleLoginResponse(this));
            }

        }.addParameter(Keys.GOOGLE_ID, googleId)
                .addParameter(Keys.ACCESS_TOKEN, accessToken)
                .addParameter(Keys.INCLUDE, "info,avatar")
                .showDefaultProgressDialog("Logging in...")
                .execute();
    }

    /** User Create Account **/
    public APIRequest register(Context context) {
        // Returned unexecuted with no parameters or authorization: the caller must add the sign-up
        // fields and call execute, or nothing is sent. The fields go out through getParameter as a
        // map body rather than multipart parts.
        return new APIRequest<SingleTransformer<UserModel>>(context) {
            @Override
            public Call<SingleTransformer<UserModel>> onCreateCall() {
                return getRetrofit().create(RequestService.class).requestSingleModel(Url.getSignUp(), getAuthorization(), getParameter());
            }

            @Override
            public void onResponse() {
                EventBus.getDefault().post(new SignUpResponse(this));
            }
        };
    }

    /** User Update Info **/
    public APIRequest update(Context context) {
        // As with register, the caller adds the changed fields and authorization and then calls
        // execute; getAuthorization is read only inside onCreateCall, so addAuthorization must
        // come before execute to reach the header.
        return new APIRequest<SingleTransformer<UserModel>>(context) {
            @Override
            public Call<SingleTransformer<UserModel>> onCreateCall() {
                return getRetrofit().create(RequestService.class).requestSingleModel(Url.getUpdate(), getAuthorization(), getParameter());
            }

            @Override
            public void onResponse() {
                EventBus.getDefault().post(new UpdateResponse(this));
            }
        };
    }

    /** Edit Avatar **/
    public void avatar(Context context, File file) {
        // Uses the multipart requestAvatar method so the File part travels alongside the
        // Authorization header; the stored "authorization" value is read from UserData once, when
        // this chain runs, not when the call is built.
        new APIRequest<SingleTransformer<UserModel>>(context) {
            @Override
            public Call<SingleTransformer<UserModel>> onCreateCall() {
                return getRetrofit().create(RequestService.class).requestAvatar(Url.getAvatar(), getAuthorization(), getMultipartBody());
            }

            @Override
            public void onResponse() {
                EventBus.getDefault().post(new AvatarResponse(this));
            }
        }.addParameter(Keys.FILE, file)
                .addAuthorization(UserData.getString("authorization"))
                .showDefaultProgressDialog("Updating Profile Avatar...")
                .addParameter(Keys.INCLUDE, "info,avatar")
                .execute();
    }

    /** Edit Description **/
    public void description(Context context, String description) {
        // Sends the description through the same multipart-with-Authorization method as avatar,
        // pointed at the edit-description URL; include is "info" alone, where the other account
        // calls send "info,avatar".
        new APIRequest<SingleTransformer<UserModel>>(context) {
            @Override
            public Call<SingleTransformer<UserModel>> onCreateCall() {
                return getRetrofit().create(RequestService.class).requestAvatar(Url.getEditDescription(), getAuthorization(), getMultipartBody());
            }

            @Override
            public void onResponse() {
                EventBus.getDefault().post(new DescriptionResponse(this));
            }
        }.addParameter(Keys.DESCRIPTION, description)
                .addParameter(Keys.INCLUDE, "info")
                .showDefaultProgressDialog("Updating...")
                .addAuthorization(UserData.getString("authorization"))
                .execute();
    }

    /**
     * Runs without a progress dialog and posts LoginResponse, so subscribers handle a refreshed
     * session the same way as a fresh login; the include value goes in the map body alongside the
     * Authorization header.
     */
    public void refreshToken(Context context) {
        new APIRequest<SingleTransformer<UserModel>>(context) {
            @Override
            public Call<SingleTransformer<UserModel>> onCreateCall() {
                return getRetrofit().create(RequestService.class).requestRefreshToken(Url.getRefreshToken(), getAuthorization(), getParameter());
            }

            @Override
            public void onResponse() {
                EventBus.getDefault().post(new LoginResponse(this));
            }
        }.addAuthorization(UserData.getString("authorization"))
                .addParameter(Keys.INCLUDE, "info,avatar")
                .execute();
    }

    /** Change Password **/
    public APIRequest updatePassword(Context context) {
        // Authorization, include and the dialog text are set here, but the password fields and
        // execute are left to the caller; the returned request does nothing until executed.
        APIRequest<SingleTransformer<UserModel>> request = new APIRequest<SingleTransformer<UserModel>>(context) {

            @Override
            public Call<SingleTransformer<UserModel>> onCreateCall() {
                return getRetrofit().create(RequestService.class).requestSingleModel(Url.getChangePassword(), getAuthorization(), getParameter());
            }

            @Override
            public void onResponse() {
                EventBus.getDefault().post(new PasswordResponse(this));

            }
        };
        request.addAuthorization(UserData.getString("authorization"))
                .addParameter(Keys.INCLUDE, "info,avatar")
                .showDefaultProgressDialog("Updating Password...");

        return request;
    }

    /** Email Password **/
    public void forgotPassword(Context context, String email) {
        // Parsed as a BaseTransformer rather than a user model and posted as LogoutResponse, the
        // only response class here typed on BaseTransformer; a LogoutResponse subscriber therefore
        // receives forgot-password outcomes too and must tell them apart.
        new APIRequest<BaseTransformer>(context) {
            @Override
            public Call<BaseTransformer> onCreateCall() {
                return getRetrofit().create(RequestService.class).requestBaseAPI(Url.getForgotPassword(), getParameter());
            }

            @Override
            public void onResponse() {
                EventBus.getDefault().post(new LogoutResponse(this));
            }

        }.addParameter(Keys.EMAIL, email)
                .showDefaultProgressDialog("Checking your email...")
                .execute();
    }

    /** Reset Password **/
    public void resetPassword(Context context, String email, String password, String passwordConfirmation, String validationToken) {
        // Sends no Authorization header; the email, both password fields and the validation token
        // go in the map body, and the outcome is posted as PasswordResponse, the same event type
        // updatePassword uses.
        new APIRequest<BaseTransformer>(context) {
            @Override
            public Call<BaseTransformer> onCreateCall() {
                return getRetrofit().create(RequestService.class).requestBaseAPI(Url.getResetPassword(), getParameter());
            }

            @Override
            public void onResponse() {
                EventBus.getDefault().post(new PasswordResponse(this));
            }

        }.addParameter(Keys.EMAIL, email)
                .addParameter(Keys.PASSWORD, password)
                .addParameter(Keys.PASSWORD_CONFIRMATION, passwordConfirmation)
                .addParameter(Keys.VALIDATION_TOKEN, validationToken)
                .showDefaultProgressDialog("Resetting password...")
                .execute();
    }

    /** Sign out **/
    public void logout(Context context) {
        // Sends only the Authorization header with no body or parameters; the result is posted as
        // LogoutResponse.
        new APIRequest<BaseTransformer>(context) {
            @Override
            public Call<BaseTransformer> onCreateCall() {
                return getRetrofit().create(RequestService.class).requestLogout(Url.getLogout(), getAuthorization());
            }

            @Override
            public void onResponse() {
                EventBus.getDefault().post(new LogoutResponse(this));
            }

        }.addAuthorization(UserData.getString("authorization"))
                .showDefaultProgressDialog("Signing Out")
                .execute();
    }

    public interface RequestService {
        @Multipart
        @POST("{p}")
        Call<SingleTransformer<UserModel>> requestSingleAPI(@Path(value = "p", encoded = true) String p, @Part List<MultipartBody.Part> params);

        @Multipart
        @POST("{p}")
        Call<SingleTransformer<UserModel>> requestAvatar(@Path(value = "p", encoded = true) String p, @Header("Authorization") String authorization, @Part List<MultipartBody.Part> params);

        @POST("{p}")
        Call<BaseTransformer> requestBaseAPI(@Path(value = "p", encoded = true) String p, @Body HashMap<String, String> params);

        /**
         * Return types must match the APIRequest type parameter each caller builds, since
         * onCreateCall returns this Call directly and would not compile otherwise.
         */
        @POST("{p}")
        Call<SingleTransformer<UserModel>> requestSingleModel(@Path(value = "p", encoded = true) String p, @Header("Authorization") String authorization, @Body HashMap<String, String> params);

        @POST("{p}")
        Call<SingleTransformer<UserModel>> requestRefreshToken(@Path(value = "p", encoded = true) String p, @Header("Authorization") String authorization, @Body HashMap<String, String> params);

        @POST("{p}")
        Call<BaseTransformer> requestLogout(@Path(value = "p", encoded = true) String p, @Header("Authorization") String authorization);
    }

    /**
     * Each response event carries the originating request to subscribers; being non-static inner
     * classes, they can only be constructed with an Auth instance in scope.
     */
    public class LoginResponse extends APIResponse<SingleTransformer<UserModel>> {
        public LoginResponse(APIRequest request) {
            super(request);
        }
    }

    public class FBLoginResponse extends APIResponse<SingleTransformer<UserModel>> {
        public FBLoginResponse(APIRequest request) {
            super(request);
        }
    }

    public class GoogleLoginResponse extends APIResponse<SingleTransformer<UserModel>> {
        public GoogleLoginResponse(APIRequest request) {
            super(request);
        }
    }

    public class SignUpResponse extends APIResponse<SingleTransformer<UserModel>> {
        public SignUpResponse(APIRequest request) {
            super(request);
        }
    }

    public class UpdateResponse extends APIResponse<SingleTransformer<UserModel>> {
        public UpdateResponse(APIRequest request) {
            super(request);
        }
    }

    public class AvatarResponse extends APIResponse<SingleTransformer<UserModel>> {
        public AvatarResponse(APIRequest request) {
            super(request);
        }
    }

    public class DescriptionResponse extends APIResponse<SingleTransformer<UserModel>> {
        public DescriptionResponse(APIRequest request) {
            super(request);
        }
    }

    public class PasswordResponse extends APIResponse<SingleTransformer<UserModel>> {
        public PasswordResponse(APIRequest request) {
            super(request);
        }
    }

    public class LogoutResponse extends APIResponse<BaseTransformer> {
        public LogoutResponse(APIRequest request) {
            super(request);
        }
    }

    public class ResetPasswordResponse extends APIResponse<SingleTransformer<UserModel>> {
        public ResetPasswordResponse(APIRequest request) {
            super(request);
        }
    }
}

/*
 * Keeps the signed-in user as Gson JSON under one shared-preferences key and reads it back; the
 * login and identity checks all derive from the stored model's id. The other keys name values read
 * with getString, as the request code does for the token.
 */
package net.elronia.mentorme.data.preference;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import net.elronia.mentorme.data.model.api.UserModel;

public class UserData extends Data {
    public static final String AUTHORIZATION = "authorization";
    public static final String REGID = "regID";

    /* JSON value of user model stores here */
    public static final String USER_ITEM = "user_item";

    /**
     * Replaces any stored user with the whole serialized model; commit writes the change
     * synchronously.
     */
    public static void insert(UserModel user) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();

        Gson gson = new Gson();
        String userModelJSON = gson.toJson(user);
        editor.putString(USER_ITEM, userModelJSON);

        editor.commit();
    }

    /**
     * With nothing stored, the default "" makes Gson return null, so an empty UserModel is
     * returned and callers never receive null.
     */
    public static UserModel getUserModel() {
        SharedPreferences preferences = getSharedPreferences();

        Gson gson = new Gson();
        String userJSONString = preferences.getString(USER_ITEM, "");

        UserModel userModel = gson.fromJson(userJSONString, UserModel.class);

        if (userModel == null) {
            return new UserModel();
        } else {
            return userModel;
        }
    }

    /**
     * An empty model keeps the int default of 0, so having no stored user means not logged in.
     */
    public static boolean isLogin() {
        return getUserModel().id != 0;
    }

    /**
     * With no stored user the id is 0, so isMe(0) is then true.
     */
    public static boolean isMe(int userId) {
        return getUserModel().id == userId;
    }

    public static int getUserId() {
        return getUserModel().id;
    }

}

/*
 * Supplies five hard-coded sample users with ids 2 to 6, builds them as a new list on every call,
 * and picks one of them by position.
 */
package net.elronia.mentorme.data.preference;

import java.util.ArrayList;
import java.util.List;

import net.elronia.mentorme.data.model.api.UserModel;

public class SampleUser {
    /**
     * A position past the end falls back to the first entry, so both 5 and 9 return the user with
     * id 2.
     */
    public static UserModel getSampleUser(int position) {
        List<UserModel> all = getDefaultData();

        if (position > all.size() - 1) {
            return all.get(0);
        } else {
            return all.get(position);
        }
    }

    /**
     * Builds fresh objects on each call, so changes a caller makes to them are never seen by later
     * calls.
     */
    public static List<UserModel> getDefaultData() {
        List<UserModel> all = new ArrayList<>();

        UserModel user1 = new UserModel();
        user1.id = 2;
        user1.name = "Adeline Wang";
        all.add(user1);

        UserModel user2 = new UserModel();
        user2.id = 3;
        user2.name = "Adan Fan";
        all.add(user2);

        UserModel user3 = new UserModel();
        user3.id = 4;
        user3.name = "Amanda Chong";
        all.add(user3);

        UserModel user4 = new UserModel();
        user4.id = 5;
        user4.name = "Aaron Yang";
        all.add(user4);

        UserModel user5 = new UserModel();
        user5.id = 6;
        user5.name = "Avery Guo";
        all.add(user5);

        return all;
    }
}

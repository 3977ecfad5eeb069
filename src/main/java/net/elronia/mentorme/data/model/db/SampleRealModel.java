/*
 * Stores a Realm-persisted record with a local auto-incremented id, a server id and three text
 * timestamps. getNextID reads the highest stored db_id from the default Realm and adds one, and
 * nextID writes that value into this object. timestamp stamps creation and update with the same
 * current time, while updatedAt refreshes only the update time. The realmGet$ and realmSet$
 * accessors read and write the plain fields directly.
 */
package net.elronia.mentorme.data.model.db;

import com.google.gson.annotations.SerializedName;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.SampleRealModelRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SampleRealModel extends RealmObject implements SampleRealModelRealmProxyInterface {
    /**
     * Realm's max returns null when no SampleRealModel rows exist, so the first id is 1; with a
     * highest stored db_id of 7 the result is 8. The default instance is closed before returning,
     * since each getDefaultInstance call must be matched by a close.
     */
    public static int getNextID() {
        Realm realm = Realm.getDefaultInstance();
        Number currentID = realm.where(SampleRealModel.class).max("db_id");

        int nextID;
        if (currentID == null) {
            nextID = 1;
        } else {
            nextID = currentID.intValue() + 1;
        }

        realm.close();
        return nextID;
    }

    /**
     * Takes its value from getNextID, so the id is unique only with respect to rows already saved
     * at the moment it is called.
     */
    public void nextID() {
        realmSet$db_id(getNextID());
    }

    public int db_id; // LOCAL ID, AUTO-INCREMENTED

    @SerializedName("id")
    public int id; // SERVER ID

    /**
     * Each is written by timestamp or updatedAt in the yyyy-MM-dd HH:mm:ss pattern, so the values
     * sort correctly as plain text.
     */
    private String created_at;
    private String updated_at;
    private String deleted_at;

    public void timestamp() {
        // "HH" is the 24-hour clock, so 1 PM formats as 13 and 1 AM as 01.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // One formatted value feeds both fields, so created_at and updated_at match exactly on a
        // freshly stamped record.
        String now = simpleDateFormat.format(new Date());

        realmSet$created_at(now);
        realmSet$updated_at(now);
        realmSet$deleted_at("");
    }

    public void updatedAt() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String mysqlDateTime = simpleDateFormat.format(new Date());

        realmSet$updated_at(mysqlDateTime);
    }

    /**
     * Only an instance that is a Realm proxy gets its object context injected; a plain object
     * created with new skips this step.
     */
    public SampleRealModel() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String realmGet$created_at() {
        return this.created_at;
    }

    @Override
    public int realmGet$db_id() {
        return this.db_id;
    }

    @Override
    public String realmGet$deleted_at() {
        return this.deleted_at;
    }

    @Override
    public int realmGet$id() {
        return this.id;
    }

    @Override
    public String realmGet$updated_at() {
        return this.updated_at;
    }

    @Override
    public void realmSet$created_at(String created_at) {
        this.created_at = created_at;
    }

    @Override
    public void realmSet$db_id(int db_id) {
        this.db_id = db_id;
    }

    @Override
    public void realmSet$deleted_at(String deleted_at) {
        this.deleted_at = deleted_at;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$updated_at(String updated_at) {
        this.updated_at = updated_at;
    }
}

package io.realm;


/**
 * Accessor interface the Realm annotation processor generates for
 * net.elronia.mentorme.data.model.db.SampleRealModel, one getter/setter pair per persisted field.
 */
public interface SampleRealModelRealmProxyInterface {
    /**
     * Realm names these accessors after the persisted fields, so renaming a field in the model
     * changes its getter and setter here.
     */
    public int realmGet$db_id();
    public void realmSet$db_id(int value);
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$created_at();
    public void realmSet$created_at(String value);
    public String realmGet$updated_at();
    public void realmSet$updated_at(String value);
    public String realmGet$deleted_at();
    public void realmSet$deleted_at(String value);
}

/*
 * Carries one push-notification payload (texts, image, event, display type, a reference ID and a
 * unit ID) from the messaging service to the screens it opens. A Map or a Bundle constructor reads
 * the same string keys, and both parse "reference_id" into two ints. The Parcelable methods let
 * the object ride inside intent extras. The Parcel constructor and writeToParcel must handle the
 * fields in the same order.
 */
package net.elronia.mentorme.vendor.android.java.firebase;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Map;

import net.elronia.mentorme.vendor.android.java.Log;

public class FCMData implements Parcelable {
    public String title;
    public String body;
    public String type;
    public String image;
    /**
     * These "" defaults never survive construction, because every constructor assigns these fields
     * again, so they can be null when a key is absent.
     */
    public String event = "";
    public String displayType = "";
    /**
     * 0 whenever reference_id is missing, empty or the text "null".
     */
    public int referenceID;
    public int unit_id;

    public FCMData(Map<String, String> map) {
        title = map.get("title");
        body = map.get("body");
        type = map.get("type");
        image = map.get("thumbnail");
        event = map.get("event");
        displayType = map.get("display_type");
        // reference_id is either "<id>" or "<id>|<unit id>"
        String reference_id = map.get("reference_id");
        // An absent key becomes "", and "".split gives one empty element, so both ids become 0.
        // "42|7" gives 42 and 7; "42" gives 42 and 0; in "1|2|3" the third part is ignored.
        String [] ids = (reference_id == null ? "" : reference_id).split("\\|");
        Log.e("FCMData Map", "ids>>>" + ids);
        if (ids.length == 1) {
            // A part that is not a decimal int makes Integer.parseInt throw NumberFormatException
            // out of the constructor.
            referenceID = getIntFromObject(ids[0]);
            unit_id = 0;
        } else {
            referenceID = getIntFromObject(ids[0]);
            unit_id = getIntFromObject(ids[1]);
        }

        Log.e("FCMData Map", "referenceID>>>" + referenceID);
        Log.e("FCMData Map", "unit_id>>>" + unit_id);
    }

    /**
     * Mirrors the Map constructor key for key, parsing reference_id the same way.
     */
    public FCMData(Bundle bundle) {
        title = bundle.getString("title");
        body = bundle.getString("body");
        type = bundle.getString("type");
        image = bundle.getString("thumbnail");
        event = bundle.getString("event");
        displayType = bundle.getString("display_type");

        String reference_id = bundle.getString("reference_id");
        String [] ids = (reference_id == null ? "" : reference_id).split("\\|");
        Log.e("FCMData Map", "ids>>>" + ids);
        if (ids.length == 1) {
            referenceID = getIntFromObject(ids[0]);
            unit_id = 0;
        } else {
            referenceID = getIntFromObject(ids[0]);
            unit_id = getIntFromObject(ids[1]);
        }

        Log.e("FCMData Map", "referenceID>>>" + referenceID);
        Log.e("FCMData Map", "unit_id>>>" + unit_id);
    }

    private int getIntFromObject(Object object) {
        if (object == null) {
            return 0;
        }

        String object_string = (String) object;
        if (object_string.equals("") || object_string.equals("null")) {
            return 0;
        }

        return Integer.parseInt(object_string);
    }


    /**
     * Chosen by the constructors because the split parts are Strings; null, "" and "null" map to 0
     * instead of reaching parseInt.
     */
    private int getIntFromObject(String object) {
        if (object == null) {
            return 0;
        }

        if (object.equals("") || object.equals("null")) {
            return 0;
        }

        return Integer.parseInt(object);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; displayType comes last, after
     * the two ints.
     */
    protected FCMData(Parcel in) {
        title = in.readString();
        body = in.readString();
        type = in.readString();
        image = in.readString();
        event = in.readString();
        referenceID = in.readInt();
        unit_id = in.readInt();
        displayType = in.readString();
    }

    /**
     * Reordering these writes without changing the Parcel constructor the same way would hand
     * values to the wrong fields on reading back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(body);
        dest.writeString(type);
        dest.writeString(image);
        dest.writeString(event);
        dest.writeInt(referenceID);
        dest.writeInt(unit_id);
        dest.writeString(displayType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds FCMData when a Bundle holding it, such as the "fcm_data" extra, is read back.
     */
    public static final Creator<FCMData> CREATOR = new Creator<FCMData>() {
        @Override
        public FCMData createFromParcel(Parcel in) {
            return new FCMData(in);
        }

        @Override
        public FCMData[] newArray(int size) {
            return new FCMData[size];
        }
    };
}

package com.midator.evserviceinterface.aidl.data;

import android.os.Parcelable;
import android.util.Base64;

/**
 * Base of every parcelable sent between client and service, with the helpers they share.
 */
public abstract class EVParcelable implements Parcelable {

    /**
     * A null string is written as "", anything else trimmed.
     */
    protected static String trim2empty(String value) {
        return value == null ? "" : value.trim();
    }

    /**
     * Byte arrays travel as Base64 strings. null stays null.
     */
    protected static String data2string(byte[] data) {
        return data == null ? null : Base64.encodeToString(data, Base64.NO_WRAP);
    }

    protected static byte[] string2data(String value) {
        return value == null ? null : Base64.decode(value, Base64.NO_WRAP);
    }
}

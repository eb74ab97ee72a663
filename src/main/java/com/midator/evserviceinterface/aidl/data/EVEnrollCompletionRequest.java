/*
 * Carries the outcome of an enrollment across Binder: an enrollment result code, an abort code,
 * and two byte arrays. The codes travel as raw ints and are mapped to EVEnums values only when
 * getEnrollmentResult or getAbortResult is called. The byte arrays travel as strings through the
 * inherited data2string and string2data helpers rather than as raw bytes.
 */
package com.midator.evserviceinterface.aidl.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.midator.evserviceinterface.constants.EVEnums;

public class EVEnrollCompletionRequest extends EVParcelable {

    // Instance variables
    private int enrollmentResultCode;
    private int abortResultCode;
    private byte[] userKey;
    private byte[] publicKey;

    /**
     * Instantiates a new EVEnrollCompletionRequest object.
     */
    public EVEnrollCompletionRequest() {
        super();
    }

    /**
     * Instantiates and initializes a new EVEnrollCompletionRequest from a given parcel.
     */
    public EVEnrollCompletionRequest(Parcel parcel) {
        super();
        // The read order must mirror writeToParcel exactly: two ints, then userKey, then
        // publicKey.
        this.enrollmentResultCode = parcel.readInt();
        this.abortResultCode = parcel.readInt();
        this.userKey = string2data(parcel.readString());
        this.publicKey = string2data(parcel.readString());
    }

    public EVEnums.enroll_result getEnrollmentResult() {
        // The mapping runs on every call; the raw int is kept as received, so it stays available
        // through getEnrollmentResultCode whatever valueByCode returns for it.
        return EVEnums.enroll_result.valueByCode(getEnrollmentResultCode());
    }

    public int getEnrollmentResultCode() {
        return this.enrollmentResultCode;
    }

    public void setEnrollmentResultCode(int enrollmentResultCode) {
        this.enrollmentResultCode = enrollmentResultCode;
    }

    public EVEnums.abort_reason getAbortResult() {
        return EVEnums.abort_reason.valueByCode(getAbortResultCode());
    }

    public int getAbortResultCode() {
        return this.abortResultCode;
    }

    public void setAbortResultCode(int abortResultCode) {
        this.abortResultCode = abortResultCode;
    }

    public byte[] getUserKey() {
        // Returns the stored array itself, so any change the caller makes shows up in this object.
        return this.userKey;
    }

    public void setUserKey(byte[] userKey) {
        this.userKey = userKey;
    }

    public byte[] getPublicKey() {
        return this.publicKey;
    }

    public void setPublicKey(byte[] publicKey) {
        this.publicKey = publicKey;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.enrollmentResultCode);
        dest.writeInt(this.abortResultCode);
        // The byte arrays are sent as strings, not with writeByteArray, so the receiver must
        // decode them with string2data, as the parcel constructor does.
        dest.writeString(data2string(this.userKey));
        dest.writeString(data2string(this.publicKey));
    }

    public static final Parcelable.Creator<EVEnrollCompletionRequest> CREATOR = new Parcelable.Creator<EVEnrollCompletionRequest>() {
        @Override
        public EVEnrollCompletionRequest createFromParcel(Parcel in) {
            return new EVEnrollCompletionRequest(in);
        }

        @Override
        public EVEnrollCompletionRequest[] newArray(int size) {
            return new EVEnrollCompletionRequest[size];
        }
    };
}

/*
 * Carries an error message and an array of EVPermissionInfo Parcelables across Binder. The array
 * is written with writeTypedArray and rebuilt with createTypedArray using
 * EVPermissionInfo.CREATOR.
 */
package com.midator.evserviceinterface.aidl.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.midator.evserviceinterface.client.EVServiceException;
import com.midator.evserviceinterface.constants.EVPermissionInfo;

public class EVGetPermissionInfoResponse extends EVParcelable {

    // Class constants
    private final String TAG = EVGetPermissionInfoResponse.class.getName();


    // Instance variables
    private String errorMessage;
    private EVPermissionInfo[] permissionInfo;


    /**
     * Instantiates a new EVGetPermissionInfoResponse object.
     */
    public EVGetPermissionInfoResponse() {
        super();
    }

    /**
     * Instantiates a new EVGetPermissionInfoResponse object from the given parcel.
     */
    public EVGetPermissionInfoResponse(Parcel parcel) {
        super();
        this.errorMessage = parcel.readString();
        // createTypedArray returns null when the sender wrote a null array, so permissionInfo can
        // be null after unparceling, unlike the user id lists in the sibling responses.
        this.permissionInfo = parcel.createTypedArray(EVPermissionInfo.CREATOR);
    }


    public EVServiceException getError() {
        // The same blank rule applies as in the other responses: a whitespace-only message yields
        // null.
        return (this.errorMessage != null && this.errorMessage.trim().length() > 0) ?
            new EVServiceException(this.errorMessage) : null;
    }


    public String getErrorMessage() {
        return this.errorMessage;
    }


    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }


    public EVPermissionInfo[] getPermissionInfo() {
        // Returns the stored array itself, so element changes are shared with this object.
        return permissionInfo;
    }


    public void setPermissionInfo(EVPermissionInfo[] permissionInfo) {
        this.permissionInfo = permissionInfo;
    }

    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Unlike the other responses, the message is written as-is without trim2empty, so a null
        // message arrives as null.
        dest.writeString(this.errorMessage);
        // Each element is written with its own writeToParcel and flags 0, in the order the
        // constructor's createTypedArray reads them back.
        dest.writeTypedArray(permissionInfo, 0);
    }

    public static final Parcelable.Creator<EVGetPermissionInfoResponse> CREATOR = new Parcelable.Creator<EVGetPermissionInfoResponse>() {
        public EVGetPermissionInfoResponse createFromParcel(Parcel in) {
            return new EVGetPermissionInfoResponse(in);
        }

        public EVGetPermissionInfoResponse[] newArray(int size) {
            return new EVGetPermissionInfoResponse[size];
        }
    };
}

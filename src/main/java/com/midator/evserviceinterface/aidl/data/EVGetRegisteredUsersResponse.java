/*
 * Returns a list of registered user ids, or an error message, across Binder, using the same layout
 * as the enrolled-users response: a message string followed by a string list.
 */
package com.midator.evserviceinterface.aidl.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.midator.evserviceinterface.client.EVServiceException;

import java.util.ArrayList;
import java.util.List;

public class EVGetRegisteredUsersResponse extends EVParcelable {

    // Instance variables
    private String errorMessage;
    private List<String> userIds;


    /**
     * Instantiates a new EVGetRegisteredUsersResponse object.
     */
    public EVGetRegisteredUsersResponse() {
        super();
    }

    /**
     * Instantiates a new EVGetRegisteredUsersResponse object from the given parcel.
     */
    public EVGetRegisteredUsersResponse(Parcel parcel) {
        super();
        this.errorMessage = parcel.readString();
        this.userIds = new ArrayList<>();
        // readStringList fills an existing list, so one is created first; userIds is therefore
        // non-null after unparceling.
        parcel.readStringList(userIds);
    }

    public EVServiceException getError() {
        // A non-blank message gives an EVServiceException; a null, empty or whitespace-only
        // message gives null.
        return (this.errorMessage != null && this.errorMessage.trim().length() > 0) ? new EVServiceException(this.errorMessage) : null;
    }


    public String getErrorMessage() {
        return this.errorMessage;
    }


    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }


    public List<String> getUserIds() {
        // Returns the live list rather than a copy, so changes the caller makes also change this
        // object.
        return userIds;
    }


    public void setUserIds(List<String> userIds) {
        this.userIds = userIds;
    }


    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(trim2empty(this.errorMessage));
        // A null list is sent as empty, so the receiver sees an empty list instead of null.
        dest.writeStringList((userIds != null ? userIds : new ArrayList<>()));
    }

    public static final Parcelable.Creator<EVGetRegisteredUsersResponse> CREATOR = new Parcelable.Creator<EVGetRegisteredUsersResponse>() {
        @Override
        public EVGetRegisteredUsersResponse createFromParcel(Parcel in) {
            return new EVGetRegisteredUsersResponse(in);
        }

        @Override
        public EVGetRegisteredUsersResponse[] newArray(int size) {
            return new EVGetRegisteredUsersResponse[size];
        }
    };

}

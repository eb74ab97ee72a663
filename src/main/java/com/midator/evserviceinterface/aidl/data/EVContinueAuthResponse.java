/*
 * Carries only an optional error message back across Binder, as a single string; getError turns a
 * non-blank message into an EVServiceException and returns null otherwise.
 */
package com.midator.evserviceinterface.aidl.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.midator.evserviceinterface.client.EVServiceException;

public class EVContinueAuthResponse extends EVParcelable {
    // Instance variables
    private String errorMessage;

    /**
     * Instantiates a new EVContinueAuthResponse object.
     */
    public EVContinueAuthResponse() {
        super();
    }

    /**
     * Instantiates and initializes a new EVContinueAuthResponse from the given parcel.
     */
    public EVContinueAuthResponse(Parcel in) {
        super();
        this.errorMessage = in.readString();
    }

    public EVServiceException getError() {
        // A blank message counts as success: " " trims to length 0, so this returns null.
        return (this.errorMessage != null && this.errorMessage.trim().length() > 0) ? new EVServiceException(this.errorMessage) : null;
    }

    public String getErrorMessage() {
        return this.errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The message passes through the inherited trim2empty before writing, and the parcel
        // constructor reads it back as the single string.
        dest.writeString(trim2empty(this.errorMessage));
    }

    public static final Parcelable.Creator<EVContinueAuthResponse> CREATOR = new Parcelable.Creator<EVContinueAuthResponse>() {
        @Override
        public EVContinueAuthResponse createFromParcel(Parcel in) {
            return new EVContinueAuthResponse(in);
        }

        @Override
        public EVContinueAuthResponse[] newArray(int size) {
            return new EVContinueAuthResponse[size];
        }
    };
}

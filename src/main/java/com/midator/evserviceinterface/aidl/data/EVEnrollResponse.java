package com.midator.evserviceinterface.aidl.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.midator.evserviceinterface.client.EVServiceException;

/**
 * Result of an enrollment request: an error message and a busy flag.
 */
public class EVEnrollResponse extends EVParcelable {

    // Instance variables
    private String errorMessage;
    /**
     * Sent as int 1 or 0. The reader treats only 1 as true.
     */
    private boolean authBusy;


    /**
     * Instantiate a new EVEnrollResposne object.
     */
    public EVEnrollResponse() {
        super();
    }


    /**
     * Instnatiatse and initializes a new EVEnrollResponse object from the given parcel.
     */
    public EVEnrollResponse(Parcel parcel) {
        super();
        this.errorMessage = parcel.readString();
        this.authBusy = parcel.readInt() == 1;
    }


    /**
     * Returns an EVServiceException object representing the error, if any, that  happened during the enrollment request.
     */
    public EVServiceException getError() {
        return (this.errorMessage != null &&  this.errorMessage.trim().length() > 0) ?
            new EVServiceException(this.errorMessage) : null;
    }


    /**
     * Returns the error message.
     */
    public String getErrorMessage() {
        return this.errorMessage;
    }


    /**
     * Sets the error message.
     */
    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }


    public boolean getAuthBusy() {
        return authBusy;
    }


    /**
     * Takes no argument and can only set the flag. Nothing in this class clears it once it is set.
     */
    public void setAuthBusy() {
        this.authBusy = true;
    }


    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(trim2empty(this.errorMessage));
        // Written after the message. The reading constructor depends on that order.
        dest.writeInt(this.authBusy ? 1 : 0);
    }

    public static final Parcelable.Creator<EVEnrollResponse> CREATOR = new Parcelable.Creator<EVEnrollResponse>() {
        @Override
        public EVEnrollResponse createFromParcel(Parcel in) {
            return new EVEnrollResponse(in);
        }

        @Override
        public EVEnrollResponse[] newArray(int size) {
            return new EVEnrollResponse[size];
        }
    };
}

/*
 * Carries the reply to a registration request: an error message and an auth-busy flag.
 * writeToParcel writes them as a string and then an int, and the Parcel constructor, which CREATOR
 * calls for incoming parcels, reads them in that order.
 */
package com.midator.evserviceinterface.aidl.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.midator.evserviceinterface.client.EVServiceException;

public class EVRegisterResponse extends EVParcelable {

	private String errorMessage;
	/**
	 * Starts false; setAuthBusy can only raise it, and the class offers no way to clear it on an
	 * existing instance.
	 */
	private boolean authBusy;

	public EVRegisterResponse() {
	}

	public EVRegisterResponse(Parcel in) {
		errorMessage = in.readString();
		// Only 1 reads as true; 0 or any other int reads as false.
		authBusy = in.readInt() == 1;
	}

	public EVServiceException getError() {
		return errorMessage != null && errorMessage.trim().length() > 0 ? new EVServiceException(errorMessage) : null;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public boolean getAuthBusy() {
		return authBusy;
	}

	/**
	 * Takes no argument and always sets the flag to true.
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
		dest.writeString(trim2empty(errorMessage));
		dest.writeInt(authBusy ? 1 : 0);
	}
	public static final Parcelable.Creator<EVRegisterResponse> CREATOR = new Parcelable.Creator<EVRegisterResponse>() {
		@Override
		public EVRegisterResponse createFromParcel(Parcel source) {
			return new EVRegisterResponse(source);
		}

		@Override
		public EVRegisterResponse[] newArray(int size) {
			return new EVRegisterResponse[size];
		}
	};
}

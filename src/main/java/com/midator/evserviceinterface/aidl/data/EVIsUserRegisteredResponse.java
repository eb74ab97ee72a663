/*
 * Carries the reply to a registration check: an error message and a registered flag. writeToParcel
 * writes them as a string and then one byte, and the Parcel constructor reads them in that order.
 * CREATOR routes incoming parcels to that constructor, and getError lets callers test for failure
 * before reading the flag.
 */
package com.midator.evserviceinterface.aidl.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.midator.evserviceinterface.client.EVServiceException;

public class EVIsUserRegisteredResponse extends EVParcelable {

	private String errorMessage;
	/**
	 * Boxed and may be null before sending; once read from a Parcel it is true or false, never
	 * null.
	 */
	private Boolean registered;

	public EVIsUserRegisteredResponse() {
	}

	public EVIsUserRegisteredResponse(Parcel in) {
		errorMessage = in.readString();
		// A byte of 0 reads as false; 1 or any other nonzero byte reads as true.
		registered = in.readByte() != 0x0;	}

	public EVServiceException getError() {
		return errorMessage != null && errorMessage.trim().length() > 0 ? new EVServiceException(errorMessage) : null;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public Boolean getRegistered() {
		return registered;
	}

	public void setRegistered(Boolean registered) {
		this.registered = registered;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(trim2empty(errorMessage));
		// Null is written as 0, so a null flag arrives as false.
		dest.writeByte((byte) (Boolean.TRUE.equals(registered) ? 1 : 0));
	}
	public static final Parcelable.Creator<EVIsUserRegisteredResponse> CREATOR = new Parcelable.Creator<EVIsUserRegisteredResponse>() {
		@Override
		public EVIsUserRegisteredResponse createFromParcel(Parcel source) {
			return new EVIsUserRegisteredResponse(source);
		}

		@Override
		public EVIsUserRegisteredResponse[] newArray(int size) {
			return new EVIsUserRegisteredResponse[size];
		}
	};
}

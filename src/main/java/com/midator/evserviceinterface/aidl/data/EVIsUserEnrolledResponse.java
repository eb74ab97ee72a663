/*
 * Carries the reply to an enrollment check: an error message and an enrolled flag. writeToParcel
 * writes the message string and then one byte for the flag, and the Parcel constructor reads them
 * back in that order. CREATOR routes incoming parcels to that constructor.
 */
package com.midator.evserviceinterface.aidl.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.midator.evserviceinterface.client.EVServiceException;

public class EVIsUserEnrolledResponse extends EVParcelable {

	private String errorMessage;
	/**
	 * Boxed, so it can be null on the sending side, but after a round trip through a Parcel it is
	 * always true or false.
	 */
	private Boolean enrolled;

	public EVIsUserEnrolledResponse() {
	}

	public EVIsUserEnrolledResponse(Parcel in) {
		errorMessage = in.readString();
		// A byte of 0 reads as false; 1 or any other nonzero byte reads as true.
		enrolled = in.readByte() != 0x0;	}

	public EVServiceException getError() {
		return errorMessage != null && errorMessage.trim().length() > 0 ? new EVServiceException(errorMessage) : null;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public Boolean getEnrolled() {
		return enrolled;
	}

	public void setEnrolled(Boolean enrolled) {
		this.enrolled = enrolled;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(trim2empty(errorMessage));
		// Null and false both go out as 0, so the receiver sees an unset flag as false.
		dest.writeByte((byte) (Boolean.TRUE.equals(enrolled) ? 1 : 0));
	}
	public static final Parcelable.Creator<EVIsUserEnrolledResponse> CREATOR = new Parcelable.Creator<EVIsUserEnrolledResponse>() {
		@Override
		public EVIsUserEnrolledResponse createFromParcel(Parcel source) {
			return new EVIsUserEnrolledResponse(source);
		}

		@Override
		public EVIsUserEnrolledResponse[] newArray(int size) {
			return new EVIsUserEnrolledResponse[size];
		}
	};
}

/*
 * Carries the reply to a single-setting read across a Parcel: an error message and a string value.
 * writeToParcel writes them in that order, and the Parcel constructor reads them back in the same
 * order. CREATOR hands incoming parcels to that constructor. Callers check getError first; a
 * non-null result carries the error text.
 */
package com.midator.evserviceinterface.aidl.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.midator.evserviceinterface.client.EVServiceException;

public class EVGetSettingResponse extends EVParcelable {

	private String errorMessage;
	private String value;

	public EVGetSettingResponse() {
	}

	/**
	 * Reads fields in the order writeToParcel wrote them; swapping the two reads would put the
	 * value into errorMessage.
	 */
	public EVGetSettingResponse(Parcel in) {
		errorMessage = in.readString();
		value = in.readString();
	}

	/**
	 * Builds a new exception on each call, and only when the message has non-whitespace text: null
	 * and "  " both give null, while "timeout" gives an exception carrying "timeout".
	 */
	public EVServiceException getError() {
		return errorMessage != null && errorMessage.trim().length() > 0 ? new EVServiceException(errorMessage) : null;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order here is the wire format shared with the Parcel constructor.
		dest.writeString(trim2empty(errorMessage));
		dest.writeString(trim2empty(value));
	}
	public static final Parcelable.Creator<EVGetSettingResponse> CREATOR = new Parcelable.Creator<EVGetSettingResponse>() {
		@Override
		public EVGetSettingResponse createFromParcel(Parcel source) {
			return new EVGetSettingResponse(source);
		}

		@Override
		public EVGetSettingResponse[] newArray(int size) {
			return new EVGetSettingResponse[size];
		}
	};
}

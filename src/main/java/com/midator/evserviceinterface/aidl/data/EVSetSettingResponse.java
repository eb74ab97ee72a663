/*
 * Carries the reply to a single-setting write and holds only an error message. writeToParcel
 * writes it through trim2empty, the Parcel constructor reads it back, and CREATOR rebuilds
 * instances on the receiving side. getError turns non-blank text into an exception.
 */
package com.midator.evserviceinterface.aidl.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.midator.evserviceinterface.client.EVServiceException;

public class EVSetSettingResponse extends EVParcelable {

	private String errorMessage;

	public EVSetSettingResponse() {
	}

	public EVSetSettingResponse(Parcel in) {
		errorMessage = in.readString();
	}

	/**
	 * Trims before the length check, so "\t" counts as no error while " x " yields an exception.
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

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(trim2empty(errorMessage));
	}
	public static final Parcelable.Creator<EVSetSettingResponse> CREATOR = new Parcelable.Creator<EVSetSettingResponse>() {
		@Override
		public EVSetSettingResponse createFromParcel(Parcel source) {
			return new EVSetSettingResponse(source);
		}

		@Override
		public EVSetSettingResponse[] newArray(int size) {
			return new EVSetSettingResponse[size];
		}
	};
}

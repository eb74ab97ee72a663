/*
 * Carries the reply to a version query: an error message and a version string. writeToParcel
 * writes them in that order and the Parcel constructor reads them in that order, with CREATOR
 * rebuilding instances on the receiving side. getError turns a non-blank message into an exception
 * so callers can check for failure before reading the version.
 */
package com.midator.evserviceinterface.aidl.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.midator.evserviceinterface.client.EVServiceException;

public class EVGetVersionResponse extends EVParcelable {

	private String errorMessage;

	private String version;

	public EVGetVersionResponse() {
	}

	/**
	 * Field order must match writeToParcel: message first, then version.
	 */
	public EVGetVersionResponse(Parcel in) {
		errorMessage = in.readString();
		version = in.readString();
	}

	/**
	 * A null or whitespace-only message gives null; otherwise a new exception is created on every
	 * call.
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

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	@Override
	public int describeContents() {
		return 0;
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(trim2empty(errorMessage));
		dest.writeString(trim2empty(version));
	}
	public static final Parcelable.Creator<EVGetVersionResponse> CREATOR = new Parcelable.Creator<EVGetVersionResponse>() {
		@Override
		public EVGetVersionResponse createFromParcel(Parcel source) {
			return new EVGetVersionResponse(source);
		}

		@Override
		public EVGetVersionResponse[] newArray(int size) {
			return new EVGetVersionResponse[size];
		}
	};
}

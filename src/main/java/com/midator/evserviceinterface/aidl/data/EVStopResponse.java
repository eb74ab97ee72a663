/*
 * Carries the outcome of a stop call across a Parcel as a single optional error string, and turns
 * a non-blank string into an EVServiceException for callers.
 */
package com.midator.evserviceinterface.aidl.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.midator.evserviceinterface.client.EVServiceException;

public class EVStopResponse extends EVParcelable {
	private String errorMessage;

	//
	// constructors
	//

	public EVStopResponse() { }

	//
	// parcelable implementation
	//

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// Must stay in step with the Parcel constructor below: one string is written here and one
		// string is read there.
		out.writeString(trim2empty(errorMessage));
	}

	public EVStopResponse(Parcel in) {
		errorMessage = in.readString();
	}

	public static final Parcelable.Creator<EVStopResponse> CREATOR = new Parcelable.Creator<EVStopResponse>() {
		public EVStopResponse createFromParcel(Parcel in) {
			return new EVStopResponse(in);
		}

		public EVStopResponse[] newArray(int size) {
			return new EVStopResponse[size];
		}
	};

	//
	// accessors
	//

	public EVServiceException getError() {
		// A null, empty or whitespace-only message means success and yields null; each call builds
		// a new exception object.
		return (errorMessage != null && errorMessage.trim().length() > 0
				? new EVServiceException(errorMessage) : null);
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}
}

/*
 * Response to a single-user unregister call: one optional error message travels through a Parcel,
 * and getError turns it into an EVServiceException when it holds any non-blank text.
 */
package com.midator.evserviceinterface.aidl.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.midator.evserviceinterface.client.EVServiceException;

public class EVUnregisterUserResponse extends EVParcelable {
	private String errorMessage;

	//
	// constructors
	//

	public EVUnregisterUserResponse() { }

	//
	// parcelable implementation
	//

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// Written through trim2empty; the constructor below must read the same single string to
		// keep the Parcel layout aligned.
		out.writeString(trim2empty(errorMessage));
	}

	public EVUnregisterUserResponse(Parcel in) {
		errorMessage = in.readString();
	}

	public static final Parcelable.Creator<EVUnregisterUserResponse> CREATOR
			= new Parcelable.Creator<EVUnregisterUserResponse>() {
		public EVUnregisterUserResponse createFromParcel(Parcel in) {
			return new EVUnregisterUserResponse(in);
		}

		public EVUnregisterUserResponse[] newArray(int size) {
			return new EVUnregisterUserResponse[size];
		}
	};

	//
	// accessors
	//

	public EVServiceException getError() {
		// Returns null for a null or blank message, so callers detect failure by testing the
		// result against null.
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

/*
 * Response to unregistering every user, sent through a Parcel as one error string; a non-blank
 * string reaches callers as an EVServiceException, and anything else is treated as success.
 */
package com.midator.evserviceinterface.aidl.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.midator.evserviceinterface.client.EVServiceException;

public class EVUnregisterAllUsersResponse extends EVParcelable {
	private String errorMessage;

	//
	// constructors
	//

	public EVUnregisterAllUsersResponse() { }

	//
	// parcelable implementation
	//

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// The message goes through trim2empty before writing; the Parcel constructor reads back
		// this same single string.
		out.writeString(trim2empty(errorMessage));
	}

	public EVUnregisterAllUsersResponse(Parcel in) {
		errorMessage = in.readString();
	}

	public static final Parcelable.Creator<EVUnregisterAllUsersResponse> CREATOR
			= new Parcelable.Creator<EVUnregisterAllUsersResponse>() {
		public EVUnregisterAllUsersResponse createFromParcel(Parcel in) {
			return new EVUnregisterAllUsersResponse(in);
		}

		public EVUnregisterAllUsersResponse[] newArray(int size) {
			return new EVUnregisterAllUsersResponse[size];
		}
	};

	//
	// accessors
	//

	public EVServiceException getError() {
		// Whitespace-only text counts as no error, so a message of "  " returns null just as null
		// does.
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

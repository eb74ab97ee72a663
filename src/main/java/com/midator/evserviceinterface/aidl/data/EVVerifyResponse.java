/*
 * Verification response sent through a Parcel: an optional error message plus an authBusy flag,
 * with getError turning non-blank text into an EVServiceException.
 */
package com.midator.evserviceinterface.aidl.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.midator.evserviceinterface.client.EVServiceException;

public class EVVerifyResponse extends EVParcelable {
	private String errorMessage;
	private boolean authBusy;

	//
	// constructors
	//

	public EVVerifyResponse() { }

	//
	// parcelable implementation
	//

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(trim2empty(errorMessage));
		// The boolean is sent as 1 or 0; the reader treats only 1 as true, so any other int reads
		// back as false.
		out.writeInt(authBusy ? 1 : 0);
	}

	public EVVerifyResponse(Parcel in) {
		errorMessage = in.readString();
		authBusy = in.readInt() == 1;
	}

	public static final Parcelable.Creator<EVVerifyResponse> CREATOR = new Parcelable.Creator<EVVerifyResponse>() {
		public EVVerifyResponse createFromParcel(Parcel in) {
			return new EVVerifyResponse(in);
		}

		public EVVerifyResponse[] newArray(int size) {
			return new EVVerifyResponse[size];
		}
	};

	//
	// accessors
	//

	public EVServiceException getError() {
		// A null or blank message yields null; otherwise a new exception is built on each call.
		return (errorMessage != null && errorMessage.trim().length() > 0
				? new EVServiceException(errorMessage) : null);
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
	 * Takes no argument and only sets the flag to true; a new instance starts with it false.
	 */
	public void setAuthBusy() {
		this.authBusy = true;
	}
}

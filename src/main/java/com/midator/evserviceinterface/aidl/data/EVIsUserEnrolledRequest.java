/*
 * Carries the user id for an enrollment check across a Parcel. writeToParcel writes the single
 * string through trim2empty, and the Parcel constructor, reached through CREATOR, reads it back.
 */
package com.midator.evserviceinterface.aidl.data;

import android.os.Parcel;
import android.os.Parcelable;

public class EVIsUserEnrolledRequest extends EVParcelable {

	private String userId;

	public EVIsUserEnrolledRequest() {
	}

	/**
	 * Reads the one string writeToParcel produced; any field added later must be written and read
	 * in the same position.
	 */
	public EVIsUserEnrolledRequest(Parcel in) {
		userId = in.readString();
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(trim2empty(userId));
	}
	public static final Parcelable.Creator<EVIsUserEnrolledRequest> CREATOR = new Parcelable.Creator<EVIsUserEnrolledRequest>() {
		@Override
		public EVIsUserEnrolledRequest createFromParcel(Parcel source) {
			return new EVIsUserEnrolledRequest(source);
		}

		@Override
		public EVIsUserEnrolledRequest[] newArray(int size) {
			return new EVIsUserEnrolledRequest[size];
		}
	};
}

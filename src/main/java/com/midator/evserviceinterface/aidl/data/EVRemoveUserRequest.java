/*
 * Carries the id of the user to remove as one Parcel string. writeToParcel writes it through
 * trim2empty, and the Parcel constructor that CREATOR calls reads it back.
 */
package com.midator.evserviceinterface.aidl.data;

import android.os.Parcel;
import android.os.Parcelable;

public class EVRemoveUserRequest extends EVParcelable {

	private String userId;

	public EVRemoveUserRequest() {
	}

	/**
	 * Must read exactly what writeToParcel wrote; a field added on one side needs the matching
	 * read or write on the other.
	 */
	public EVRemoveUserRequest(Parcel in) {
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
	public static final Parcelable.Creator<EVRemoveUserRequest> CREATOR = new Parcelable.Creator<EVRemoveUserRequest>() {
		@Override
		public EVRemoveUserRequest createFromParcel(Parcel source) {
			return new EVRemoveUserRequest(source);
		}

		@Override
		public EVRemoveUserRequest[] newArray(int size) {
			return new EVRemoveUserRequest[size];
		}
	};
}

/*
 * Carries the user id for a registration check across a Parcel as one string. writeToParcel passes
 * it through trim2empty, and the Parcel constructor, used by CREATOR, reads it back.
 */
package com.midator.evserviceinterface.aidl.data;

import android.os.Parcel;
import android.os.Parcelable;

public class EVIsUserRegisteredRequest extends EVParcelable {

	private String userId;

	public EVIsUserRegisteredRequest() {
	}

	/**
	 * Reads the single string in the same position writeToParcel wrote it; new fields must keep
	 * both sides in step.
	 */
	public EVIsUserRegisteredRequest(Parcel in) {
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
	public static final Parcelable.Creator<EVIsUserRegisteredRequest> CREATOR = new Parcelable.Creator<EVIsUserRegisteredRequest>() {
		@Override
		public EVIsUserRegisteredRequest createFromParcel(Parcel source) {
			return new EVIsUserRegisteredRequest(source);
		}

		@Override
		public EVIsUserRegisteredRequest[] newArray(int size) {
			return new EVIsUserRegisteredRequest[size];
		}
	};
}

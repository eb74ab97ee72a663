package com.midator.evserviceinterface.aidl.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Request to enroll a user, binding the application's user key to the enrollment. After the
 * license certificate the parcel holds the user id, then the userKey as a string.
 */
public class EVEnrollRequest extends EVLicensedRequest {

	private String userId;
	private byte[] userKey;

	public EVEnrollRequest() {
	}

	public EVEnrollRequest(Parcel in) {
		super(in);
		userId = in.readString();
		userKey = string2data(in.readString());
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public byte[] getUserKey() {
		return userKey;
	}

	public void setUserKey(byte[] userKey) {
		this.userKey = userKey;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(trim2empty(userId));
		dest.writeString(data2string(userKey));
	}
	public static final Parcelable.Creator<EVEnrollRequest> CREATOR = new Parcelable.Creator<EVEnrollRequest>() {
		@Override
		public EVEnrollRequest createFromParcel(Parcel source) {
			return new EVEnrollRequest(source);
		}

		@Override
		public EVEnrollRequest[] newArray(int size) {
			return new EVEnrollRequest[size];
		}
	};
}

package com.midator.evserviceinterface.aidl.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Request to register a user, binding the application's user key to the registration. After the
 * license certificate the parcel holds the user id, then the userKey as a string.
 */
public class EVRegisterRequest extends EVLicensedRequest {

	private String userId;
	private byte[] userKey;

	public EVRegisterRequest() {
	}

	public EVRegisterRequest(Parcel in) {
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
	public static final Parcelable.Creator<EVRegisterRequest> CREATOR = new Parcelable.Creator<EVRegisterRequest>() {
		@Override
		public EVRegisterRequest createFromParcel(Parcel source) {
			return new EVRegisterRequest(source);
		}

		@Override
		public EVRegisterRequest[] newArray(int size) {
			return new EVRegisterRequest[size];
		}
	};
}

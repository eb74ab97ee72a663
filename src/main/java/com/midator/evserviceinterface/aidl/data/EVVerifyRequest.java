package com.midator.evserviceinterface.aidl.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Request to verify a user; the completion returns the nonce signed. After the license certificate
 * the parcel holds the user id, then the nonce as a string.
 */
public class EVVerifyRequest extends EVLicensedRequest {

	private String userId;
	private byte[] nonce;

	public EVVerifyRequest() {
	}

	public EVVerifyRequest(Parcel in) {
		super(in);
		userId = in.readString();
		nonce = string2data(in.readString());
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public byte[] getNonce() {
		return nonce;
	}

	public void setNonce(byte[] nonce) {
		this.nonce = nonce;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(trim2empty(userId));
		dest.writeString(data2string(nonce));
	}
	public static final Parcelable.Creator<EVVerifyRequest> CREATOR = new Parcelable.Creator<EVVerifyRequest>() {
		@Override
		public EVVerifyRequest createFromParcel(Parcel source) {
			return new EVVerifyRequest(source);
		}

		@Override
		public EVVerifyRequest[] newArray(int size) {
			return new EVVerifyRequest[size];
		}
	};
}

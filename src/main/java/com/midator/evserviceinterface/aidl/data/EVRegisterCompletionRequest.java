/*
 * Carries the outcome of a registration step: two integer result codes and two byte arrays.
 * writeToParcel writes the codes as ints and each array as a string made by data2string. The
 * Parcel constructor reads the same four items in the same order, turning the strings back with
 * string2data. getVerificationResult and getAbortResult map the stored codes to EVEnums values
 * through valueByCode, so the raw codes are what travels across the Parcel.
 */
package com.midator.evserviceinterface.aidl.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.midator.evserviceinterface.constants.EVEnums;

public class EVRegisterCompletionRequest extends EVParcelable {

	/**
	 * Raw code kept as an int so it crosses the Parcel as-is; getVerificationResult derives the
	 * enum from it on each call.
	 */
	private int verificationResultCode;
	private int abortResultCode;
	private byte[] userKey;
	private byte[] publicKey;

	public EVRegisterCompletionRequest() {
	}

	/**
	 * Reads the two ints first, then the two encoded strings; reordering either side shifts every
	 * field after the change.
	 */
	public EVRegisterCompletionRequest(Parcel in) {
		verificationResultCode = in.readInt();
		abortResultCode = in.readInt();
		userKey = string2data(in.readString());
		publicKey = string2data(in.readString());
	}

	public EVEnums.verify_result getVerificationResult() {
		return EVEnums.verify_result.valueByCode(getVerificationResultCode());
	}

	public int getVerificationResultCode() {
		return verificationResultCode;
	}

	public void setVerificationResultCode(int verificationResultCode) {
		this.verificationResultCode = verificationResultCode;
	}

	/**
	 * The lookup runs on every call, from the stored abortResultCode.
	 */
	public EVEnums.abort_reason getAbortResult() {
		return EVEnums.abort_reason.valueByCode(getAbortResultCode());
	}

	public int getAbortResultCode() {
		return abortResultCode;
	}

	public void setAbortResultCode(int abortResultCode) {
		this.abortResultCode = abortResultCode;
	}

	/**
	 * Returns the stored array itself, so changes by the caller alter this request.
	 */
	public byte[] getUserKey() {
		return userKey;
	}

	public void setUserKey(byte[] userKey) {
		this.userKey = userKey;
	}

	public byte[] getPublicKey() {
		return publicKey;
	}

	public void setPublicKey(byte[] publicKey) {
		this.publicKey = publicKey;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(verificationResultCode);
		dest.writeInt(abortResultCode);
		// Each array goes out as one string; the receiver relies on string2data reversing
		// data2string.
		dest.writeString(data2string(userKey));
		dest.writeString(data2string(publicKey));
	}
	public static final Parcelable.Creator<EVRegisterCompletionRequest> CREATOR = new Parcelable.Creator<EVRegisterCompletionRequest>() {
		@Override
		public EVRegisterCompletionRequest createFromParcel(Parcel source) {
			return new EVRegisterCompletionRequest(source);
		}

		@Override
		public EVRegisterCompletionRequest[] newArray(int size) {
			return new EVRegisterCompletionRequest[size];
		}
	};
}

/*
 * Carries a verification completion across a Parcel: two integer result codes plus two byte
 * arrays, the user key and the signed nonce. The codes are stored raw and mapped to EVEnums values
 * only when the typed getters are called. The byte arrays are turned into strings with data2string
 * for writing and back with string2data when read.
 */
package com.midator.evserviceinterface.aidl.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.midator.evserviceinterface.constants.EVEnums;

public class EVVerifyCompletionRequest extends EVParcelable {
	/**
	 * Raw codes are kept as ints, so any value survives parcelling; the typed getters map them on
	 * demand.
	 */
	private int verificationResultCode;
	private int abortResultCode;

	private byte[] userKey;
	private byte[] signedNonce;

	//
	// constructors
	//

	public EVVerifyCompletionRequest() { }

	//
	// parcelable implementation
	//

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// The order is the two ints first, then the two strings; the Parcel constructor reads in
		// exactly this order, and a mismatch would shift every later field.
		out.writeInt(verificationResultCode);
		out.writeInt(abortResultCode);

		out.writeString(data2string(userKey));
		out.writeString(data2string(signedNonce));
	}

	public EVVerifyCompletionRequest(Parcel in) {
		verificationResultCode = in.readInt();
		abortResultCode = in.readInt();

		userKey = string2data(in.readString());
		signedNonce = string2data(in.readString());
	}

	public static final Parcelable.Creator<EVVerifyCompletionRequest> CREATOR
			= new Parcelable.Creator<EVVerifyCompletionRequest>() {
		public EVVerifyCompletionRequest createFromParcel(Parcel in) {
			return new EVVerifyCompletionRequest(in);
		}

		public EVVerifyCompletionRequest[] newArray(int size) {
			return new EVVerifyCompletionRequest[size];
		}
	};

	//
	// accessors
	//

	public EVEnums.verify_result getVerificationResult() {
		// Looks the stored code up through valueByCode on each call rather than caching the enum.
		return EVEnums.verify_result.valueByCode(getVerificationResultCode());
	}

	public int getVerificationResultCode() {
		return verificationResultCode;
	}

	public void setVerificationResultCode(int verificationResultCode) {
		this.verificationResultCode = verificationResultCode;
	}

	public EVEnums.abort_reason getAbortResult() {
		return EVEnums.abort_reason.valueByCode(getAbortResultCode());
	}

	public int getAbortResultCode() {
		return abortResultCode;
	}

	public void setAbortResultCode(int abortResultCode) {
		this.abortResultCode = abortResultCode;
	}

	public byte[] getUserKey() {
		return userKey;
	}

	public void setUserKey(byte[] userKey) {
		this.userKey = userKey;
	}

	public byte[] getSignedNonce() {
		return signedNonce;
	}

	public void setSignedNonce(byte[] signedNonce) {
		this.signedNonce = signedNonce;
	}
}

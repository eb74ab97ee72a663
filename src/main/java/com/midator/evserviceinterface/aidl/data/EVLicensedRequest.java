/*
 * Holds a license certificate string, which writeToParcel sends as one string through trim2empty
 * and the Parcel constructor reads back. Setting and writing each log a debug line under the tag
 * EVLicensedRequest.
 */
package com.midator.evserviceinterface.aidl.data;

import android.os.Parcel;
import android.util.Log;

public class EVLicensedRequest extends EVParcelable {

	private String licenseCertificate;

	public EVLicensedRequest(Parcel in) {
		licenseCertificate = in.readString();
	}

	public EVLicensedRequest() {
	}

	public String getLicenseCertificate() {
		return licenseCertificate;
	}

	public void setLicenseCertificate(String licenseCertificate) {
		// Logs only the event, not the certificate text.
		Log.d("EVLicensedRequest", "Writing License");
		this.licenseCertificate = licenseCertificate;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		Log.d("EVLicensedRequest", "Writing License to parcel");
		dest.writeString(trim2empty(licenseCertificate));
	}
}

/*
 * Carries the name of one setting across a Parcel between client and service. The Parcel
 * constructor, reached through CREATOR, reads back the single string that writeToParcel writes.
 */
package com.midator.evserviceinterface.aidl.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Request naming the setting to read. The parcel holds only the name.
 */
public class EVGetSettingRequest extends EVParcelable {

	private String name;

	public EVGetSettingRequest() {
	}

	public EVGetSettingRequest(Parcel in) {
		// Arrives trimmed and never null, because writeToParcel sends trim2empty(name): a null
		// name shows up as "" and " volume " shows up as "volume".
		name = in.readString();
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(trim2empty(name));
	}
	public static final Parcelable.Creator<EVGetSettingRequest> CREATOR = new Parcelable.Creator<EVGetSettingRequest>() {
		@Override
		public EVGetSettingRequest createFromParcel(Parcel source) {
			return new EVGetSettingRequest(source);
		}

		@Override
		public EVGetSettingRequest[] newArray(int size) {
			return new EVGetSettingRequest[size];
		}
	};
}

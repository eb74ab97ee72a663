/*
 * Carries a setting's name and value as two strings in a Parcel. The Parcel constructor, called
 * through CREATOR, must read them in the same order that writeToParcel writes them.
 */
package com.midator.evserviceinterface.aidl.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Request carrying a setting's name, then its value.
 */
public class EVSetSettingRequest extends EVParcelable {

	private String name;
	private String value;

	public EVSetSettingRequest() {
	}

	public EVSetSettingRequest(Parcel in) {
		// This order must match writeToParcel, since reading value first would swap the two
		// strings.
		name = in.readString();
		value = in.readString();
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Unlike value, the name is normalized: null becomes "" and surrounding spaces are
		// stripped.
		dest.writeString(trim2empty(name));
		// Written as is, so a null value arrives as null.
		dest.writeString(value);
	}
	public static final Parcelable.Creator<EVSetSettingRequest> CREATOR = new Parcelable.Creator<EVSetSettingRequest>() {
		@Override
		public EVSetSettingRequest createFromParcel(Parcel source) {
			return new EVSetSettingRequest(source);
		}

		@Override
		public EVSetSettingRequest[] newArray(int size) {
			return new EVSetSettingRequest[size];
		}
	};
}

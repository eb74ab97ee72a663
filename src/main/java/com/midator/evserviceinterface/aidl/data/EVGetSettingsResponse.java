/*
 * Carries the reply to an all-settings read: an error message plus a Bundle of string entries.
 * Callers fill it through setSettings from a Map, which copies entries into a new Bundle, and read
 * it through getSettings, which copies the Bundle into a sorted TreeMap. writeToParcel and the
 * Parcel constructor move the string and then the Bundle, in that order. CREATOR hands incoming
 * parcels to the constructor.
 */
package com.midator.evserviceinterface.aidl.data;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.midator.evserviceinterface.client.EVServiceException;

import java.util.Map;
import java.util.TreeMap;

public class EVGetSettingsResponse extends EVParcelable {

	private String errorMessage;
	/**
	 * Null only when the default constructor ran and setSettings was never called; getSettings and
	 * writeToParcel both handle that case.
	 */
	private Bundle settings;

	public EVGetSettingsResponse() {
	}

	public EVGetSettingsResponse(Parcel in) {
		errorMessage = in.readString();
		settings = in.readBundle();
	}

	public EVServiceException getError() {
		return errorMessage != null && errorMessage.trim().length() > 0 ? new EVServiceException(errorMessage) : null;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	/**
	 * Returns a fresh map on each call, so changes to it never reach the Bundle. Keys come out in
	 * natural String order, so "b", "a" gives a, b. With no Bundle the map is empty.
	 */
	public Map<String, String> getSettings() {
		Map<String, String> result = new TreeMap<>();
		if (this.settings != null) {
			for (String key : this.settings.keySet()) {
				result.put(key, this.settings.getString(key));
			}
		}
		return result;
	}

	/**
	 * A null map stores an empty Bundle rather than null. Entries are copied one by one, so later
	 * changes to the caller's map are not seen.
	 */
	public void setSettings(Map<String, String> settings) {
		Bundle data = new Bundle();
		if (settings != null) {
			for (Map.Entry<String, String> entry : settings.entrySet()) {
				data.putString(entry.getKey(), entry.getValue());
			}
		}
		this.settings = data;
	}

	@Override
	public int describeContents() {
		return 0;
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(trim2empty(errorMessage));
		// Writes an empty Bundle in place of null, so the receiving side reads an empty Bundle
		// instead of null.
		dest.writeBundle(settings != null ? settings : new Bundle());
	}
	public static final Parcelable.Creator<EVGetSettingsResponse> CREATOR = new Parcelable.Creator<EVGetSettingsResponse>() {
		@Override
		public EVGetSettingsResponse createFromParcel(Parcel source) {
			return new EVGetSettingsResponse(source);
		}

		@Override
		public EVGetSettingsResponse[] newArray(int size) {
			return new EVGetSettingsResponse[size];
		}
	};
}

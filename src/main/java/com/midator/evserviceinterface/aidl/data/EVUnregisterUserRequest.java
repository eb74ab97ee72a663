/*
 * Request naming the one user to unregister, moved across a Parcel as a single string that holds
 * the user id.
 */
package com.midator.evserviceinterface.aidl.data;

import android.os.Parcel;
import android.os.Parcelable;

public class EVUnregisterUserRequest extends EVParcelable {
	private String userId;

	//
	// constructors
	//

	public EVUnregisterUserRequest() { }

	//
	// parcelable implementation
	//

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// This is the only field written, and the Parcel constructor reads exactly one string in
		// the same slot, so adding a field means changing both in the same order.
		out.writeString(trim2empty(userId));
	}

	public EVUnregisterUserRequest(Parcel in) {
		userId = in.readString();
	}

	public static final Parcelable.Creator<EVUnregisterUserRequest> CREATOR
			= new Parcelable.Creator<EVUnregisterUserRequest>() {
		public EVUnregisterUserRequest createFromParcel(Parcel in) {
			return new EVUnregisterUserRequest(in);
		}

		public EVUnregisterUserRequest[] newArray(int size) {
			return new EVUnregisterUserRequest[size];
		}
	};

	//
	// accessors
	//

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}

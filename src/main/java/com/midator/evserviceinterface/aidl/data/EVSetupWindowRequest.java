/*
 * Carries four ints across a Parcel as raw values and uses none of the string or Base64 helpers
 * from EVParcelable. The Parcel constructor reads them back in the same order that writeToParcel
 * writes them.
 */
package com.midator.evserviceinterface.aidl.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Request placing the video preview window: x, y, width and height in pixels, in that order.
 */
public class EVSetupWindowRequest extends EVParcelable {

	private int x;
	private int y;
	private int width;
	private int height;

	public EVSetupWindowRequest() {
	}

	public EVSetupWindowRequest(Parcel in) {
		// Neither side checks ranges, so negative or zero sizes pass through unchanged. A request
		// built with the no-arg constructor and no setters sends 0, 0, 0, 0.
		x = in.readInt();
		y = in.readInt();
		width = in.readInt();
		height = in.readInt();
	}

	public int getX() {
		return x;
	}

	public void setX(int x) {
		this.x = x;
	}

	public int getY() {
		return y;
	}

	public void setY(int y) {
		this.y = y;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// With x=10, y=20, width=640 and height=480, the parcel holds 10, 20, 640, 480, and the
		// constructor reads these back field by field.
		dest.writeInt(x);
		dest.writeInt(y);
		dest.writeInt(width);
		dest.writeInt(height);
	}
	public static final Parcelable.Creator<EVSetupWindowRequest> CREATOR = new Parcelable.Creator<EVSetupWindowRequest>() {
		@Override
		public EVSetupWindowRequest createFromParcel(Parcel source) {
			return new EVSetupWindowRequest(source);
		}

		@Override
		public EVSetupWindowRequest[] newArray(int size) {
			return new EVSetupWindowRequest[size];
		}
	};
}

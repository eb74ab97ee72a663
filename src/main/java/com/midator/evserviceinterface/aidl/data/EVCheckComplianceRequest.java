/*
 * Carries a license certificate string and a user id across Binder as a Parcelable, written and
 * read as two strings in a fixed order.
 */
package com.midator.evserviceinterface.aidl.data;

import android.os.Parcel;
import android.os.Parcelable;

public class EVCheckComplianceRequest extends EVParcelable {

    // Instance variables
    private String licenseCertificate;
    private String userId;

    /**
     * Instantiates a new EVCheckComplianceRequest object.
     */
    public EVCheckComplianceRequest() {
        super();
    }

    /**
     * Instantiates and initializes a new EVCheckComplianceRequest object from the given parcel.
     */
    public EVCheckComplianceRequest(Parcel parcel) {
        super();
        // The read order must mirror writeToParcel: certificate first, then user id.
        this.licenseCertificate = parcel.readString();
        this.userId = parcel.readString();
    }

    public String getLicenseCertificate() {
        return licenseCertificate;
    }

    public void setLicenseCertificate(String licenseCertificate) {
        this.licenseCertificate = licenseCertificate;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Both fields pass through the inherited trim2empty before writing, while the parcel
        // constructor reads them back with no matching step.
        dest.writeString(trim2empty(this.licenseCertificate));
        dest.writeString(trim2empty(this.userId));
    }

    public static final Parcelable.Creator<EVCheckComplianceRequest> CREATOR = new Parcelable.Creator<EVCheckComplianceRequest>() {
        @Override
        public EVCheckComplianceRequest createFromParcel(Parcel in) {
            return new EVCheckComplianceRequest(in);
        }

        @Override
        public EVCheckComplianceRequest[] newArray(int size) {
            return new EVCheckComplianceRequest[size];
        }
    };
}

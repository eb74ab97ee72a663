package com.midator.evserviceinterface.constants;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.midator.evserviceinterface.aidl.data.EVParcelable;

/**
 * This class contains MidaTor SDK permission information:
 * permission - a permission name as string, e.g. "android.permission.CAMERA"
 * required   - REQUIRED if required for SDK to work, OPTIONAL otherwise
 * granted    - what is the status of the permission
 * rationale  - why is this permission requested, if given
 **/

public class EVPermissionInfo extends EVParcelable {

    private final String TAG = EVPermissionInfo.class.getName();
    public enum Required {REQUIRED, OPTIONAL}
    public enum Approval {GRANTED, DENIED, REVOKED, UNKNOWN}

    public final String permission;
    public final Required required;
    public final Approval granted;
    public final String rationale;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here must match the read order in createFromParcel. required and granted are
     * sent by name and must be non-null, or name() throws.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(permission);
        dest.writeString(required.name());
        dest.writeString(granted.name());
        dest.writeString(rationale);
    }

    public EVPermissionInfo(String permission, Required required, Approval granted, String rationale) {
        // This runs for every instance, including each one rebuilt from a parcel.
        Log.d(TAG, "Creating Permission info: "+permission+" "+required+" "+granted);
        this.permission = permission;
        this.required = required;
        this.granted = granted;
        this.rationale = rationale;
    }

    public static final Parcelable.Creator<EVPermissionInfo> CREATOR = new Parcelable.Creator<EVPermissionInfo>() {
        public EVPermissionInfo createFromParcel(Parcel source) {
            String sPerm = source.readString();
            // valueOf throws IllegalArgumentException for a name this enum lacks. Renaming a
            // constant therefore changes what goes over the parcel.
            Required reqd  = Required.valueOf(source.readString());
            Approval grntd = Approval.valueOf(source.readString());
            String sRatnl= source.readString();

            return new EVPermissionInfo(sPerm, reqd, grntd, sRatnl);
        }

        public EVPermissionInfo[] newArray(int size) {
            return new EVPermissionInfo[size];
        }
    };
}

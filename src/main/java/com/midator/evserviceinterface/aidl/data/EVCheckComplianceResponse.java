/*
 * Carries a compliance check result across Binder: an error message, a compliant flag, and a
 * Bundle that maps error codes to descriptions. setEVErrors flattens a set of EVError values into
 * that Bundle, keyed by each code as a decimal string. populateEVErrors turns the received Bundle
 * back into EVError values inside a set the caller supplies. getError wraps a non-blank message in
 * an EVServiceException.
 */
package com.midator.evserviceinterface.aidl.data;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.midator.evserviceinterface.client.EVServiceException;
import com.midator.evserviceinterface.constants.EVError;

import java.util.Set;

public class EVCheckComplianceResponse extends EVParcelable {
    // Instance variables
    private String errorMessage;
    private Boolean compliant;
    private Bundle evErrors;

    /**
     * Instantiates a new EVCheckComplianceResponse object.
     */
    public EVCheckComplianceResponse() {
        super();
    }

    /**
     * Instantiates and initializes a new EVCheckComplianceResponse from the given parcel.
     */
    public EVCheckComplianceResponse(Parcel in) {
        super();
        this.errorMessage = in.readString();
        // compliant travels as one byte and writeToParcel writes 0 for null, so a null on the
        // sending side reads back here as false, never null.
        this.compliant = in.readByte() != 0;
        this.evErrors = in.readBundle();
    }

    public EVServiceException getError() {
        // A null, empty or whitespace-only message means no error; for example "  " trims to
        // length 0 and yields null.
        return (this.errorMessage != null && this.errorMessage.trim().length() > 0) ? new EVServiceException(this.errorMessage) : null;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public Boolean getCompliant() {
        return compliant;
    }

    public void setCompliant(Boolean compliant) {
        this.compliant = compliant;
    }

    /**
     * Does nothing if the target set or the received Bundle is null; otherwise it adds one EVError
     * to the given set for each Bundle key.
     */
    public void populateEVErrors(Set<EVError> evErrors) {
        if (evErrors != null && this.evErrors != null) {
            for (String errorCode : this.evErrors.keySet()) {
                // Keys are expected in the decimal form setEVErrors writes, so "12" is parsed to
                // 12 and looked up by code; a key that is not a number makes Integer.valueOf throw
                // NumberFormatException.
                EVError evError = EVError.valueByCode(Integer.valueOf(errorCode));
                if (evError != null) {
                    evError.setDescription(this.evErrors.getString(errorCode));
                } else {
                    // A code with no matching EVError is added as EVSystemError, with a
                    // description that names the unknown code.
                    evError = EVError.EVSystemError;
                    evError.setDescription("Unknown EVError: code=" + errorCode);
                }
                evErrors.add(evError);
            }
        }
    }

    public void setEVErrors(Set<EVError> evErrors) {
        // The Bundle is always replaced, so earlier entries are dropped, and a null set leaves an
        // empty Bundle rather than null.
        this.evErrors = new Bundle();
        if (evErrors != null) {
            for (EVError evError : evErrors) {
                this.evErrors.putString(String.valueOf(evError.getCode()), evError.getDescription());
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(trim2empty(this.errorMessage));
        dest.writeByte((byte) (Boolean.TRUE.equals(this.compliant) ? 1 : 0));
        // A null Bundle is sent as an empty one, so the receiving constructor always gets a Bundle
        // to read.
        dest.writeBundle((this.evErrors != null ? this.evErrors : new Bundle()));
    }

    public static final Parcelable.Creator<EVCheckComplianceResponse> CREATOR = new Parcelable.Creator<EVCheckComplianceResponse>() {
        @Override
        public EVCheckComplianceResponse createFromParcel(Parcel in) {
            return new EVCheckComplianceResponse(in);
        }

        @Override
        public EVCheckComplianceResponse[] newArray(int size) {
            return new EVCheckComplianceResponse[size];
        }
    };
}

/*
 * Names SDK errors, giving most of them the code of a matching abort_reason and a forgotten PIN
 * its own code; valueByCode maps a code back and returns null, without logging, when none matches.
 */
package com.midator.evserviceinterface.constants;

public enum EVError {
    EVSystemError(EVEnums.abort_reason.abort_none.getCode()),
    EVTimeout(EVEnums.abort_reason.system_timeout.getCode()),
    EVUnsupportedDeviceError(EVEnums.abort_reason.unsupported_device.getCode()),
    EVUserAbortedError(EVEnums.abort_reason.user_cancel.getCode()),
    EVInvalidLicenseError(EVEnums.abort_reason.license_invalid.getCode()),
    EvLicenseExpiredError(EVEnums.abort_reason.license_expired.getCode()),
    EvLicenseLimitedError(EVEnums.abort_reason.license_limited.getCode()),
    /**
     * 100 lies outside the abort_reason range of -1 to 9, so it cannot collide with those codes.
     */
    EVUserForgotPINError(100);

    private int code;
    /**
     * Each enum constant is a single shared instance, so a description set on it is seen
     * everywhere until it is set again.
     */
    private String description;

    EVError(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public static EVError valueByCode(int code) {
        for (EVError v : EVError.values())
            if (v.code == code) return v;
        return null;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return this.description;
    }

}

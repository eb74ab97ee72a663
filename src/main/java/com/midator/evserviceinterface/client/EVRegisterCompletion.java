/*
 * Value object handed to the listener's registrationCompleted once a registration ends, holding
 * the verify result, the abort reason and the user and public keys. Each value is set once in the
 * constructor and read through a getter, and the arrays are kept and returned as given, not
 * copied.
 */
package com.midator.evserviceinterface.client;

import com.midator.evserviceinterface.constants.EVEnums;

/**
 * What registrationCompleted hands the listener: the result, the abort reason and the two keys.
 */
public class EVRegisterCompletion {
    private final EVEnums.verify_result verificationResult;
    private final EVEnums.abort_reason abortResult;
    private final byte[] userKey;
    private final byte[] publicKey;

    /**
     * No argument is checked, so any getter may return null.
     */
    public EVRegisterCompletion(EVEnums.verify_result verificationResult, EVEnums.abort_reason abortResult, byte[] userKey, byte[] publicKey) {
        this.verificationResult = verificationResult;
        this.abortResult = abortResult;
        this.userKey = userKey;
        this.publicKey = publicKey;
    }

    public EVEnums.verify_result getVerificationResult() {
        return verificationResult;
    }

    public EVEnums.abort_reason getAbortResult() {
        return abortResult;
    }

    public byte[] getUserKey() {
        return userKey;
    }

    public byte[] getPublicKey() {
        return publicKey;
    }
}

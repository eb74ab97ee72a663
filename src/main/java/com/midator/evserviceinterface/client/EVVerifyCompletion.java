/*
 * Value object handed to the listener's verificationCompleted, holding the verify result, the
 * abort reason, the user key and the signed nonce. A constructor sets each field once, and the
 * arrays are returned as stored.
 */
package com.midator.evserviceinterface.client;

import com.midator.evserviceinterface.constants.EVEnums;

/**
 * What verificationCompleted hands the listener: the result, the abort reason, the user key and
 * the signed nonce.
 */
public class EVVerifyCompletion {
    private final EVEnums.verify_result verificationResult;
    private final EVEnums.abort_reason abortResult;
    private final byte[] userKey;
    private final byte[] signedNonce;

    /**
     * For outcomes with no key material; getUserKey and getSignedNonce then return null.
     */
    public EVVerifyCompletion(EVEnums.verify_result verificationResult, EVEnums.abort_reason abortResult) {
        this(verificationResult, abortResult, null, null);
    }

    /**
     * No argument is checked, so null arrays stay null.
     */
    public EVVerifyCompletion(EVEnums.verify_result verificationResult, EVEnums.abort_reason abortResult, byte[] userKey, byte[] signedNonce) {
        this.verificationResult = verificationResult;
        this.abortResult = abortResult;
        this.userKey = userKey;
        this.signedNonce = signedNonce;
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

    public byte[] getSignedNonce() {
        return signedNonce;
    }
}

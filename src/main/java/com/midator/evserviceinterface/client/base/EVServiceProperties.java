/*
 * Mutable holder for the licence certificate string that EVServiceClient can be constructed with;
 * it is null until set.
 */
package com.midator.evserviceinterface.client.base;

public class EVServiceProperties {
    private String licenseCertificate;

    public EVServiceProperties() {
    }

    public String getLicenseCertificate() {
        return licenseCertificate;
    }

    public void setLicenseCertificate(String licenseCertificate) {
        this.licenseCertificate = licenseCertificate;
    }
}

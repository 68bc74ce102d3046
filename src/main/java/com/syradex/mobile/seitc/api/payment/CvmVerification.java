/*
 * CvmResult variant that records which entity verified the cardholder and by which consumer-device
 * method. Both fields are mutable and stay null until their setters run.
 */
package com.syradex.mobile.seitc.api.payment;

public class CvmVerification extends CvmResult {

    private CvmVerifyingEntity cvmVerifyingEntity;
    private CvmVerifiedType cvmVerifiedType;

    public CvmVerifyingEntity getCvmVerifyingEntity() {
        return cvmVerifyingEntity;
    }

    public void setCvmVerifyingEntity(CvmVerifyingEntity cvmVerifyingEntity) {
        this.cvmVerifyingEntity = cvmVerifyingEntity;
    }

    public CvmVerifiedType getCvmVerifiedType() {
        return cvmVerifiedType;
    }

    public void setCvmVerifiedType(CvmVerifiedType cvmVerifiedType) {
        this.cvmVerifiedType = cvmVerifiedType;
    }
}

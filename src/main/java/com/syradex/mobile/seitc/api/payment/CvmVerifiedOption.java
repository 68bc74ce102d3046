/*
 * CvmOption fixed to CONSUMER_DEVICE that also names the verifying entity and the verified type,
 * the same pair that CvmVerification holds as a result.
 */
package com.syradex.mobile.seitc.api.payment;

public class CvmVerifiedOption extends CvmOption {

    private CvmVerifyingEntity cvmVerifyingEntity;
    private CvmVerifiedType cvmVerifiedType;

    public CvmVerifiedOption(CvmVerifyingEntity verifyingEntity, CvmVerifiedType verifiedType) {
        // The method is fixed here, but setOption inherited from CvmOption can still replace it
        // later.
        super(CvmMethod.CONSUMER_DEVICE);
        this.cvmVerifiedType = verifiedType;
        this.cvmVerifyingEntity = verifyingEntity;
    }

    /**
     * Leaves the entity and the type null, so callers set them afterwards through the setters.
     */
    public CvmVerifiedOption() {
        super(CvmMethod.CONSUMER_DEVICE);
    }

    public CvmVerifiedType getCvmVerifiedType() {
        return cvmVerifiedType;
    }

    public void setCvmVerifiedType(CvmVerifiedType cvmVerifiedType) {
        this.cvmVerifiedType = cvmVerifiedType;
    }

    public CvmVerifyingEntity getCvmVerifyingEntity() {
        return cvmVerifyingEntity;
    }

    public void setCvmVerifyingEntity(CvmVerifyingEntity cvmVerifyingEntity) {
        this.cvmVerifyingEntity = cvmVerifyingEntity;
    }
}

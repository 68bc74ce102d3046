package com.syradex.mobile.seitc.api.payment;

import java.io.Serializable;

/**
 * A single CVM option.
 * See {@link CardProfile#getCVMOptions()}.
 */
public class CvmOption implements Serializable {

    /**
     * CVM method to use in a payment transaction.
     */
    public enum CvmMethod {

        /**
         * Online PIN verification
         */
        ONLINE_PIN,

        /**
         * Signature verification
         */
        SIGNATURE,

        /**
         * CVM performed on consumer device
         */
        CONSUMER_DEVICE
    }

    /**
     * Mutable through setOption; subclasses such as CvmVerifiedOption pass CONSUMER_DEVICE here.
     */
    private CvmMethod option;

    /**
     * Stores the given method as-is, without a null check.
     */
    public CvmOption(CvmMethod option) {
        this.option = option;
    }

    public CvmMethod getOption() {
        return option;
    }

    public void setOption(CvmMethod option) {
        this.option = option;
    }
}

package com.syradex.mobile.seitc.api.payment;

import java.util.List;

/**
 * Representation of card profile.
 */
public interface CardProfile {

    /**
     * Returns card's unique identifier
     *
     * @return byte[] vCard id
     */
    public byte[] getVcardId();

    /**
     * Checks whether card profile is enabled
     *
     * @return boolean enabled or disabled
     */
    public boolean isEnabled();

    /**
     * Returns list of supported CVM options for the card profile
     * represented by {@link CardProfile} interface.
     *
     * @return List<CvmOption> list of supported CVM options
     */
    public List<? extends CvmOption> getCVMOptions();

    /**
     * Wipes the card profile
     */
    public void wipe();

    /**
     * Returns payment credentials described by {@link PaymentKeyData} object.
     *
     * @return instance implementing {@link PaymentKeyData}
     */
    public PaymentKeyData getPaymentKeyData();
}

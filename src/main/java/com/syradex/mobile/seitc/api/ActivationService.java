package com.syradex.mobile.seitc.api;

import com.syradex.mobile.seitc.api.exceptions.ActivationException;

import com.syradex.mobile.seitc.api.payment.ActivationInfo;

/**
 * Interface defining methods to handle the card activation.
 *
 */
public interface ActivationService {

    /**
     * This method processes a step of the activation handshake.
     *
     * @param pin      pin for the activation
     * @param incData  incoming data
     * @param srvValue activation value from the server
     * @return outcoming data to send to the server
     * @throws ActivationException thrown when the activation process was aborted
     */
    public byte[] activate(String pin, String incData, String srvValue)
            throws ActivationException;

    /**
     * This method checks if the activation is already done.
     *
     * @return true if activated else false
     */
    boolean isActivated();

    /**
     * This method returns the current info of the mpa as an ActivationInfo object.
     *
     * @return the current info of the mpa as an ActivationInfo object.
     */
    ActivationInfo getMpaInfo();

}

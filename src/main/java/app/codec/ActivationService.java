/*
 * Contract for requesting activation bytes from three strings, resetting, and checking activation
 * status.
 */
package app.codec;

import com.syradex.mobile.seitc.api.exceptions.ActivationException;

public interface ActivationService {

    byte[] requestActivationData(String first, String second, String third) throws ActivationException;

    void reset();

    boolean isActivated();
}

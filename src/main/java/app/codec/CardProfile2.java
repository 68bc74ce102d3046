/*
 * Mutable card profile that exposes its enabled flag, card id bytes, key data and CVM options
 * through the CardProfile interface. Setters fill it and wipe clears it.
 */
package app.codec;

import com.syradex.mobile.seitc.api.payment.CardProfile;
import com.syradex.mobile.seitc.api.payment.CvmOption;
import com.syradex.mobile.seitc.api.payment.PaymentKeyData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class CardProfile2 implements CardProfile, Serializable, Wipeable {

    private boolean enabled;
    private byte[] vcardId;
    private CombinedRecordSource paymentKeyData;
    /**
     * Starts as an empty list, so getCVMOptions returns a list rather than null until
     * setCvmOptions replaces it, and that setter may still store null.
     */
    private List<? extends CvmOption> cvmOptions = new ArrayList<>();

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setVcardId(byte[] vcardId) {
        this.vcardId = vcardId;
    }

    public void setCvmOptions(List<? extends CvmOption> cvmOptions) {
        this.cvmOptions = cvmOptions;
    }

    public void setPaymentKeyData(CombinedRecordSource paymentKeyData) {
        this.paymentKeyData = paymentKeyData;
    }

    @Override
    public List<? extends CvmOption> getCVMOptions() {
        return cvmOptions;
    }

    @Override
    public PaymentKeyData getPaymentKeyData() {
        // Returns the stored CombinedRecordSource typed as PaymentKeyData, so that source type
        // must implement PaymentKeyData for this to compile.
        return paymentKeyData;
    }

    @Override
    public byte[] getVcardId() {
        return vcardId;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public void wipe() {
        // The id bytes and key data take whatever the Wipes helpers return, and the options list
        // is cleared only when present. Any exception is caught, so wipe itself never throws.
        try {
            vcardId = Wipes.wipeBytes(vcardId);
            paymentKeyData = Wipes.wipeOne(paymentKeyData);
            if (cvmOptions != null) {
                cvmOptions.clear();
            }
        } catch (Exception e) {
            getClass().getSimpleName();
        }
    }
}

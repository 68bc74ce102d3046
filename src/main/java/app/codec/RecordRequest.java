package app.codec;

import com.syradex.mobile.seitc.api.payment.MultiPaymentKeyData;
import com.syradex.mobile.seitc.api.payment.PaymentKeyType;

/** Payment-key data of a card that holds several single-use keys: how many are left. */
public class RecordRequest implements CombinedRecordSource, MultiPaymentKeyData {
    private int numberOfPaymentKeysAvailable;

    public void setNumberOfPaymentKeysAvailable(int count) {
        this.numberOfPaymentKeysAvailable = count;
    }

    @Override
    public int getNumberOfPaymentKeysAvailable() {
        return numberOfPaymentKeysAvailable;
    }

    @Override
    public PaymentKeyType getPaymentKeyType() {
        return PaymentKeyType.SUK;
    }

    @Override
    public void wipe() {
        numberOfPaymentKeysAvailable = 0;
    }
}

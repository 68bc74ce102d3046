/*
 * Interface that combines PaymentKeyData and Wipeable and declares no members of its own.
 */
package app.codec;

import com.syradex.mobile.seitc.api.payment.PaymentKeyData;

public interface CombinedRecordSource extends PaymentKeyData, Wipeable {
}

/*
 * Card key info that reports a standard access rule, takes its expiry date from the application
 * data, and has database build a record from itself.
 */
package app.codec;

import com.syradex.mobile.seitc.api.payment.CardKeyInfo;

import java.util.Date;

public class CardKey extends CardState implements CardKeyInfo {
    @Override
    public KeyRecord5 findCard() {
        return database.createItemFrom(this);
    }

    @Override
    public ProtocolType getAccessRule() {
        return ProtocolType.STANDARD;
    }

    @Override
    public Date getKeyExpirationDate() {
        return this.getApplicationData().getExpiry();
    }
}

package app.codec;

import com.syradex.mobile.seitc.api.payment.CardKeyInfo;

import java.util.Date;

public class ExpirableKeyInfo extends KeyInfoBase implements CardKeyInfo {

	@Override
	public KeyRecord5 getPublicKey() {
		return database.createItemFrom(this);
	}

	@Override
	public ProtocolType getKeyType() {
		return ProtocolType.KEY;
	}

	@Override
	public Date getKeyExpirationDate() {
		return this.getExpiry().toDate();
	}
}

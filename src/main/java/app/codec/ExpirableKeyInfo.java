package app.codec;

import com.syradex.mobile.seitc.api.payment.CardKeyInfo;

import java.util.Date;

public class ExpirableKeyInfo extends KeyInfoBase implements CardKeyInfo {

	@Override
	public KeyRecord5 getPublicKey() {
		return CardRepository.wrapKey(this);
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

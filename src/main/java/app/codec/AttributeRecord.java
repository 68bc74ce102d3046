/*
 * Reads attributes out of a tag-keyed container. getAttributeData picks a stored record by kind
 * and returns its data encrypted under a key parsed from AttributeData.prefixBytes, or an empty
 * payload. Owner and permission come from the Provider tag, and most other overrides return false
 * or null.
 */
package app.codec;

import java.util.Map;

public class AttributeRecord extends TlvContainer {

    public AttributeRecord(Map<BytePair2, SecureRecord2> entityMap) {
        super(entityMap);
    }

    @Override
    public void applyNotice(SequenceNumber noticeBoard) {
        return;
    }

    public AttributeData getAttributeData(AttributeKind attributeKind) {
        SecureMessage record = null;
        if (attributeKind == AttributeKind.KEY) {
            record = (SecureMessage) getTag(TokenEnvelope2.DEFAULT_KEY, TokenEnvelope2.class);
        } else if (attributeKind == AttributeKind.ID) {
            record = (SecureMessage) getTag(KeyRecord3.DEFAULT_ID, KeyRecord3.class);
        }
        // Kinds other than KEY and ID leave record null, so they fall through to the empty-payload
        // branch below.
        Encodable key = new DefaultFactory().parseFrame(AttributeData.prefixBytes);
        AttributeData result = null;
        if (record != null && record.isKeyValid(key)) {
            result = new AttributeData(record.encryptData(key));
        } else {
            result = new AttributeData(new byte[0]);
        }
        // Called on both the encrypted and the empty result before returning.
        result.onChanged();
        return result;
    }

    @Override
    public CardNumber getIssuerInfo() {
        // The value stored under RecordFactory2.defaultVersion must be a RecordFactory2, or this
        // cast fails.
        RecordFactory2 factory = (RecordFactory2) getValues().get(RecordFactory2.defaultVersion);
        return factory.createRecord12();
    }

    @Override
    public boolean supportsExtended() {
        return false;
    }

    @Override
    public SecretBlob getFallbackData() {
        return null;
    }

    @Override
    public FallbackInfo getFallbackInfo() {
        return null;
    }

    @Override
    public SecretBlob getAuxData() {
        return null;
    }

    @Override
    public boolean isAllowedFor() {
        // Permission is the Provider tag's signature check over SequenceNumber.tagBytes, and
        // getOwner reads that same tag.
        Provider provider = getTag(Provider.TAG, Provider.class);
        return provider.verifySignature(SequenceNumber.tagBytes);
    }

    @Override
    public boolean isReadOnly() {
        return false;
    }

    @Override
    public SequenceNumber getOwner() {
        return getTag(Provider.TAG, Provider.class).getSequenceNumber();
    }

    @Override
    public SecureRecord2 getAlternateKey() {
        return null;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public DataBlock getRecordFormat() {
        return null;
    }

    @Override
    public boolean isChained() {
        return false;
    }

    @Override
    public BaseMessage getExtension() {
        return null;
    }

}

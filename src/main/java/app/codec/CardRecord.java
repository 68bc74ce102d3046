package app.codec;

import com.syradex.mobile.seitc.api.payment.CvmOption;

import java.io.Serializable;
import java.util.List;

public abstract class CardRecord<ApplicationDataType extends TlvContainer>
implements Serializable, Wipeable {
    
    private boolean locked;
    private ApplicationDataType applicationData = null;
    public DataAccess database;
    public ServiceListConverter entries = new ServiceListConverter();

    
    private byte[] data;
    private long databaseId;
    private Long cardId;
    private SequenceNumber state;
    
    public KeyRecord5 findCard() {
        return database.takeById(getCardOnDatabaseid());
    }
    
    public SequenceNumber getState() {
        return state;
    }
    
    public void setLocked(boolean locked) {
        this.locked = locked;
    }
    
    public boolean isLocked() {
        return locked;
    }
    
    public abstract boolean isValid();
    
    public void setState(SequenceNumber sequenceNumber) {
        state = sequenceNumber;
    }
    
    public abstract List<? extends
    	CvmOption> getFiles()
    			throws IllegalAccessException, NoSuchMethodException;
    
    public void setDatabase(ServiceLocator2 transactionLookup) {
        database = transactionLookup.getResponseParser();
    }
    
    public String describe() {
        return StringDecoder.decode("", 'y', '\u0005') + databaseId;
    }
    
    public abstract ProtocolType getAccessRule();
    
    public ApplicationDataType getApplicationData() {
        if(applicationData == null) {
            throw new IllegalStateException(StringDecoder.decode("", '\u00c6', '\u0001'));
        }
        return applicationData;
    }
    
    public void setApplicationData(ApplicationDataType applicationData) {
        this.applicationData = applicationData;
    }
    
    public void setData(byte[] data) {
        this.data = data;
    }
    
    public byte[] getData() {
        return data;
    }
    
    public void setDatabaseId(long databaseId) {
        this.databaseId = databaseId;
    }
    
    public Long getCardId() {
        return cardId;
    }
    
    public void setCardId(Long cardId) {
        this.cardId = cardId;
    }
    
    public long getCardOnDatabaseid() {
        return databaseId;
    }
    
    @Override
    public String toString() {
        if(data == null) {
            return StringDecoder.decodeWithMode("", 'M', 'X', '\u0002');
        }
        return Hex.encodeHex(data);
    }
    
    @Override
    public void wipe() {
        databaseId = 0;
        applicationData = Wipes.wipeOne(applicationData);
        data = Wipes.wipeBytes(data);
    }

    /** Looks up the application data's records and values by tag. */
    public BerTlvs getDecoder() {
        return new BerTlvs(getApplicationData());
    }
}

/*
 * Declares a store of KeyRecord6 entries: records are created from key info, KMC info and a
 * profile id, found by serial number or listed, and later changed or removed.
 */
package app.codec;

import java.util.List;

public interface RecordStore extends ListCounter<KeyRecord6> {
    List<KeyRecord6> listRecords() throws IllegalAccessException, NoSuchMethodException;

    KeyRecord6 findRecord( byte[] serialNumber ) throws IllegalAccessException, NoSuchMethodException;

    /**
     * The setters below address a record by its long pid, while removeRecord takes the KeyRecord6
     * itself.
     */
    void putEntry( long pid, SequenceNumber2 seqNumber ) throws IllegalAccessException, NoSuchMethodException;

    void setName( long pid, String value ) throws IllegalAccessException, NoSuchMethodException;

    void setEnabled( long pid, boolean value ) throws IllegalAccessException, NoSuchMethodException;

    void removeRecord( KeyRecord6 keyRecord );

    void writeBlock( long pid, byte[] keyBlock ) throws IllegalAccessException, NoSuchMethodException;

    KeyRecord6 createRecord( byte[] keyInfo, byte[] kmcInfo, String profileId ) throws IllegalAccessException, NoSuchMethodException;

    List<byte[]> readBlocks();

    void setInfo( long pid, SequenceNumber kcInfo ) throws IllegalAccessException, NoSuchMethodException;
}

/*
 * Android Parcelable wrapper for CardId that writes its two id strings and rebuilds the object
 * from them. It uses Parceler's IdentityCollection so that a CardId instance appearing more than
 * once in a parcel is written once and then referenced by an integer key. write and read must keep
 * the same order: key, VCard id, token id.
 */
package com.garlaro.hce_wallet.state.stored.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CardId$$Parcelable implements Parcelable, ParcelWrapper<com.garlaro.hce_wallet.state.stored.model.CardId>
{

    private com.garlaro.hce_wallet.state.stored.model.CardId cardId;

    public static final Creator<CardId$$Parcelable> CREATOR = new Creator<CardId$$Parcelable>() {
        @Override
        public CardId$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level read starts with an empty identity collection, so keys only have
            // meaning within one parcel stream.
            return new CardId$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public CardId$$Parcelable[] newArray(int size) {
            return new CardId$$Parcelable[size];
        }
    };

    public CardId$$Parcelable(com.garlaro.hce_wallet.state.stored.model.CardId cardId) {
        super();
        this.cardId = cardId;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(cardId, parcel, flags, new IdentityCollection());
    }

    public static void write(com.garlaro.hce_wallet.state.stored.model.CardId cardId, Parcel parcel, int flags, IdentityCollection identitySet) {
        // -1 means this instance has not been written yet. Otherwise only its existing key goes
        // into the parcel, and read returns the instance already rebuilt for that key.
        int identity = identitySet.getKey(cardId);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identitySet.put(cardId));
            parcel.writeString(cardId.mVCardId);
            parcel.writeString(cardId.mTokenId);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.garlaro.hce_wallet.state.stored.model.CardId getParcel() {
        return cardId;
    }

    public static com.garlaro.hce_wallet.state.stored.model.CardId read(Parcel parcel, IdentityCollection identitySet) {
        com.garlaro.hce_wallet.state.stored.model.CardId card;

        int key = parcel.readInt();
        if (identitySet.containsKey(key)) {
            // A reserved key belongs to an object still being built, so reaching it again means a
            // cycle; throwing avoids returning a half-built object.
            if (identitySet.isReserved(key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.garlaro.hce_wallet.state.stored.model.CardId)identitySet.get(key);
        }

        // Reserves a slot before filling the fields, then stores the finished card under the key
        // read from the parcel, so later back-references to that key resolve to this instance.
        int intentity = identitySet.reserve();
        card = new com.garlaro.hce_wallet.state.stored.model.CardId();
        identitySet.put(intentity, card);
        card.setVCardId(parcel.readString());
        card.setTokenId(parcel.readString());
        identitySet.put(key, card);
        return card;
    }

}

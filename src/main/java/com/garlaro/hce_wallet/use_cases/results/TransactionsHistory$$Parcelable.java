/*
 * Wraps a TransactionsHistory for an Android Parcel. It writes the currency symbol and the
 * fraction digits, then the transaction list as a count followed by each element through
 * SingleTransaction$$Parcelable. One IdentityCollection is passed down to the element calls, so a
 * SingleTransaction that appears twice in the list is stored once and read back as the same
 * instance. writeToParcel and CREATOR each start a fresh map, so identities are local to one
 * parcel.
 */
package com.garlaro.hce_wallet.use_cases.results;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;

public class TransactionsHistory$$Parcelable implements Parcelable, ParcelWrapper<TransactionsHistory> {
    private TransactionsHistory transactionsHistory;
    public static final Creator<TransactionsHistory$$Parcelable> CREATOR = new Creator<TransactionsHistory$$Parcelable>() {
        @Override
        public TransactionsHistory$$Parcelable createFromParcel(Parcel parcel) {
            return new TransactionsHistory$$Parcelable(TransactionsHistory$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public TransactionsHistory$$Parcelable[] newArray(int size) {
            return new TransactionsHistory$$Parcelable[size];
        }
    };

    public TransactionsHistory$$Parcelable(TransactionsHistory history) {
        this.transactionsHistory = history;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(transactionsHistory, parcel, flags, new IdentityCollection());
    }

    public static void write(TransactionsHistory history, Parcel parcel, int flags, IdentityCollection identityMap) {
        // A key of -1 means this history has not yet been written in the current parcel.
        int identity = identityMap.getKey(history);
        if (identity != -1) {
            // already written: store only a back-reference
            parcel.writeInt(identity);
        } else {
            int newIdentity = identityMap.put(history);
            parcel.writeInt(newIdentity);
            parcel.writeString(history.mCurrencySymbol);
            parcel.writeInt(history.mCurrencyFractionDigits);
            if (history.mTransactions == null) {
                // -1 marks a null list
                parcel.writeInt(-1);
            } else {
                // An empty list writes 0 and reads back as an empty ArrayList rather than null,
                // which keeps the two cases apart.
                parcel.writeInt(history.mTransactions.size());
                for (SingleTransaction transaction : history.mTransactions) {
                    // Passing the same identityMap lets an element repeated in the list be written
                    // as a back-reference.
                    SingleTransaction$$Parcelable.write(transaction, parcel, flags, identityMap);
                }
            }
        }
    }

    @Override
    public TransactionsHistory getParcel() {
        return transactionsHistory;
    }

    public static TransactionsHistory read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (TransactionsHistory) identityMap.get(identity);
        }
        // The new object is bound to a reservation before its fields and elements are read.
        int reservation = identityMap.reserve();
        TransactionsHistory history = new TransactionsHistory();
        identityMap.put(reservation, history);
        history.mCurrencySymbol = parcel.readString();
        history.mCurrencyFractionDigits = parcel.readInt();
        int size = parcel.readInt();
        ArrayList<SingleTransaction> list;
        // Any negative count, not only -1, is read back as a null list.
        if (size < 0) {
            list = null;
        } else {
            // Whatever List implementation was written, it always reads back as an ArrayList.
            list = new ArrayList<>(size);
            for (int index = 0; index < size; index++) {
                list.add(SingleTransaction$$Parcelable.read(parcel, identityMap));
            }
        }
        history.mTransactions = list;
        // Registered under the parcel's own id, so later back-references resolve to this same
        // object.
        identityMap.put(identity, history);
        return history;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

/*
 * Wraps a SingleTransaction so it can travel through an Android Parcel, writing and reading its
 * nine fields in one fixed order. The static write and read methods take a shared
 * IdentityCollection, so an instance reached more than once within one parcel is written in full
 * only the first time and comes back as the same object on reading.
 * TransactionsHistory$$Parcelable calls these methods once per list element. writeToParcel and
 * CREATOR each start a fresh identity map for a top-level object.
 */
package com.garlaro.hce_wallet.use_cases.results;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.Date;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;

public class SingleTransaction$$Parcelable implements Parcelable, ParcelWrapper<SingleTransaction> {
    private SingleTransaction singleTransaction;

    /**
     * Android looks up this static CREATOR field to rebuild instances; each call starts a new
     * IdentityCollection, so identities never carry over between parcels.
     */
    public static final Creator<SingleTransaction$$Parcelable> CREATOR = new Creator<SingleTransaction$$Parcelable>() {
        @Override
        public SingleTransaction$$Parcelable createFromParcel(Parcel parcel) {
            return new SingleTransaction$$Parcelable(SingleTransaction$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public SingleTransaction$$Parcelable[] newArray(int size) {
            return new SingleTransaction$$Parcelable[size];
        }
    };

    public SingleTransaction$$Parcelable(SingleTransaction transaction) {
        this.singleTransaction = transaction;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(singleTransaction, parcel, flags, new IdentityCollection());
    }

    public static void write(SingleTransaction transaction, Parcel parcel, int flags, IdentityCollection identityMap) {
        // A key of -1 means this object has not yet been written in this parcel.
        int identity = identityMap.getKey(transaction);
        if (identity != -1) {
            // already written: store only a back-reference
            parcel.writeInt(identity);
        } else {
            // put registers the object and returns the id that is written ahead of its fields;
            // read depends on that id coming first.
            int newIdentity = identityMap.put(transaction);
            parcel.writeInt(newIdentity);
            // The field order must match read exactly: formatted amount, merchant, amount, status,
            // currency, formatted date, reversal message, date, type. Reordering one side alone
            // shifts every later value.
            parcel.writeString(transaction.mFormattedAmount);
            parcel.writeString(transaction.mMerchantName);
            // BigDecimal and Date go through Java serialization rather than a string form.
            parcel.writeSerializable(transaction.mAmount);
            parcel.writeString(transaction.mStatus);
            parcel.writeString(transaction.mCurrency);
            parcel.writeString(transaction.mFormattedDate);
            parcel.writeString(transaction.mReversalMessage);
            parcel.writeSerializable(transaction.mDate);
            parcel.writeString(transaction.mTransactionType);
        }
    }

    @Override
    public SingleTransaction getParcel() {
        return singleTransaction;
    }

    public static SingleTransaction read(Parcel parcel, IdentityCollection identityMap) {
        SingleTransaction transaction;
        int identity = parcel.readInt();
        // A known id is a back-reference to an instance already read earlier in this parcel.
        if (identityMap.containsKey(identity)) {
            // A reserved id means that object is still being built, which read treats as a loop
            // and rejects.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            transaction = (SingleTransaction) identityMap.get(identity);
        } else {
            // A reservation id is taken and bound to the new object before any of its fields are
            // read.
            int reservation = identityMap.reserve();
            BigDecimal amount;
            Date date;
            transaction = new SingleTransaction();
            identityMap.put(reservation, transaction);
            transaction.mFormattedAmount = parcel.readString();
            transaction.mMerchantName = parcel.readString();
            amount = (BigDecimal) parcel.readSerializable();
            transaction.mAmount = amount;
            transaction.mStatus = parcel.readString();
            transaction.mCurrency = parcel.readString();
            transaction.mFormattedDate = parcel.readString();
            transaction.mReversalMessage = parcel.readString();
            date = (Date) parcel.readSerializable();
            transaction.mDate = date;
            transaction.mTransactionType = parcel.readString();
            // The object is also registered under the id read from the parcel, so later
            // back-references to that id resolve to this same instance.
            identityMap.put(identity, transaction);
        }
        return transaction;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

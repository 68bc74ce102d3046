package com.garlaro.hce_wallet.ui.card.transactions;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parceler wrapper of TransactionsFilters. Write and read use the same order: identity int, then
 * fromDate, toDate, minAmount, maxAmount, merchantName.
 */
public class TransactionsFilters$$Parcelable implements Parcelable, ParcelWrapper<TransactionsFilters> {

    private TransactionsFilters filters;

    public static final Creator<TransactionsFilters$$Parcelable> CREATOR = new Creator<TransactionsFilters$$Parcelable>() {
        @Override
        public TransactionsFilters$$Parcelable createFromParcel(Parcel parcel) {
            return new TransactionsFilters$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public TransactionsFilters$$Parcelable[] newArray(int size) {
            return new TransactionsFilters$$Parcelable[size];
        }
    };

    public TransactionsFilters$$Parcelable(TransactionsFilters filters) {
        this.filters = filters;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(filters, parcel, flags, new IdentityCollection());
    }

    public static void write(TransactionsFilters filters, Parcel parcel, int flags, IdentityCollection identitySet) {
        int identity = identitySet.getKey(filters);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identitySet.put(filters));
            parcel.writeString(filters.fromDate);
            parcel.writeString(filters.toDate);
            parcel.writeString(filters.minAmount);
            parcel.writeString(filters.maxAmount);
            parcel.writeString(filters.merchantName);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public TransactionsFilters getParcel() {
        return filters;
    }

    public static TransactionsFilters read(Parcel parcel, IdentityCollection identitySet) {
        int key = parcel.readInt();
        if (identitySet.containsKey(key)) {
            if (identitySet.isReserved(key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (TransactionsFilters) identitySet.get(key);
        }
        int identity = identitySet.reserve();
        TransactionsFilters filters = new TransactionsFilters();
        identitySet.put(identity, filters);
        filters.fromDate = parcel.readString();
        filters.toDate = parcel.readString();
        filters.minAmount = parcel.readString();
        filters.maxAmount = parcel.readString();
        filters.merchantName = parcel.readString();
        identitySet.put(key, filters);
        return filters;
    }
}

/*
 * Jackson bean for one cached balance, serialized under short property names: balance as "ba",
 * refresh date as "dt" and cache time as "ct".
 */
package com.garlaro.hce_wallet.state.stored.impl;

import com.fasterxml.jackson.annotation.JsonProperty;

public class CardBalanceCacheEntry
{
    private String mBalance;
    private String mRefreshDate;
    /**
     * Epoch milliseconds when the entry was written; CardsBalanceCache subtracts it from the
     * current time to judge the entry's age.
     */
    private long mCachedTimestamp;

    @JsonProperty("ba")
    public String getBalance()
    {
        return mBalance;
    }

    @JsonProperty("ba")
    public void setBalance(String balance)
    {
        mBalance = balance;
    }

    @JsonProperty("dt")
    public String getRefreshDate()
    {
        return mRefreshDate;
    }

    @JsonProperty("dt")
    public void setRefreshDate(String refreshDate)
    {
        mRefreshDate = refreshDate;
    }

    @JsonProperty("ct")
    public long getCachedTimestamp()
    {
        return mCachedTimestamp;
    }

    @JsonProperty("ct")
    public void setCachedTimestamp(long cachedTimestamp)
    {
        mCachedTimestamp = cachedTimestamp;
    }
}

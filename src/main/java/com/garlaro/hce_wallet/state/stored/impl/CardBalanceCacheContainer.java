/*
 * Jackson wrapper for the balance cache map, stored as one JSON property "c" that maps unified
 * card ids to their cached entries.
 */
package com.garlaro.hce_wallet.state.stored.impl;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Map;

public class CardBalanceCacheContainer
{
    private Map<String, CardBalanceCacheEntry> mEntries;

    @JsonProperty("c")
    public Map<String, CardBalanceCacheEntry> getEntries()
    {
        return mEntries;
    }

    @JsonProperty("c")
    public void setEntries(Map<String, CardBalanceCacheEntry> entries)
    {
        mEntries = entries;
    }
}

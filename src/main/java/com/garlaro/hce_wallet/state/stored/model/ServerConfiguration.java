/*
 * Holds two server-supplied limits that Jackson serializes under the keys "cp" and "cv", with
 * defaults set in the constructor.
 */
package com.garlaro.hce_wallet.state.stored.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public final class ServerConfiguration {

  private int mBalanceCachePeriodSeconds;
  private int mCardVisibilityPeriodDays;

  public ServerConfiguration() {
    // The defaults of 300 seconds and 30 days stay in effect when stored JSON lacks a key, because
    // Jackson calls setters only for properties that are present.
    mBalanceCachePeriodSeconds = 300;
    mCardVisibilityPeriodDays = 30;
  }

  @JsonProperty(value = "cp")
  public int getBalanceCachePeriodSeconds() {
    return mBalanceCachePeriodSeconds;
  }

  @JsonProperty(value = "cp")
  public void setBalanceCachePeriodSeconds(final int balancePeriod) {
    this.mBalanceCachePeriodSeconds = balancePeriod;
  }

  @JsonProperty(value = "cv")
  public int getCardVisibilityPeriodDays() {
    return mCardVisibilityPeriodDays;
  }

  @JsonProperty(value = "cv")
  public void setCardVisibilityPeriodDays(final int visibilityPeriod) {
    this.mCardVisibilityPeriodDays = visibilityPeriod;
  }
}

/*
 * Persistent record of one wallet card, mapped to JSON by Jackson using a short property key on
 * each getter and setter pair. The plugin's CardProfile is held only in memory: its field is
 * transient and its accessors are JsonIgnore'd, so it must be set again after a card is read back.
 * Derived accessors build a CardId from the VCard id and the token id, and count a card as HCE
 * when its VCard id is non-empty.
 */
package com.garlaro.hce_wallet.state.stored.model;

import android.text.TextUtils;

import com.syradex.mobile.seitc.api.payment.CardProfile;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

public final class Card {

  //region Constants
  public static final String CARD_TYPE_CREDIT     = "C";
  public static final String CARD_TYPE_CREDIT_SGB = "S";
  public static final String CARD_TYPE_CHARGE     = "B";
  public static final String CARD_TYPE_DEBIT      = "D";

  public static final String CARD_SCHEMA_ID_VISA       = "V";
  public static final String CARD_SCHEMA_ID_MASTERCARD = "M";

  /**
   * Token statuses are string codes; compare them with equals, since getTokenStatus returns a
   * String.
   */
  public static final String TOKEN_STATUS_ACTIVE     = "1";
  public static final String TOKEN_STATUS_INACTIVE   = "0";
  public static final String TOKEN_STATUS_BLOCKED    = "C";
  public static final String TOKEN_STATUS_RESTRICTED = "3";
  public static final String TOKEN_STATUS_EXPIRED    = "9";
  //endregion

  private transient CardProfile                 mPluginCardInfo;
  /**
   * Each persisted field below pairs with one JsonProperty key on its getter and setter. Changing
   * a key changes the stored format, so cards saved under the old key would no longer map to that
   * field.
   */
  private           String            mMaskedCardNumber;
  private           boolean           mTermsOfUseAccepted;
  private           String            mVCardId;
  private           String            mTokenId;
  private           String            mTokenStatus;
  private           String            mMaskedPhoneNumber;
  private           String            mTokenExpiration;
  private           int               mOrder;
  private           String            mCOKNumber;
  private           boolean           mAuthorized;
  private           String            mSchemaId;
  private           String            mCorrelationId;
  private           long              mDigitizationTimestamp;
  private           String            mCardType;
  private           long              mLastStatusChangeTimestamp;
  private           boolean           mOTPSent;
  private           String            mCardExpiration;

  /**
   * Jackson needs this no-arg constructor to create cards while reading; fields start at Java
   * defaults of null, false and 0.
   */
  public Card() {

  }

  /**
   * Together with the transient field, JsonIgnore keeps the plugin profile out of the stored JSON.
   */
  @JsonIgnore
  public CardProfile getPluginCardInfo() {
    return mPluginCardInfo;
  }

  @JsonIgnore
  public void setPluginCardInfo(final CardProfile pluginCardInfo) {
    this.mPluginCardInfo = pluginCardInfo;
  }

  @JsonProperty(value = "c")
  public String getMaskedCardNumber() {
    return this.mMaskedCardNumber;
  }

  @JsonProperty(value = "c")
  public void setMaskedCardNumber(final String maskedCardNumber) {
    this.mMaskedCardNumber = maskedCardNumber;
  }

  @JsonProperty(value = "a")
  public boolean isTermsOfUseAccepted() {
    return this.mTermsOfUseAccepted;
  }

  @JsonProperty(value = "a")
  public void setTermsOfUseAccepted(final boolean termsOfUseAccepted) {
    this.mTermsOfUseAccepted = termsOfUseAccepted;
  }

  @JsonProperty(value = "i")
  public String getVCardId() {
    return this.mVCardId;
  }

  @JsonProperty(value = "i")
  public void setVCardId(final String sgvCardId) {
    this.mVCardId = sgvCardId;
  }

  @JsonProperty(value = "ti")
  public String getTokenId() {
    return this.mTokenId;
  }

  @JsonProperty(value = "ti")
  public void setTokenId(final String tokenId) {
    this.mTokenId = tokenId;
  }

  @JsonProperty(value = "o")
  public int getOrder() {
    return this.mOrder;
  }

  @JsonProperty(value = "o")
  public void setOrder(final int order) {
    this.mOrder = order;
  }

  @JsonProperty(value = "st")
  public String getTokenStatus() {
    return mTokenStatus;
  }

  @JsonProperty(value = "st")
  public void setTokenStatus(final String tokenStatus) {
    this.mTokenStatus = tokenStatus;
  }

  @JsonProperty(value = "pn")
  public String getMaskedPhoneNumber() {
    return mMaskedPhoneNumber;
  }

  @JsonProperty(value = "pn")
  public void setMaskedPhoneNumber(String maskedPhoneNumber) {
    this.mMaskedPhoneNumber = maskedPhoneNumber;
  }

  @JsonProperty(value = "te")
  public String getTokenExpiration() {
    return mTokenExpiration;
  }

  @JsonProperty(value = "te")
  public void setTokenExpiration(final String tokenExpiration) {
    this.mTokenExpiration = tokenExpiration;
  }

  @JsonProperty(value = "ce")
  public String getCardExpiration() {
    return mCardExpiration;
  }

  @JsonProperty(value = "ce")
  public void setCardExpiration(final String cardExpiration) {
    this.mCardExpiration = cardExpiration;
  }

  @JsonProperty(value = "ck")
  public String getCOKNumber() {
    return mCOKNumber;
  }

  @JsonProperty(value = "ck")
  public void setCOKNumber(final String cokNumber) {
    this.mCOKNumber = cokNumber;
  }

  @JsonProperty(value = "au")
  public boolean isAuthorized() {
    return mAuthorized;
  }

  @JsonProperty(value = "au")
  public void setAuthorized(final boolean authorized) {
    this.mAuthorized = authorized;
  }

  @JsonProperty(value = "si")
  public String getSchemaId() {
    return mSchemaId;
  }

  @JsonProperty(value = "si")
  public void setSchemaId(final String schemaId) {
    this.mSchemaId = schemaId;
  }

  @JsonProperty(value = "ci")
  public String getCorrelationId() {
    return mCorrelationId;
  }

  @JsonProperty(value = "ci")
  public void setCorrelationId(final String correlationId) {
    this.mCorrelationId = correlationId;
  }

  @JsonProperty(value = "ct")
  public String getCardType() {
    return mCardType;
  }

  @JsonProperty(value = "ct")
  public void setCardType(final String cardType) {
    this.mCardType = cardType;
  }

  @JsonProperty(value = "dt")
  public long getDigitizationTimestamp() {
    return mDigitizationTimestamp;
  }

  @JsonProperty(value = "dt")
  public void setDigitizationTimestamp(final long digitizationTimestamp) {
    this.mDigitizationTimestamp = digitizationTimestamp;
  }

  @JsonProperty(value = "ls")
  public long getLastStatusChangeTimestamp() {
    return mLastStatusChangeTimestamp;
  }

  @JsonProperty(value = "ls")
  public void setLastStatusChangeTimestamp(long lastStatusChangeTimestamp) {
    this.mLastStatusChangeTimestamp = lastStatusChangeTimestamp;
  }

  @JsonProperty(value = "otp")
  public boolean isOTPSent() {
    return mOTPSent;
  }

  @JsonProperty(value = "otp")
  public void setOTPSent(final boolean OTPSent) {
    this.mOTPSent = OTPSent;
  }

  @JsonIgnore
  public CardId getCardId() {
    // Builds a new CardId on each call, so two calls return distinct objects that compare equal by
    // their unified id.
    return CardId.create(getVCardId(), getTokenId());
  }

  @JsonIgnore
  public boolean isHCECard() {
    // A card with only a token id, or with an empty VCard id, counts as non-HCE. Example: VCard id
    // "" with a token id set gives false.
    return !TextUtils.isEmpty(this.mVCardId);
  }

  @Override
  @JsonIgnore
  public String toString() {
    // Example: VCard id "v1", masked number "**** 1234" and order 2 give "v1|**** 1234|2", because
    // CardId prints its unified id.
    return getCardId() + "|" + getMaskedCardNumber() + "|" + getOrder();
  }

}

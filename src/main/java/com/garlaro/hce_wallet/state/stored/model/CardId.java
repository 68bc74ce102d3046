/*
 * Identifies a card by a VCard id, a token id, or both. Equality, hashing and toString all use
 * getUnifiedId, which prefers the VCard id when it is non-empty, and the Parceler annotation lets
 * the object travel in Android parcels.
 */
package com.garlaro.hce_wallet.state.stored.model;

import android.text.TextUtils;

import com.garlaro.hce_wallet.utils.ByteUtils;

import org.parceler.Parcel;

@Parcel
public class CardId {

  String mVCardId;
  String mTokenId;

  public void setVCardId(final String vCardId) {
    this.mVCardId = vCardId;
  }

  public void setTokenId(final String tokenId) {
    this.mTokenId = tokenId;
  }

  public String getVCardId() {
    return mVCardId;
  }

  public String getTokenId() {
    return mTokenId;
  }

  /**
   * @return VCardId or TokenId if VCardId doesn't exist
   */
  public String getUnifiedId() {
    // Example: VCard id "" with token "t9" gives "t9"; VCard id "v1" gives "v1" whatever the token
    // is.
    return TextUtils.isEmpty(getVCardId()) ? getTokenId() : getVCardId();
  }

  @Override
  public boolean equals(final Object that) {
    if(that == null) {
      return false;
    }

    if(!(that instanceof CardId)) {
      return false;
    }

    // Two ids with the same non-empty VCard id are equal even when their token ids differ.
    return ((CardId) that).getUnifiedId().equals(this.getUnifiedId());
  }

  @Override
  public String toString() {
    return getUnifiedId();
  }

  @Override
  public int hashCode() {
    return getUnifiedId().hashCode();
  }

  public static CardId create(final String vCardId, final String tokenId) {
    CardId id = new CardId();
    id.setVCardId(vCardId);
    id.setTokenId(tokenId);
    return id;
  }

  public static CardId createFromVCardId(final String vCardId) {
    return create(vCardId, null);
  }

  public static CardId createFromVCardId(final byte[] vCardId) {
    return create(ByteUtils.bytesToString(vCardId), null);
  }
}

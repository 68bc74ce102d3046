/*
 * Empty class with no fields or methods, so its instances hold nothing.
 */
package com.garlaro.hce_wallet.use_cases.results;

public class PaymentResult {
}

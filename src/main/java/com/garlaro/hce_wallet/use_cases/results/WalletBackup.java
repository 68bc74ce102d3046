/*
 * Empty class with no fields or methods, so its instances carry no data.
 */
package com.garlaro.hce_wallet.use_cases.results;

public class WalletBackup {
}

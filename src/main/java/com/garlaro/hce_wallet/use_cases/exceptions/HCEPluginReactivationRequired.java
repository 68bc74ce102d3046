/*
 * Checked exception with no message or fields, so callers can tell it apart only by its type.
 */
package com.garlaro.hce_wallet.use_cases.exceptions;

public class HCEPluginReactivationRequired extends Exception {
}

/*
 * Checked exception with no data of its own, so a catch block can react only to its type.
 */
package com.garlaro.hce_wallet.use_cases.exceptions;

public class InsecureEnvironmentException extends Exception {

}

/*
 * Unchecked exception with no fields, so methods may throw it without declaring it.
 */
package com.garlaro.hce_wallet.use_cases.exceptions;

public class MissingRequiredPermissionException extends RuntimeException {
}

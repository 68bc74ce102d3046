/*
 * Checked exception that carries an ErrorCode and an optional SecretBuffer2 detail alongside its
 * underlying cause.
 */
package app.codec;

import com.syradex.mobile.seitc.api.payment.ErrorCode;

public class TransactionException extends Exception {

   private final ErrorCode code;

   private final SecretBuffer2 detail;

   /**
    * The detail stays null with this constructor.
    */
   public TransactionException(ErrorCode code, Throwable cause) {
      this(code, null, cause);
   }

   /**
    * The code and detail are stored exactly as given, without null checks.
    */
   public TransactionException(ErrorCode code, SecretBuffer2 detail, Throwable cause) {
      super(cause);

      this.code = code;
      this.detail = detail;
   }

   public SecretBuffer2 getDetail() {
      return detail;
   }

   public ErrorCode getCode() {
      return code;
   }
}

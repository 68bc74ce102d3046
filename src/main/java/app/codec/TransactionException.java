package app.codec;

import com.syradex.mobile.seitc.api.payment.l;

public class TransactionException extends Exception {

   private final l code;

   private final SecretBuffer2 detail;

   public TransactionException(l code, Throwable cause) {
      this(code, null, cause);
   }

   public TransactionException(l code, SecretBuffer2 detail, Throwable cause) {
      super(cause);

      this.code = code;
      this.detail = detail;
   }

   public SecretBuffer2 getDetail() {
      return detail;
   }

   public l getCode() {
      return code;
   }
}

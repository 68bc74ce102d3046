package app.codec;


import java.util.Calendar;
import java.util.Date;

public class TransactionRecord extends Entity implements com.syradex.mobile.seitc.api.payment.TransactionRecord, Identifiable {
   private byte[] amount;
   private long completeProcessingTime;
   private byte[] currencyCode;
   private long id;
   private Date timestamp;
   private long transactionCardProcessingTime;

   public TransactionRecord() {
      this.timestamp = Calendar.getInstance().getTime();
   }

   public void setCurrencyCode(byte[] arr) {
      this.currencyCode = arr;
   }

   @Override
   public long getId() {
      return this.id;
   }

   public void setId(long j) {
      this.id = j;
   }

   public void setTransactionCardProcessingTime(long j) {
      this.transactionCardProcessingTime = j;
   }

   public void setCompleteProcessingTime(long j) {
      this.completeProcessingTime = j;
   }

   public void setAmount(byte[] arr) {
      this.amount = arr;
   }

   public void setTimestamp(Date date) {
      this.timestamp = date;
   }

   @Override
   public byte[] getAmount() {
      return this.amount;
   }

   @Override
   public long getCompleteProcessingTime() {
      return this.completeProcessingTime;
   }

   @Override
   public byte[] getCurrencyCode() {
      return this.currencyCode;
   }

   @Override
   public Date getTimestamp() {
      return this.timestamp;
   }

   @Override
   public long getTransactionCardProcessingTime() {
      return this.transactionCardProcessingTime;
   }

   @Override
   public String toString() {
      return Checks.forObject(this).start().append(Transliterator.translate("", 'C', '\0'), this.amount == null ? null : Hex.encodeHex(this.amount)).append(Transliterator.translate("", '\u00ca', '\u0003'), this.currencyCode == null ? null : Hex.encodeHex(this.currencyCode)).append(Transliterator.translateInterned("", '\u00ec', 'D', '\u0002'), this.timestamp).append(Transliterator.translateInterned("", 'c', '!', '\0'), this.completeProcessingTime).append(Transliterator.translate("", '\u00eb', '\u0001'), this.transactionCardProcessingTime).toString();
   }

   @Override
   public void wipe() {
      this.amount = Wipes.wipeBytes(this.amount);
      this.currencyCode = Wipes.wipeBytes(this.currencyCode);
      this.id = 0;
      this.timestamp = null;
   }
}

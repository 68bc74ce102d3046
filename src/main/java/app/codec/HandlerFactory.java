package app.codec;

public class HandlerFactory implements ByteConverter {

   private final ServiceLocator2 context;

   public HandlerFactory(ServiceLocator2 context) {
      this.context = context;
   }

   @Override
   public PaymentHandler4 convert(Byte key) {
      switch (key) {
         case (byte) 0xA4:
            return new SelectCommandHandler(this.context);
         case (byte) 0xA8:
            return new ApduProcessor(this.context);
         case (byte) 0xAE:
            return new SecureCommandHandler(this.context);
         case (byte) 0xB2:
            return new CvmHandler(this.context);
         case (byte) 0xCA:
            return new GetDataCommand(this.context);
      }
      throw new PayloadException(Transliterator.translate("", '1', '\004'), KeyedTextTable.keyIvory);
   }
}

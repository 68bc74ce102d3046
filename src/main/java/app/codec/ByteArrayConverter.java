/*
 * Turns a list of TimedRecord items into an array of byte arrays, one per item in list order, each
 * taken from the item's owner.
 */
package app.codec;

import java.util.List;

public class ByteArrayConverter implements Converter2 {

   public byte[][] toByteArrays(List<TimedRecord> list) {
      byte[][] arrays = new byte[list.size()][];
      for (int i = 0; i < arrays.length; ++i) {
         arrays[i] = list.get(i).getOwner().getBytes2();
      }

      return arrays;
   }

   @Override
   public Object convert(Object o) {
      // The argument must be a List, or the cast throws ClassCastException.
      return this.toByteArrays((List) o);
   }
}

/*
 * Wraps a map of BytePair2 keys to SecureRecord2 values in a new AttributeRecord, so each create
 * call on a raw map yields a fresh wrapper.
 */
package app.codec;

import java.util.Map;

public class JsonMapWrapper implements ProviderFactory {

   public final MapSource mapSource;

   public JsonMapWrapper(MapSource mapSource) {
      this.mapSource = mapSource;
   }

   public AttributeRecord wrapMap(Map<BytePair2, SecureRecord2> map) {
      return new AttributeRecord(map);
   }

   @Override
   public TlvContainer create(Map map) {
      return this.wrapMap(map);
   }

}

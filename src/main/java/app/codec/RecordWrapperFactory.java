/*
 * Factory that wraps a Map in a new CardRecord2. create returns it as a TlvContainer through
 * createWrapper, and the factory holds a MapSource.
 */
package app.codec;

import java.util.Map;

public class RecordWrapperFactory implements ProviderFactory {
   public final MapSource source;

   public RecordWrapperFactory(MapSource mapSource) {
      this.source = mapSource;
   }

   @Override
   public TlvContainer create(Map map) {
      return createWrapper(map);
   }

   public CardRecord2 createWrapper(Map map) {
      return new CardRecord2(map);
   }
}

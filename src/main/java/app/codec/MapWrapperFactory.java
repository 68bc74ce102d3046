/*
 * Factory that wraps a Map in a new FallbackDecoder. create returns it as a TlvContainer through
 * createWrapper, and the factory holds a MapSource.
 */
package app.codec;

import java.util.Map;

public class MapWrapperFactory implements ProviderFactory {
   public final MapSource source;

   public MapWrapperFactory(MapSource mapSource) {
      this.source = mapSource;
   }

   @Override
   public TlvContainer create(Map map) {
      return createWrapper(map);
   }

   public FallbackDecoder createWrapper(Map map) {
      return new FallbackDecoder(map);
   }
}

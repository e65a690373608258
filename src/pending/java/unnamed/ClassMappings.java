/*
 * Builds one shared EncoderRegistry when the class loads, putting seven classes and their encoder
 * singletons into the object map. After each put, the same class is removed from the value map, so
 * no class is in both maps; the value map starts empty and stays empty here. Both maps are copied
 * into new HashMaps and passed with 7 and PasswordHash.bitFlags as the fallback.
 */
package unnamed;

import java.util.HashMap;

public abstract class ClassMappings {
   public static final EncoderRegistry typeRegistry;

   static {
      HashMap objectEncoders = new HashMap();
      HashMap valueEncoders = new HashMap();
      BitFlags fallback = PasswordHash.bitFlags;
      objectEncoders.put(ClassMappings.class, ClientMetricsEncoder.INSTANCE);
      valueEncoders.remove(ClassMappings.class);
      objectEncoders.put(LogEvent.class, LogEventEncoder.INSTANCE);
      valueEncoders.remove(LogEvent.class);
      objectEncoders.put(ClientInfo.class, ClientInfoEncoder.INSTANCE);
      valueEncoders.remove(ClientInfo.class);
      objectEncoders.put(GlobalMetrics.class, GlobalMetricsEncoder.INSTANCE);
      valueEncoders.remove(GlobalMetrics.class);
      objectEncoders.put(SessionMetrics.class, SessionMetricsEncoder.INSTANCE);
      valueEncoders.remove(SessionMetrics.class);
      objectEncoders.put(SessionInfo.class, SessionInfoEncoder.INSTANCE);
      valueEncoders.remove(SessionInfo.class);
      objectEncoders.put(CacheSize.class, CacheSizeEncoder.INSTANCE);
      valueEncoders.remove(CacheSize.class);
      typeRegistry = new EncoderRegistry(new HashMap(objectEncoders), 7, new HashMap(valueEncoders), fallback);
   }
}

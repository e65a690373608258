/*
 * Analytics listener whose behaviour is fixed by the kind given at construction, which also
 * decides the type of the target. With kind 0 the target is an EventFilter. Events whose name is
 * in its set are renamed through Logger2.mapName and dispatched with code 2 to the filter's
 * listener. Any other kind treats the target as a ProxyHolder. It forwards the name, timestamp and
 * params with code 3 when there is an origin and the name is not reserved.
 */
package unnamed;

import android.os.Bundle;

import com.google.common.collect.ImmutableSet;

import java.util.HashSet;

public final class EventForwarder implements AnalyticsEventListener {
   public final Object target;
   public final int kind;

   public EventForwarder(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void forwardEvent(String origin, String name, Bundle params, long timestampInMillis) {
      int kind = this.kind;
      Object target = this.target;
      switch(kind) {
      case 0:
         // The cast depends on the kind. A kind-0 instance built with any other target fails here
         // with ClassCastException.
         EventFilter filter = (EventFilter)target;
         if (((HashSet)filter.eventNames).contains(name)) {
            Bundle bundle = new Bundle();
            ImmutableSet reserved = AnalyticsEventNames.RESERVED;
            String mappedName = Logger2.mapName(name, CoroutineBuilders.nameKeys, CoroutineBuilders.nameValues);
            String eventName = mappedName;
            // When the name has no mapping, the original event name is sent unchanged.
            if (mappedName == null) {
               eventName = name;
            }

            bundle.putString("events", eventName);
            ((DialogRequest)filter.listener).dispatch(2, bundle);
         }

         return;
      default:
         // Events without an origin, and reserved names, are dropped without being dispatched.
         if (origin != null && !AnalyticsEventNames.RESERVED.contains(name)) {
            Bundle bundle = new Bundle();
            bundle.putString("name", name);
            bundle.putLong("timestampInMillis", timestampInMillis);
            bundle.putBundle("params", params);
            ((DialogRequest)((ProxyHolder)target).delegate).dispatch(3, bundle);
         }
      }

   }
}

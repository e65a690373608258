/*
 * Loading-cache contract: single and bulk lookup, unchecked get, refresh, and a Mapper-style
 * apply.
 */
package unnamed;

import com.google.common.collect.ImmutableMap;

public interface LoadingValueCache extends Mapper, ResultCallback2 {

  Object get(Object key);

  Object getUnchecked(Object key);

  ImmutableMap getAll(Iterable keys);

  @Override
  Object apply(Object key);

  void refresh(Object key);
}

/*
 * Single-method factory that produces a BaseFragment.
 */
package unnamed;

public interface InstanceFactory {
  BaseFragment newInstance();
}

/*
 * Callback taking one untyped value through call and returning nothing.
 */
package unnamed;

public interface Callback2 {
	public void call(Object obj);
}

/*
 * Callback with a single method that receives a ComponentProvider.
 */
package unnamed;

public interface NodeVisitor {
    void visit(ComponentProvider component);
}

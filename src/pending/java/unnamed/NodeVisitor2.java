package unnamed;

/**
 * Receives the nodes handed to it one at a time.
 */
public interface NodeVisitor2 {
    /**
     * Visit a node.
     *
     * @param node the node currently being visited
     */
    void visit(Visitable node);
}

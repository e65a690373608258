/*
 * Contract for matching a pair of tree nodes and for producing a node's label.
 */
package unnamed;

public interface NodeMatcher {
  boolean matches(TreeNode leftRoot, TreeNode right);
  String label(TreeNode node);
}

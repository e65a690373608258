/*
 * Branch that also returns primary and secondary branches by index.
 */
package unnamed;

public interface BranchProvider extends Branch {
    Branch getPrimary(int i);

    Branch getSecondary(int i);
}

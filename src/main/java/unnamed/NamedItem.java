/*
 * Base item holding a fixed name, which toString returns unchanged.
 */
package unnamed;

public abstract class NamedItem extends BaseItem {
    public final String name;

    public NamedItem(String name) {
        this.name = name;
    }

    @Override
    public final String toString() {
        return this.name;
    }
}

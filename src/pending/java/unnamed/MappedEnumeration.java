/*
 * Adapts an Enumeration lazily: hasMoreElements defers to the source, and each nextElement passes
 * the source's next element through ElementMapper.map, so mapping runs only as elements are taken.
 */
package unnamed;

import java.util.Enumeration;

public final class MappedEnumeration implements Enumeration {
    public final Enumeration source;

    public MappedEnumeration(Enumeration enumeration) {
        this.source = enumeration;
    }

    @Override // java.util.Enumeration
    public final boolean hasMoreElements() {
        return this.source.hasMoreElements();
    }

    @Override // java.util.Enumeration
    public final Object nextElement() {
        return ElementMapper.map(this.source.nextElement());
    }
}

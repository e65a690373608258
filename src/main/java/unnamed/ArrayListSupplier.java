package unnamed;

import java.util.ArrayList;

public final class ArrayListSupplier implements ValueSupplier2 {
    @Override // unnamed.ValueSupplier2
    public final Object get() {
        return new ArrayList();
    }
}

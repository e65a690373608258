/*
 * An SvgElement that is also a container: it reports no children, names itself solidColor and
 * draws nothing when rendered.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class SolidColorNode extends SvgElement implements SvgContainer {

    @Override
    public final List getChildren() {
        return Collections.emptyList();
    }

    @Override
    public final String getName() {
        return "solidColor";
    }

    @Override
    public final void render(SvgRenderer rendered) {
    }
}

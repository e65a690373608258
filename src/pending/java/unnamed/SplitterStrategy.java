/*
 * Single-method contract: takes the splitter and a string, returns a raw Iterator.
 */
package unnamed;

import java.util.Iterator;

public interface SplitterStrategy {
    Iterator split(com.google.common.base.h splitter, String str);
}

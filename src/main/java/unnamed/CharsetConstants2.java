package unnamed;

import java.nio.charset.Charset;

public final class CharsetConstants2 {

    static {
        NullChecks.checkNotNullExpressionValue(Charset.forName("UTF8"), "forName(charsetName)");
    }
}

/*
 * Looks up the platform default charset once at class load, along with the SJIS, GB2312 and EUC_JP
 * charsets where the runtime supports them, and exposes the results as constants. It also records
 * whether the default charset is one of the Japanese encodings.
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;

public abstract class CharsetConstants3 {

    public static final Charset sjisCharset;
    public static final Charset defaultCharset;
    public static final Charset gb2312Charset;
    public static final boolean japaneseDefault;

    static {
        defaultCharset = Charset.defaultCharset();
        Charset sjis;
        try {
            // An unsupported name leaves the constant null, so callers must null-check sjisCharset
            // and gb2312Charset before use.
            sjis = Charset.forName("SJIS");
        } catch (UnsupportedCharsetException uce) {
            sjis = null;
        }
        sjisCharset = sjis;
        Charset gb2312;
        try {
            gb2312 = Charset.forName("GB2312");
        } catch (UnsupportedCharsetException uce) {
            gb2312 = null;
        }
        gb2312Charset = gb2312;
        Charset eucJp;
        try {
            eucJp = Charset.forName("EUC_JP");
        } catch (UnsupportedCharsetException uce) {
            eucJp = null;
        }
        // EUC_JP is only looked up for this test and is not kept as a constant; the null checks
        // keep an unsupported charset from counting as a match.
        boolean b1 = sjisCharset != null && sjisCharset.equals(defaultCharset);
        boolean b2 = eucJp != null && eucJp.equals(defaultCharset);
        japaneseDefault = b1 || b2;
    }
}

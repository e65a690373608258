package unnamed;
import org.bouncycastle.util.Selector;

import java.security.cert.CertSelector;
import java.security.cert.Certificate;

/**
 * Matches certificates using a {@link CertSelector}.
 */
public final class CertSelectorMatcher implements Selector
{
    public final CertSelector selector;

    public CertSelectorMatcher(
        CertSelector selector)
    {
        this.selector = selector;
    }

    @Override
    public final boolean match(Object obj)
    {
        // A non-certificate argument throws ClassCastException rather than returning false.
        return selector.match((Certificate)obj);
    }

    @Override
    public final Object clone()
    {
        // The copy shares the same selector instance.
        return new CertSelectorMatcher(selector);
    }
}

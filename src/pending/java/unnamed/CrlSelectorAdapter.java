package unnamed;

import java.security.cert.CRL;
import java.security.cert.CRLSelector;
import java.security.cert.X509CRLSelector;

public final class CrlSelectorAdapter extends X509CRLSelector {
    public final CrlStoreSelector delegate;

    public CrlSelectorAdapter(CrlStoreSelector delegate) {
        this.delegate = delegate;
        // Copies the X509 criteria so this adapter's getters report the base selector's settings.
        // Other selector types leave the defaults.
        CRLSelector delegated = delegate.baseSelector;
        if (delegated instanceof X509CRLSelector) {
            X509CRLSelector x509Selector = (X509CRLSelector) delegated;
            setCertificateChecking(x509Selector.getCertificateChecking());
            setDateAndTime(x509Selector.getDateAndTime());
            setIssuers(x509Selector.getIssuers());
            setMinCRLNumber(x509Selector.getMinCRL());
            setMaxCRLNumber(x509Selector.getMaxCRL());
        }
    }

    @Override // java.security.cert.X509CRLSelector, java.security.cert.CRLSelector
    public final boolean match(CRL crl) {
        CrlStoreSelector selector = delegate;
        // Matching goes to the delegate only; the criteria copied above are not consulted here.
        return selector == null ? crl != null : selector.match(crl);
    }
}

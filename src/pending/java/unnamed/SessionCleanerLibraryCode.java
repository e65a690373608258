package unnamed;

import android.os.Handler;

import java.security.cert.CertSelector;
import java.security.cert.PKIXParameters;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * Constructors of library classes (BouncyCastle's PKIX parameter builder, a WorkManager worker
 * binding) that the shrinker had merged into SessionCleaner, with the fields they fill. Nothing in
 * the app builds them; the class stays out of the build (src/pending).
 */
public final class SessionCleanerLibraryCode {

    public Object context;
    public Object database;
    public Object syncManager;
    public Object databaseManager;
    public Object keyStore;
    public Object preferences;
    public Object preferencesProvider;
    public Object analytics;
    public Object unauthorizedError;
    public boolean databaseResetNeeded = false;

    // copies the certification path settings of another parameter set
    public SessionCleanerLibraryCode(ExtendedPkixParameters parameters) {
        syncManager = new ArrayList<>();
        analytics = new HashMap<>();
        keyStore = new ArrayList<>();
        database = new HashMap<>();
        context = parameters.baseParameters;
        preferencesProvider = parameters.date;
        preferences = parameters.validityDate;
        databaseManager = parameters.targetConstraints;
        syncManager = new ArrayList<>(parameters.certificateStores);
        analytics = new HashMap<>(parameters.namedCertificateStores);
        keyStore = new ArrayList<>(parameters.crlStores);
        database = new HashMap<>(parameters.namedCrlStores);
        databaseResetNeeded = parameters.revocationEnabled;
        unauthorizedError = parameters.trustAnchors;
    }

    // reads the certification path settings of the given parameters
    public SessionCleanerLibraryCode(PKIXParameters parameters) {
        syncManager = new ArrayList<>();
        analytics = new HashMap<>();
        keyStore = new ArrayList<>();
        database = new HashMap<>();
        context = (PKIXParameters) parameters.clone();
        CertSelector targetCertConstraints = parameters.getTargetCertConstraints();
        if (targetCertConstraints != null) {
            CertSelector selector = (CertSelector) targetCertConstraints.clone();
            databaseManager = new CertSelectorAdapter(selector);
        }
        Date date = parameters.getDate();
        preferencesProvider = date;
        // With no date set, preferences takes the current time while preferencesProvider keeps
        // null to record that none was given.
        preferences = date == null ? new Date() : date;
        databaseResetNeeded = parameters.isRevocationEnabled();
        unauthorizedError = parameters.getTrustAnchors();
    }

    // binds to an owner, a listener and a handler
    public SessionCleanerLibraryCode(WorkerOwner owner, WorkerListener listener, Handler handler) {
        databaseResetNeeded = false;
        keyStore = new Object();
        database = new DeferredAction(this, 2);
        unauthorizedError = new OwnerCallback(this);
        ThreadChecks.verify();
        this.context = owner;
        this.syncManager = listener;
        this.databaseManager = handler;
    }
}

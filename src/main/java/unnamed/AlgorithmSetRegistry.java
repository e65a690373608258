/*
 * A named registry: aliases, certificates and secrets are added from a HashSet and read back as
 * Sets, providers are only added, and algorithms are only read.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public interface AlgorithmSetRegistry {
    void addAliases(HashSet hashSet);

    void addCertificates(HashSet hashSet);

    void addProviders(HashSet hashSet);

    void addSecrets(HashSet hashSet);

    Set getAlgorithms();

    Set getAliases();

    Set getCertificates();

    String getRegistryName();

    Set getSecrets();

    void setRegistryName(String str);
}

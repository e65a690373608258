/*
 * Abstract base that makes AbstractParamSpec usable as an AlgorithmParameterSpec.
 */
package unnamed;

import java.security.spec.AlgorithmParameterSpec;

public abstract class AlgorithmParamSpec extends AbstractParamSpec implements AlgorithmParameterSpec {
}

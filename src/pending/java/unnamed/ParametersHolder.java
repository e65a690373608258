package unnamed;

/**
 * Provides access to a set of parameters.
 */
public interface ParametersHolder {

    /**
     * Returns the parameter set held by this object.
     */
    public ParameterSet getParameters();

}

package unnamed;

/**
 * Receives a result
 */
public interface ResultReceiver2 {

    /**
     * Sets the result data
     *
     * @param data the result data
     */
    void setResult(Object data);
}

/*
 * Base API call bound to ServiceApis.API.
 */
package unnamed;

public abstract class TypedResultTask extends ApiMethodCall {
    public TypedResultTask(ApiClient client) {
        super(ServiceApis.API, client);
    }

    @Override
    public final void setResult(Object result) {
        // A result that is not an ApiResult throws ClassCastException here.
        setResult((ApiResult) result);
    }
}

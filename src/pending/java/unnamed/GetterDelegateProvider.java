package unnamed;

public interface GetterDelegateProvider extends ComposableFunction, DelegateBase {

    Object getDelegate(Object thisRef, Object property);

    Getter getGetter();
}

/*
 * Holds a fixed provider and config pair and returns them unchanged, with the provider exposed
 * through its SharedBase supertype.
 */
package unnamed;

public final class ProviderHolder2 extends ProviderHolderBase {
    public final ProviderImpl provider;
    public final ConfigImpl config;

    public ProviderHolder2(ProviderImpl provider, ConfigImpl config) {
        super();
        this.provider = provider;
        this.config = config;
    }

    @Override
    public final ConfigImpl getConfig() {
        return this.config;
    }

    @Override
    public final SharedBase getProvider() {
        return this.provider;
    }
}

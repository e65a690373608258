/*
 * Builds an AssetLoader over the stored AssetManager and passes itself to it. The same loader is
 * built for type 0 and for every other type.
 */
package unnamed;

import android.content.res.AssetManager;

public final class AssetLoaderFactory implements LoaderFactory {
    public final int type;
    public final AssetManager assets;

    public AssetLoaderFactory(AssetManager assetManager, int i) {
        this.type = i;
        this.assets = assetManager;
    }

    @Override
    public final Loader build(LoaderRegistry loaderRegistry) {
        switch (this.type) {
            case 0:
                return new AssetLoader(this.assets, this);
            default:
                return new AssetLoader(this.assets, this);
        }
    }
}

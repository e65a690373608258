/*
 * Offers two loader behaviours, chosen by kind. Kind 0, the DEFAULT_INSTANCE, accepts any model
 * and fetches it with ModelFetcher mode 1. Kind 1 accepts File models and uses mode 0. Any other
 * kind refuses every model and returns null instead of LoadData.
 */
package unnamed;

import java.io.File;

public final class ModelLoaderFactory implements ModelLoader {

    public static final ModelLoaderFactory DEFAULT_INSTANCE = new ModelLoaderFactory(0);

    public final int kind;

    public ModelLoaderFactory(int i) {
        this.kind = i;
    }

    @Override
    public final boolean canHandle(Object obj) {
        switch (this.kind) {
            case 0:
                return true;
            case 1:
                // A model that is not a File throws ClassCastException here instead of returning
                // false.
                File model = (File) obj;
                return true;
            default:
                return false;
        }
    }

    @Override
    public final LoadData buildLoadData(Object model, int widthPx, int heightPx, LoaderOptions options) {
        switch (this.kind) {
            case 0:
                return new LoadData(new ModelKey(model), new ModelFetcher(model, 1));
            case 1:
                File model2 = (File) model;
                return new LoadData(new ModelKey(model2), new ModelFetcher(model2, 0));
            default:
                return null;
        }
    }
}

/*
 * Builds a MediaStoreUriLoader for one output data class. It asks the multi-model factory for a
 * File loader and a Uri loader that both produce that class, then hands them over with the
 * context.
 */
package app.glide;

import android.content.Context;
import android.net.Uri;

import java.io.File;

import model.ModelLoader;
import model.ModelLoaderFactory;
import model.MultiModelLoaderFactory;

public final class FileUriLoaderFactory implements ModelLoaderFactory {

    public final Context context;
    public final Class modelClass;

    public FileUriLoaderFactory(Context context, Class cls) {
        this.context = context;
        this.modelClass = cls;
    }

    @Override
    public final ModelLoader build(MultiModelLoaderFactory multiModelLoaderFactory) {

        Class modelClass =
                this.modelClass;

        // Both loaders are requested for the same modelClass, so the MediaStoreUriLoader gets
        // delegates producing matching data.
        ModelLoader fileLoader =
                multiModelLoaderFactory.build(
                        File.class,
                        modelClass);

        ModelLoader uriLoader =
                multiModelLoaderFactory.build(
                        Uri.class,
                        modelClass);

        return new MediaStoreUriLoader(
                this.context,
                fileLoader,
                uriLoader,
                modelClass);
    }
}

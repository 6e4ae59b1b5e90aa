/*
 * Wraps the GlideUrl-to-InputStream loader that the multi-model factory builds in a
 * StreamModelLoader, passing 1 as its second argument.
 */
package app.glide;

import java.io.InputStream;

import model.GlideUrl;
import model.ModelLoader;
import model.ModelLoaderFactory;
import model.MultiModelLoaderFactory;
import model.StreamModelLoader;

public final class GlideUrlStreamLoaderFactory implements ModelLoaderFactory {
    @Override
    public final ModelLoader build(MultiModelLoaderFactory multiModelLoaderFactory) {
        return new StreamModelLoader(
                multiModelLoaderFactory.build(
                        GlideUrl.class,
                        InputStream.class),
                1);
    }
}

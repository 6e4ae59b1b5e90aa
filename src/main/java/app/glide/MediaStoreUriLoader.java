/*
 * Loads Uris on Android API 29 and newer when AppUtils reports them as media-store Uris. The load
 * data uses the Uri, wrapped in a UriFetcher, as its first part. Its fetcher is a
 * MediaStoreFetcher that receives both delegate loaders, the requested size, options and data
 * class.
 */
package app.glide;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import util.AppUtils;

import keys.UriFetcher;

import options.Options;

import model.LoadData;
import model.ModelLoader;

public final class MediaStoreUriLoader implements ModelLoader {

    public final Context appContext;
    public final ModelLoader fileLoader;
    public final Class dataClass;
    public final ModelLoader uriLoader;

    public MediaStoreUriLoader(
            Context context,
            ModelLoader modelLoader,
            ModelLoader modelLoader2,
            Class cls) {

        // The application context is kept rather than the passed one, so the loader holds no
        // narrower context.
        this.appContext =
                context.getApplicationContext();

        this.fileLoader = modelLoader;

        this.uriLoader = modelLoader2;

        this.dataClass = cls;
    }

    @Override
    public final boolean handles(Object obj) {

        Uri uri = (Uri) obj;

        // Below API 29 this is false without inspecting the Uri. A non-Uri model throws
        // ClassCastException at the cast above.
        return Build.VERSION.SDK_INT >= 29
                && AppUtils.isMediaStoreUri(uri);
    }

    @Override
    public final LoadData buildLoadData(
            Object obj,
            int i,
            int i2,
            Options options) {

        // i and i2 are passed on unchanged, in the same order, to the MediaStoreFetcher.
        Uri uri = (Uri) obj;

        return new LoadData(
                new UriFetcher(uri),
                new MediaStoreFetcher(
                        this.appContext,
                        this.fileLoader,
                        this.uriLoader,
                        uri,
                        i,
                        i2,
                        options,
                        this.dataClass));
    }
}

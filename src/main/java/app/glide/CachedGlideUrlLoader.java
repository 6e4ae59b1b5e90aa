/*
 * Builds load data for a GlideUrl model, pairing the URL with an HttpUrlFetcher. When a cache
 * holder is present, the URL is first looked up in its model cache: a hit replaces the URL with
 * the stored instance, and a miss stores this URL. The fetcher's timeout comes from the request
 * options under TIMEOUT_OPTION.
 */
package app.glide;

import cache.ModelCache;

import com.bumptech.glide.load.data.HttpUrlFetcher;

import options.Option;

import options.Options;

import caching.CacheHolder;

import model.CacheKey;

import model.GlideUrl;

import model.LoadData;

import model.ModelLoader;

import model.UrlModelCache;

import java.util.ArrayDeque;

public final class CachedGlideUrlLoader implements ModelLoader {
    /**
     * Default 2500 applies when the options hold no value under this key; buildLoadData reads it
     * as an Integer.
     */
    public static final Option TIMEOUT_OPTION =

            Option.create(
                    2500,
                    "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout");

    /**
     * May be null, and then the URL is used as given.
     */
    public final CacheHolder urlLoader;

    public CachedGlideUrlLoader(CacheHolder cacheHolder) {
        this.urlLoader = cacheHolder;
    }

    @Override
    public final boolean handles(Object obj) {
        // The cast throws ClassCastException for any other model type; otherwise this always
        // returns true.
        GlideUrl url = (GlideUrl) obj;

        return true;
    }

    @Override
    public final LoadData buildLoadData(Object obj, int i, int i2, Options options) {

        GlideUrl url = (GlideUrl) obj;

        CacheHolder cacheHolder =
                this.urlLoader;

        if (cacheHolder != null) {

            // The key is borrowed from CacheKey's shared pool and is offered back right after the
            // lookup.
            CacheKey acquire =
                    CacheKey.get(url);

            ModelCache modelCache =
                    (ModelCache)
                            cacheHolder.cache;

            UrlModelCache urlModelCache =
                    (UrlModelCache) modelCache;

            Object obj2 =
                    urlModelCache.get(acquire);

            // Hand the lookup key back to the shared pool.
            ArrayDeque arrayDeque =
                    CacheKey.pool;

            // The pool is a static deque shared across callers, so the offer is done under its
            // lock.
            synchronized (arrayDeque) {
                arrayDeque.offer(acquire);
            }

            GlideUrl url2 =
                    (GlideUrl) obj2;

            if (url2 == null) {
                // A second key is taken for the put because the lookup key has already gone back
                // to the pool.
                CacheKey key =
                        CacheKey.get(url);

                modelCache.put(key, url);
            } else {
                // On a hit, the cached URL instance is used from here on, both as the load data's
                // model and for the fetcher.
                url = url2;
            }
        }

        int intValue =
                ((Integer) options.get(TIMEOUT_OPTION))
                        .intValue();

        return new LoadData(
                url,
                new HttpUrlFetcher(url, intValue));
    }
}

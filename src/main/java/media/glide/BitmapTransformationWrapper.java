/*
 * Applies a bitmap Transformation to an animated WrappedDrawable. transform takes the current
 * frame bitmap from the drawable's FrameLoader, runs the wrapped transformation on it, and gives
 * the result back through setFrame, returning the original drawable resource. The disk-cache key,
 * equality and hash code all delegate to the wrapped transformation, so wrappers around equal
 * transformations act as the same cache key.
 */
package media.glide;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideContext;

import java.security.MessageDigest;

import bitmap.BitmapResource;

import util.Preconditions;

import load.Transformation;

import engine.Resource;

import pool.BitmapPool;

public final class BitmapTransformationWrapper implements Transformation {
    public final Transformation wrapped;

    public BitmapTransformationWrapper(Transformation transformation) {
        Preconditions.checkNotNull(transformation, "Argument must not be null");
        this.wrapped = transformation;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        this.wrapped.updateDiskCacheKey(messageDigest);
    }

    // Transforms the current frame bitmap and stores the result back in the frame loader.
    @Override
    public final Resource transform(GlideContext context, Resource resource, int i, int i2) {
        // Expects a WrappedDrawable whose state content is a FrameLoader, the kind 0 case of
        // DrawableStateWrapper; any other drawable fails the cast.
        WrappedDrawable wrappedDrawable = (WrappedDrawable) resource.get();
        BitmapPool bitmapPool = Glide.get(context).bitmapPool;
        DrawableStateWrapper drawableStateWrapper = wrappedDrawable.state;
        FrameLoader frameLoader = (FrameLoader) drawableStateWrapper.content;
        Bitmap bitmap = frameLoader.frame;
        BitmapResource bitmapResource = new BitmapResource(bitmap, bitmapPool);
        Transformation transformation = this.wrapped;
        Resource transform = transformation.transform(context, bitmapResource, i, i2);
        // The temporary resource is recycled only when the transformation returned a new one; if
        // it returned its input, that bitmap is the one passed to setFrame.
        if (!bitmapResource.equals(transform)) {
            bitmapResource.recycle();
        }
        Bitmap bitmap2 = (Bitmap) transform.get();
        ((FrameLoader) wrappedDrawable.state.content).setFrame(transformation, bitmap2);
        return resource;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof BitmapTransformationWrapper) {
            return this.wrapped.equals(((BitmapTransformationWrapper) obj).wrapped);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.wrapped.hashCode();
    }
}

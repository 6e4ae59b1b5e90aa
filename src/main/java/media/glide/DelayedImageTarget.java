/*
 * Glide target that asks for images at original size and, once a bitmap arrives, keeps it and
 * posts message 1, which carries this target, to a Handler at a fixed uptime. With the kind 0
 * HandlerMessageCallback that message reaches FrameLoader.onFrameReady, and message 2 clears the
 * target through the loader. The lifecycle, start, failure and callback-removal hooks do nothing.
 */
package media.glide;

import request.Request;
import request.SizeReadyHandler;

import target.SizeCallback;
import target.Target;

import transition.Transition;

import util.Util;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;

public final class DelayedImageTarget implements Target {
    /**
     * Passed to sendMessageAtTime, so it is an absolute SystemClock.uptimeMillis time, not an
     * interval from now.
     */
    public final long delayMillis;
    public final Handler handler;
    public final int height;
    public final int what;
    /**
     * Integer.MIN_VALUE is Glide's Target.SIZE_ORIGINAL, so getSize asks for the image's own
     * dimensions.
     */
    public final int width = Integer.MIN_VALUE;
    public Request request;
    public Bitmap resource;


    public DelayedImageTarget(Handler handler, int i, long j) {
        if (!Util.isValidDimensions(Integer.MIN_VALUE, Integer.MIN_VALUE)) {
            throw new IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: -2147483648 and height: -2147483648");
        }
        this.height = Integer.MIN_VALUE;
        this.handler = handler;
        this.what = i;
        this.delayMillis = j;
    }

    @Override
    public final Request getRequest() {
        return this.request;
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
        // Only the bitmap is dropped; the stored request stays set.
        this.resource = null;
    }

    @Override
    public final void getSize(SizeCallback sizeCallback) {
        ((SizeReadyHandler) sizeCallback).onSizeReady(this.width, this.height);
    }

    @Override
    public final void setRequest(Request request) {
        this.request = request;
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
    }

    @Override
    public final void onLoadStarted(Drawable drawable) {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void removeCallback(SizeCallback sizeCallback) {
    }

    // Keeps the loaded frame and posts it to the handler at the scheduled uptime.
    @Override
    public final void onResourceReady(Object obj, Transition transition) {
        this.resource = (Bitmap) obj;
        Handler handler = this.handler;
        // obtainMessage(1, this) sets what to 1 and obj to this target, the pair that
        // HandlerMessageCallback kind 0 sends to onFrameReady.
        handler.sendMessageAtTime(handler.obtainMessage(1, this), this.delayMillis);
    }
}

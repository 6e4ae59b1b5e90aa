/*
 * Routes Handler messages to one of two owners, chosen by kind. For kind 0 the owner is a
 * FrameLoader: message 1 passes a DelayedImageTarget to onFrameReady and message 2 clears that
 * target through the loader. For any other kind the owner is an EventCounter, and message 0
 * completes the attached GooglePlayFetch with code 2.
 */
package media.glide;

import android.os.Handler;
import android.os.Message;

import fetch.GooglePlayFetch;

import counter.EventCounter;

// kind 0 drives a FrameLoader, any other kind completes fetches on an EventCounter.
public final class HandlerMessageCallback implements Handler.Callback {
    public final Object owner;
    public final int kind;

    public HandlerMessageCallback(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final boolean handleMessage(Message message) {
        switch (this.kind) {
            case 0:
                int i = message.what;
                FrameLoader frameLoader = (FrameLoader) this.owner;
                boolean z = true;
                if (i == 1) {
                    frameLoader.onFrameReady((DelayedImageTarget) message.obj);
                } else {
                    if (i == 2) {
                        DelayedImageTarget delayedImageTarget = (DelayedImageTarget) message.obj;
                        frameLoader.loader.clear(delayedImageTarget);
                    }
                    // Message 2 still returns false after clearing, as does any other what.
                    z = false;
                }
                return z;
            default:
                if (message.what != 0) {
                    return false;
                }
                EventCounter eventCounter = (EventCounter) this.owner;
                GooglePlayFetch googlePlayFetch = (GooglePlayFetch) message.obj;
                synchronized (eventCounter.lock) {
                    // Compares by identity under the counter's lock, so a fetch that is neither
                    // the active nor the pending one is left alone.
                    if (((GooglePlayFetch) eventCounter.active) == googlePlayFetch || ((GooglePlayFetch) eventCounter.pending) == googlePlayFetch) {
                        eventCounter.complete(googlePlayFetch, 2);
                    }
                }
                // Reported as handled for every what-0 message, even when the fetch matched
                // neither slot.
                return true;
        }
    }
}

/*
 * Keeps the suspended state of PhotoUploader.uploadPhotos while it walks a sequence: the iterator,
 * the current MyProfileManager item and two int counters survive each suspension, and resumption
 * calls uploadPhotos again with this object.
 */
package app.data.flow;

import java.util.Iterator;

import profile.MyProfileManager;

import coroutine.context.Continuation2;
import coroutine.internal.BaseContinuation;

public final class ContinuationY extends BaseContinuation {
    public final PhotoUploader owner;
    public PhotoUploader source;
    public Iterator iterator;
    public MyProfileManager item;
    public int count;
    public int index;
    public Object result;
    public int label;

    public ContinuationY(PhotoUploader PhotoUploader, Continuation2 continuation2) {
        super(continuation2);
        this.owner = PhotoUploader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit changes; the step number in the lower bits stays as it was.
        this.label |= Integer.MIN_VALUE;
        return this.owner.uploadPhotos(null, this);
    }
}

/*
 * Resumes ImageOptions.fetch after a suspension: invokeSuspend stores the resumed value in result,
 * sets the sign bit of label to mark a resumption, and calls the static fetch again with
 * repository, a null second argument and this object.
 */
package viewmodel.continuation;

import app.core.LoadState;
import app.image.ImageOptions;
import coroutine.context.Continuation2;
import coroutine.internal.SuspendContinuation;

import java.util.LinkedHashMap;

/**
 * Continuation for the suspending ImageOptions.fetch call.
 */
public final class OwnerLoadContinuation extends SuspendContinuation {
    public Object result;
    public int label;
    public ImageOptions owner;
    public LinkedHashMap cache;
    public LoadState state;
    public String tag;
    public final ImageOptions repository;

    public OwnerLoadContinuation(ImageOptions repository, Continuation2 completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return ImageOptions.fetch(repository, null, this);
    }
}

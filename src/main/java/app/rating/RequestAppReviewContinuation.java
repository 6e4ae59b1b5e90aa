/*
 * Resumes the static AppRatingManager.requestAppReview: invokeSuspend stores the result, sets the
 * top bit of label, and calls it with the fixed manager, a null second argument and this object.
 * The ratingManager and activity fields are left untouched here.
 */
package app.rating;

import android.app.Activity;

import continuations.ContinuationImpl;

import coroutine.context.Continuation;

public final class RequestAppReviewContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public AppRatingManager ratingManager;
    public Activity activity;
    public final AppRatingManager this$0;

    public RequestAppReviewContinuation(AppRatingManager appRatingManager, Continuation continuation) {
        super(continuation);
        this.this$0 = appRatingManager;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return AppRatingManager.requestAppReview(this.this$0, null, this);
    }
}

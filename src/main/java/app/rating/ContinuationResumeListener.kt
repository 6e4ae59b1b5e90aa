/*
 * Adapts a task completion callback and a billing setup callback to one continuation, resuming it
 * with the task's success flag or with the billing result; a disconnect leaves it suspended.
 */
package app.rating

import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.coroutines.Continuation

class ContinuationResumeListener(private val continuation: Continuation<Any?>) :
    OnCompleteListener<Boolean>, BillingClientStateListener {
    override fun onComplete(task2: Task<Boolean>) = continuation.resumeWith(Result.success(task2.isSuccessful))

    override fun onBillingServiceDisconnected() {
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) =
        continuation.resumeWith(Result.success(billingResult))
}

package app.profile5

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

/** Pairs the latest value of this flow with the latest of [other], once both have one. */
fun <A, B> Flow<A>.combineState(other: Flow<B>): Flow<Pair<A, B>> = combine(other) { a, b -> a to b }

/** Collects this flow while [owner] is at least resumed; collection pauses while it is not. */
@Suppress("DEPRECATION")
fun <T> Flow<T>.launchWhenResumed(owner: LifecycleOwner): Job =
    owner.lifecycleScope.launchWhenResumed { collect() }

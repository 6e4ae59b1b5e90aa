/*
 * Emits each indexed number to the view model's queued actions as a ContinuationOwner. The value
 * is truncated to Int, and the flag is true for every element after index zero.
 */
package app.zenlevel

import kotlin.coroutines.Continuation

class EmitStatusCoroutine(
    private val owner: BrivoFenViewModel,
) : suspend (IndexedValue<Number>) -> Unit {
    constructor(owner: BrivoFenViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(owner)

    override suspend fun invoke(indexedValue: IndexedValue<Number>) {
        owner.queuedActions
            .emit(
                ContinuationOwner(
                    indexedValue.value.toInt(),
                    indexedValue.index > 0
                )
            )
    }
}

package app.zenlevel

class EmitStatusCoroutine(
    private val owner: BrivoFenViewModel,
) {
    /**
     * Index 0 gives false for the flag and every later index gives true. toInt truncates the
     * value, so 2.7 becomes 2.
     */
    suspend operator fun invoke(indexedValue: IndexedValue<Number>) {
        owner.queuedActions
            .emit(
                ContinuationOwner(
                    indexedValue.value.toInt(),
                    indexedValue.index > 0
                )
            )
    }
}

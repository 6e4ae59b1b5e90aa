package app.zenlevel

/** The activity progress as the bar's owner emits it. */
typealias ContinuationOwner = ActivityProgress

/** The progress value, out of [maxValue]. */
val ActivityProgress.value: Int get() = progress

val ActivityProgress.maxValue: Int get() = max

/** Whether the bar moves to the value animated. */
val ActivityProgress.animated: Boolean get() = withAnimation

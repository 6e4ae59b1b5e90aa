package widgets

/** Where a step stands against the current one in the step indicator. */
enum class StepState {
    Previous,
    Current,
    Next,
}

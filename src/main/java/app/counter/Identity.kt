package app.counter

/** A tab's badge state: a [Counter] with a count, or [EmptyContinuation] for no badge. */
interface Identity

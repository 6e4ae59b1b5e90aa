package filter

/**
 * The age bounds of a search filter, both inclusive, as the search and card requests send them.
 */
data class AgeRange(val minAge: Int, val maxAge: Int)

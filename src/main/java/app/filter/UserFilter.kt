package app.filter

data class UserFilter(
    val genders: List<Int>,
    val age: Age,
    val online: Boolean
) {
    /**
     * Prints under the name Filter, not UserFilter, and shows all three fields.
     */
    override fun toString(): String = "Filter(genders=$genders, age=$age, online=$online)"
}

/*
 * Immutable filter of genders, age Size and online flag; equality compares all three.
 */
package app.filter

import app.config.Gender

data class UserFilter(
    val genders: List<Gender>,
    val age: Size,
    val online: Boolean
) {
    override fun toString(): String = "Filter(genders=$genders, age=$age, online=$online)"
}

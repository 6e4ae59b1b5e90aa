/*
 * Holds filter choices: a gender list, an AgeRange and an online flag.
 */
package filter

import app.config.Gender

data class Filter(
    val genders: List<Gender>,
    val age: AgeRange,
    val online: Boolean
)

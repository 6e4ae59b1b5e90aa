/*
 * Holds filter values: a list of genders, an age range and an online flag.
 */
package app.filter3

import filter.AgeRange

data class Filter(val genders: List<Any>,
                  val age: AgeRange,
                  val online: Boolean)

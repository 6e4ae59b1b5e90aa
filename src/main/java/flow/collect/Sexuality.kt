/*
 * Holds a nullable Int as a profile change, compared with the profile's sexualityId.
 */
package flow.collect

data class Sexuality(val value: Int?) : ProfileChange(value)

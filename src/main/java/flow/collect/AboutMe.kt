/*
 * Holds a nullable text value as a profile change, compared with the profile's aboutMe.
 */
package flow.collect

data class AboutMe(val value: String?) : ProfileChange(value)

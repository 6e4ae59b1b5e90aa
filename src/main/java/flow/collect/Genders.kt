/*
 * Holds a list of app-level genders, compared by UpdateProfileHandler with lookingFor.genders.
 */
package flow.collect

import app.config.Gender as AppGender

data class Genders(val value: List<AppGender>) : ContinuationOwner(value)

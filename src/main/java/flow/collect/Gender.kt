/*
 * Holds an app-level gender as a profile change, compared with the profile's gender.
 */
package flow.collect

import app.config.Gender as AppGender

data class Gender(val value: AppGender) : ProfileChange(value)

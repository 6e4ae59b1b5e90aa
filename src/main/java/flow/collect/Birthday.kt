/*
 * Holds a Date as a profile change, compared with the profile's birthday.
 */
package flow.collect

import java.util.Date

data class Birthday(val value: Date) : ProfileChange(value)

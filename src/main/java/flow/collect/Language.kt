/*
 * Holds a Locale as a profile change; its lowercased three-letter language code is what gets
 * compared.
 */
package flow.collect

import java.util.Locale

data class Language(val value: Locale) : ProfileChange(value)

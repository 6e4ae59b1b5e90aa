package app.config

/**
 * A person's gender as the server knows it: code is the number in profile data and settings, value
 * the name in profile lists and sign-up. Declaration order matters to callers that switch on the
 * ordinal: Man first, then Woman.
 */
enum class Gender(val code: Int, val value: String) {
    Man(1, "Male"),
    Woman(2, "Female");

    companion object {
        /** An unknown code reads as Woman. */
        @JvmStatic
        fun fromCode(code: Int): Gender = entries.firstOrNull { it.code == code } ?: Woman

        /** An unknown name reads as Woman. */
        @JvmStatic
        fun fromValue(value: String): Gender = entries.firstOrNull { it.value == value } ?: Woman
    }
}

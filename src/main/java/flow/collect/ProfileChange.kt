package flow.collect

/**
 * One change to the user's own profile, applied by UpdateProfileHandler; each subclass carries the
 * new value of one field.
 */
sealed class ProfileChange(@Suppress("UNUSED_PARAMETER") value: Any?)

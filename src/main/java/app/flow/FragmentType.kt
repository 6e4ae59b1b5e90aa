package app.flow

/**
 * How the sign-up screen registers the user; its name travels in the screen's "type" argument.
 * General asks every step and signs up with email and password, Auto and Social ask gender and
 * birthday only and create the account automatically or from the social sign-in.
 */
enum class FragmentType {
    General,
    Auto,
    Social,
}

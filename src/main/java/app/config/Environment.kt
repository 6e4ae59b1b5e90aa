package app.config

/** Which backend the app's configuration targets. */
enum class Environment {
    Prod
}

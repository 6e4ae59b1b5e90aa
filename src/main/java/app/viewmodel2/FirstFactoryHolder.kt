package app.viewmodel2

/**
 * Holds the factory whose graph supplies the chat view-model's dependencies.
 */
class FirstFactoryHolder(
    val factory: ChatGraphFactory,
)

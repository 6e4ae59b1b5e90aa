package app.injection

/**
 * Wraps one Factory, fixed at construction, as a single value.
 */
public class FactoryHolder(
    val factory: Factory,
)

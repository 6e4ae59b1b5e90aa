/*
 * Holds a single Handler instance in the field named factory.
 */
package app.injection

public class HandlerFactoryHolder(
    val factory: Handler,
)

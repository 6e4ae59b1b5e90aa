/*
 * Holds a single SessionFactory instance in the read-only field factory.
 */
package app.injection

public class SessionFactoryHolder(
    val factory: SessionFactory,
)

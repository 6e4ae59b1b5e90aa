/*
 * Keeps a Factory reference in a public JVM field.
 */
package app.di2

internal class WorkSchedulerHolder(@JvmField val factory: Factory)

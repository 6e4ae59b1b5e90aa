/*
 * Wraps one DataApi instance so it can be passed around as a single value.
 */
package app.network

class ServiceHolder(
    val service: DataApi
)

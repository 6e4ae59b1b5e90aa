/*
 * Pairs a local and a remote EventStream, both fixed at construction.
 */
package data.sources

import app.events2.EventStream

class DataSourcePair(
    val local: EventStream,
    val remote: EventStream,
)

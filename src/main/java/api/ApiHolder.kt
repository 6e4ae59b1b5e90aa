/*
 * Wraps one ServiceHolder, exposed read-only as remote, in a single object.
 */
package api

import app.network.ServiceHolder

class ApiHolder(
    val remote: ServiceHolder
)

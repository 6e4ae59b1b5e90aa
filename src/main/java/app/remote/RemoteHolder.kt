/*
 * Holds a single RemoteSource, exposed read-only as remote.
 */
package app.remote

import app.session.RemoteSource

class RemoteHolder(val remote: RemoteSource)

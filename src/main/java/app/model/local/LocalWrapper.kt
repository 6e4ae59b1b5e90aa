/*
 * Holds one AppContext, exposed read-only through the local property.
 */
package app.model.local

import app.di4.AppContext

class LocalWrapper(
    val local: AppContext
)

/*
 * Holds one LocalStore, exposed as the read-only property local.
 */
package holder

import repository.LocalStore

class LocalHolder(val local: LocalStore)

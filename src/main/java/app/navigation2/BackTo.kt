/*
 * A Command that carries an optional Screen, which defaults to null.
 */
package app.navigation2

data class BackTo(
    val screen: Screen? = null
) : Command

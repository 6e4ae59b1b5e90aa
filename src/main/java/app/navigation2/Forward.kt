/*
 * A Command that carries one required Screen and is compared by value.
 */
package app.navigation2

data class Forward(
    val screen: Screen
) : Command

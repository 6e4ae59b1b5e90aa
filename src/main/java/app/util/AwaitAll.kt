package app.util

/** The fixed lists that the options providers build: the items in array order. */
object AwaitAll {

    @JvmStatic
    fun <T> awaitAll(items: Array<T>): List<T> = items.asList()
}

/*
 * Iterates over an array's items in index order, null entries included, by delegating to the
 * array's own iterator.
 */
package app.functional

class ArrayIterator constructor(items: Array<Any?>) : Iterator<Any?> {

    val iterator: Iterator<Any?> = items.iterator()

    override fun hasNext(): Boolean = iterator.hasNext()

    /**
     * Throws NoSuchElementException once every item has been returned.
     */
    override fun next(): Any? = iterator.next()
}

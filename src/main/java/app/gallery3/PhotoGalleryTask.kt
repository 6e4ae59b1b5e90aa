/*
 * Packs two unrelated jobs into three untyped fields, filled by whichever public constructor was
 * used. The list, position and string constructor serves createFragment, which casts the fields
 * back to build an ImageViewerFragment. The database, transport and position constructor serves
 * execute. Each method works only on an instance from its matching constructor, since otherwise
 * its casts fail.
 */
package app.gallery3

import androidx.fragment.app.FragmentFactory
import database.DatabaseContext
import imageviewer.ImageViewerFragment
import logging.LogSink
import mapping.ResultMapper
import transport.TransportContext

/** Either schedules the next attempt for a context or creates the photo viewer fragment. */
class PhotoGalleryTask private constructor(
    private val photos: Any,
    private val position: Int,
    private val source: Any
) : LogSink, ResultMapper {

    constructor(
        position: Int,
        source: String,
        photos: ArrayList<*>
    ) : this(photos = photos as Any, position = position, source = source as Any)

    constructor(
        databaseContext: DatabaseContext,
        transportContext: TransportContext,
        position: Int
    ) : this(photos = databaseContext as Any, position = position, source = transportContext as Any)

    /**
     * Schedules the next attempt: with position 2, the transport context is scheduled for attempt
     * 3.
     */
    override fun execute(): Any? {
        (photos as DatabaseContext).scheduler.schedule(source as TransportContext, position + 1, false)
        return null
    }

    override fun createFragment(factory: Any?): Any? {
        val fm = factory as FragmentFactory
        return ImageViewerFragment.Companion.newInstance(
            photos as ArrayList<*>,
            position,
            source as String
        )
    }
}

/*
 * Checks that RemoteEvents is read from and written back to its JSON keys with a Moshi adapter,
 * and that it refuses input missing its required parts. The first test reads one event and the
 * counters, then writes them back; the second feeds absent or null required fields.
 */
package com.evrevel.love.dating.meet.friends.event.stats

import com.evrevel.love.dating.meet.friends.event.stats.manager.internal.data.entity.remote.RemoteEvents
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class RemoteEventsTest {

    private val adapter = Moshi.Builder().build().adapter(RemoteEvents::class.java)

    /**
     * Counts 1 to 4 are all different, so Counters(1, 2, 3, 4) proves each key lands in its own
     * field.
     */
    private val counters = """{"ilikeCount":1,"likedCount":2,"likedYouMatchedCount":3,"msgCount":4}"""

    @Test
    fun eventsReadFromTheirWireKeysAndWriteBack() {
        // The event leaves several keys out, and "extra" is a top-level key that RemoteEvents has
        // no field for.
        val json = """{"lst":[{"tag":"like","isMutual":true,"ipid":"p7","iid":7,"messageType":0}],""" +
            """"counters":$counters,"extra":1}"""
        val events = adapter.fromJson(json)!!
        // Keys the event omits come back as null, while "ipid" and "iid" fill the sixth and eighth
        // arguments.
        assertEquals(RemoteEvents.Event("like", true, null, null, null, "p7", null, 7, 0), events.events.single())
        assertEquals(RemoteEvents.Counters(1, 2, 3, 4), events.counters)
        assertEquals(events, adapter.fromJson(adapter.toJson(events)))
        assertTrue(adapter.toJson(events).startsWith("""{"lst":[{"tag":"like""""))
    }

    @Test
    fun missingOrNullRequiredFieldsAreRefused() {
        // One case has no "counters" at all, the other has an explicit null "lst"; both must fail
        // as JsonDataException.
        assertTrue(runCatching { adapter.fromJson("""{"lst":[]}""") }.exceptionOrNull() is JsonDataException)
        assertTrue(runCatching { adapter.fromJson("""{"lst":null,"counters":$counters}""") }.exceptionOrNull() is JsonDataException)
    }
}

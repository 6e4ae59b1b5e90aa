/*
 * Converts one reference entry. fromJson reads the object's names in any order, filling id through
 * Moshi's Int adapter and name through its String adapter, and skips unknown names. Only after the
 * object ends does it check that both were seen. toJson writes id, then name.
 */
package com.evrevel.love.dating.meet.friends.reference.manager.internal.data.entity.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes RemoteReferenceList.Item; both id and name are required and may not be null.
 */
internal class RemoteReferenceList_ItemJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteReferenceList.Item>() {
    /**
     * selectName returns 0 for "id" and 1 for "name", which matches the branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    override fun toString(): String = "GeneratedJsonAdapter(RemoteReferenceList.Item)"

    override fun fromJson(reader: JsonReader): RemoteReferenceList.Item {
        var id: Int? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either field ends in JsonDataException; a repeated key keeps its
                // last value.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // id is checked before name, so {} reports id, while {"name":"A","id":3,"extra":[1]} gives
        // Item(3, "A").
        return RemoteReferenceList.Item(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RemoteReferenceList.Item?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        // Writing id first fixes only the output order; fromJson accepts either order.
        intAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }
}

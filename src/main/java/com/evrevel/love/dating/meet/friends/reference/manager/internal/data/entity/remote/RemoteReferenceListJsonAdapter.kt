/*
 * Converts the JSON object of a reference list. fromJson walks the object's names, hands the
 * "items" array to a list adapter that Moshi builds for Item elements, and skips every other name.
 * toJson writes the single "items" field back through that same list adapter.
 */
package com.evrevel.love.dating.meet.friends.reference.manager.internal.data.entity.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes RemoteReferenceList; "items" is required and may not be null.
 */
internal class RemoteReferenceListJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteReferenceList>() {
    /**
     * selectName returns index 0 of these options for "items" and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("items")

    private val listOfItemAdapter: JsonAdapter<List<RemoteReferenceList.Item>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, RemoteReferenceList.Item::class.java), emptySet(), "items")

    override fun toString(): String = "GeneratedJsonAdapter(RemoteReferenceList)"

    override fun fromJson(reader: JsonReader): RemoteReferenceList {
        var items: List<RemoteReferenceList.Item>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated "items" key overwrites the earlier value, so the last one wins; an
                // explicit null throws JsonDataException.
                0 -> items = listOfItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {} leaves items null and throws the missing-property JsonDataException,
        // while {"items":[],"x":1} yields an empty list.
        return RemoteReferenceList(items = items ?: throw Util.missingProperty("items", "items", reader))
    }

    override fun toJson(writer: JsonWriter, value: RemoteReferenceList?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        listOfItemAdapter.toJson(writer, value.items)
        writer.endObject()
    }
}

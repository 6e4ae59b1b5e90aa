/*
 * Reads and writes one RemoteChats.Message, mapping eight JSON keys to its properties, with the
 * JSON key "readed" feeding the read property. All eight fields are required and non-null:
 * fromJson gathers them in any order into nullable locals, rejects a null value as soon as it is
 * read, and after the object closes rejects any key that never appeared. toJson emits every key in
 * declaration order. One boolean adapter serves hidden, out and read, and one string adapter
 * serves interlocutorId, sendDate and text.
 */
package com.evrevel.love.dating.meet.friends.chats.manager.internal.data.entity.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

@Suppress("DEPRECATION")
internal class RemoteChats_MessageJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteChats.Message>() {

    /**
     * Position in this list is the number returned by selectName and matched in fromJson; the key
     * is "readed", so a payload using "read" would not match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "hidden",
        "interlocutorId",
        "out",
        "readed",
        "sendDate",
        "type",
        "text")


    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "id")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "hidden")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "interlocutorId")

    /**
     * type is read as a JSON number into Int; a value that does not fit an Int exactly is rejected
     * by the reader rather than truncated.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "type")

    override fun toString(): String = "GeneratedJsonAdapter(RemoteChats.Message)"

    override fun fromJson(reader: JsonReader): RemoteChats.Message {
        reader.beginObject()
        var id: Long? = null
        var hidden: Boolean? = null
        var interlocutorId: String? = null
        var out: Boolean? = null
        var read: Boolean? = null
        var sendDate: String? = null
        var type: Int? = null
        var text: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> id = longAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "id", "id", reader
                )

                1 -> hidden = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "hidden", "hidden", reader
                )

                2 -> interlocutorId = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "interlocutorId", "interlocutorId", reader
                )

                // Errors for this field name the Kotlin property as out_ while the JSON key is
                // out.
                3 -> out = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "out_", "out", reader
                )

                4 -> read = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "read", "readed", reader
                )

                5 -> sendDate = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "sendDate", "sendDate", reader
                )

                6 -> type = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "type", "type", reader
                )

                7 -> text = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "text", "text", reader
                )
            }
        }
        reader.endObject()
        // Worked case: an object with every key except readed passes the loop but fails here with
        // a missing-property error for read/readed; an object with "type": null fails earlier,
        // while its value is read.
        return RemoteChats.Message(
            id = id ?: throw missingProperty("id", "id", reader),
            hidden = hidden ?: throw missingProperty("hidden", "hidden", reader),
            interlocutorId = interlocutorId
                ?: throw missingProperty("interlocutorId", "interlocutorId", reader),
            out = out ?: throw missingProperty("out_", "out", reader),
            read = read ?: throw missingProperty("read", "readed", reader),
            sendDate = sendDate ?: throw missingProperty("sendDate", "sendDate", reader),
            type = type ?: throw missingProperty("type", "type", reader),
            text = text ?: throw missingProperty("text", "text", reader)
        )
    }

    /**
     * Every property is non-null, so all eight keys are written, ending with text.
     */
    override fun toJson(writer: JsonWriter, value_: RemoteChats.Message?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("hidden")
        booleanAdapter.toJson(writer, value_.hidden)
        writer.name("interlocutorId")
        stringAdapter.toJson(writer, value_.interlocutorId)
        writer.name("out")
        booleanAdapter.toJson(writer, value_.out)
        writer.name("readed")
        booleanAdapter.toJson(writer, value_.read)
        writer.name("sendDate")
        stringAdapter.toJson(writer, value_.sendDate)
        writer.name("type")
        intAdapter.toJson(writer, value_.type)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }

}

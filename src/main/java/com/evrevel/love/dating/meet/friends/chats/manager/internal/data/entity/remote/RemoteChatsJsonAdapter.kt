/*
 * Converts RemoteChats to and from JSON by handing each field to a child adapter obtained from the
 * supplied Moshi: strings, booleans, and lists of User and Message, which resolve to the User and
 * Message adapters. fromJson collects fields in any order into nullable locals and builds the
 * object only after the closing brace, so required fields are checked once all keys are seen.
 * toJson writes the four keys in a fixed order.
 */
package com.evrevel.love.dating.meet.friends.chats.manager.internal.data.entity.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.Types

@Suppress("DEPRECATION")
internal class RemoteChatsJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteChats>()  {
    /**
     * The index of each name here is the case number in fromJson's when; reordering these strings
     * requires renumbering the cases.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("errorText",
            "success",
            "interlocutors",
            "messages")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "errorText")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(),
            "success")

    private val listUserAdapter: JsonAdapter<List<RemoteChats.User>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            RemoteChats.User::class.java), emptySet(), "users")

    private val listMessageAdapter: JsonAdapter<List<RemoteChats.Message>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            RemoteChats.Message::class.java), emptySet(), "messages")


    override fun toString(): String = "GeneratedJsonAdapter(RemoteChats)"

    override fun fromJson(reader: JsonReader): RemoteChats {
        reader.beginObject()
        var errorText: String? = null
        var success: Boolean? = null
        var users: List<RemoteChats.User>? = null
        var messages: List<RemoteChats.Message>? = null

        while (reader.hasNext()) {
            // Unmatched keys give -1 and are skipped along with their value, so extra fields are
            // ignored; a repeated key overwrites the earlier value. Example:
            // {"success":true,"interlocutors":[],"messages":[],"extra":5} yields errorText null
            // and success true.
            when (reader.selectName(options)) {
                0 -> errorText = stringAdapter.fromJson(reader)
                1 -> success = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("success", "success", reader)
                2 -> users = listUserAdapter.fromJson(reader) ?: throw unexpectedNull("users", "interlocutors", reader)
                3 -> messages = listMessageAdapter.fromJson(reader) ?:  throw unexpectedNull("messages", "messages", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // success, users and messages must each have appeared with a non-null value, or a
        // missing-property error names both the Kotlin name and the JSON key, such as
        // users/interlocutors; only errorText may be absent.
        return RemoteChats(
            success = success ?: throw missingProperty("success", "success", reader),
            users = users ?: throw missingProperty("users", "interlocutors", reader),
            messages = messages ?: throw missingProperty("messages", "messages", reader),
            errorText = errorText,
        )
    }

    override fun toJson(writer: JsonWriter, value_: RemoteChats?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("errorText")
        stringAdapter.toJson(writer, value_.errorText)
        writer.name("success")
        booleanAdapter.toJson(writer, value_.success)
        writer.name("interlocutors")
        listUserAdapter.toJson(writer, value_.users)
        writer.name("messages")
        listMessageAdapter.toJson(writer, value_.messages)
        writer.endObject()
    }
}

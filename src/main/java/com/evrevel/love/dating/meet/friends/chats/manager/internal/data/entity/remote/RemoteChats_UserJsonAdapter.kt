/*
 * Reads and writes one RemoteChats.User. The keys userId, favorite, name and online are required
 * and non-null, while avatar and avatarId may be null or absent and default to null. fromJson
 * accepts keys in any order, skips unknown ones, and checks required fields only after the object
 * closes; toJson always writes all six keys, passing the nullable values through their nullable
 * adapters.
 */
package com.evrevel.love.dating.meet.friends.chats.manager.internal.data.entity.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

@Suppress("DEPRECATION")
internal class RemoteChats_UserJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteChats.User>() {

    /**
     * JSON "avatar" is stored in avatarId and JSON "avatarId" in userId; the index order here
     * drives the case numbers in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userId",
        "avatar",
        "avatarId",
        "favorite",
        "name",
        "online")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "avatarId")

    /**
     * Uses the boxed Integer type so a JSON null is accepted and returned as null, instead of
     * failing as a primitive int would.
     */
    private val nullableIntegerAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "userId")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "favorite")

    override fun toString(): String = "GeneratedJsonAdapter(RemoteChats.User)"

    override fun fromJson(reader: JsonReader): RemoteChats.User {
        reader.beginObject()
        var id: String? = null
        var avatarId: String? = null
        var userId: Int? = null
        var favorite: Boolean? = null
        var name: String? = null
        var online: Boolean? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "id", "userId", reader
                )

                // No null check: a JSON null and an absent key both leave avatarId null.
                1 -> avatarId = nullableStringAdapter.fromJson(reader)

                2 -> userId = nullableIntegerAdapter.fromJson(reader)

                3 -> favorite = booleanAdapter.fromJson(reader)
                    ?: throw unexpectedNull("favorite", "favorite", reader)

                // name shares stringAdapter with id; a null name is rejected here.
                4 -> name = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("name", "name", reader)

                5 -> online = booleanAdapter.fromJson(reader)
                    ?: throw unexpectedNull("online", "online", reader)
            }
        }
        reader.endObject()
        // Example: {"userId":"42","name":"A","favorite":false,"online":true} builds a User with
        // avatarId and userId null; dropping "online" instead throws a missing-property error for
        // online.
        return RemoteChats.User(
            id = id ?: throw missingProperty("id", "userId", reader),
            avatarId = avatarId,
            userId = userId,
            favorite = favorite ?: throw missingProperty("favorite", "favorite", reader),
            name = name ?: throw missingProperty("name", "name", reader),
            online = online ?: throw missingProperty("online", "online", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RemoteChats.User?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userId")
        stringAdapter.toJson(writer, value_.id)
        writer.name("avatar")
        nullableStringAdapter.toJson(writer, value_.avatarId)
        writer.name("avatarId")
        nullableIntegerAdapter.toJson(writer, value_.userId)
        writer.name("favorite")
        booleanAdapter.toJson(writer, value_.favorite)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("online")
        booleanAdapter.toJson(writer, value_.online)
        writer.endObject()
    }

}

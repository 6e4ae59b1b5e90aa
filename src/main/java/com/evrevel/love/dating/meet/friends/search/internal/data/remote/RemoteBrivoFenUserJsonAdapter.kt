/*
 * Converts the users search's user object to and from RemoteBrivoFenUser in the form of a Moshi
 * generated adapter. fromJson matches each key against the options table, keeps the decoded value
 * in an array slot with the same index, and then builds the class, throwing when a required field
 * is absent. toJson writes the fourteen keys in the same order. The options list, the array slots,
 * the when branches and the constructor arguments must stay in step.
 */
package com.evrevel.love.dating.meet.friends.search.internal.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/** Reads and writes RemoteBrivoFenUser under its JSON names; userId, age, userName and online are required. */
internal class RemoteBrivoFenUserJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteBrivoFenUser>() {

    /**
     * A name's position in this list is both the index that selectName returns and its slot in
     * values, so adding or reordering a name also means changing the when branches and the
     * constructor arguments below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "publicId", "photoId", "userId", "photos", "aboutMe", "sexuality", "relStatus", "countryName",
        "age", "userName", "online", "lookingForMinAge", "lookingForMaxAge", "lookingFor"
    )
    /**
     * nullSafe reads a JSON null as Kotlin null and writes null back, so a null required field
     * reaches the missingProperty checks below instead of failing inside a delegate adapter.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java).nullSafe()
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType).nullSafe()
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType).nullSafe()
    private val listAdapter: JsonAdapter<List<String>?> =
        moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java)).nullSafe()

    override fun fromJson(reader: JsonReader): RemoteBrivoFenUser {
        // One slot per name in options; a slot stays null when its key is absent or its value is
        // JSON null.
        val values = arrayOfNulls<Any>(14)
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives -1 for a key that is not in options, and such a key's value is
            // skipped whole.
            when (val index = reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Slots 2, 8, 11 and 12 are userId, age, lookingForMinAge and lookingForMaxAge; if
                // a key appears twice, the later value overwrites the earlier one.
                2, 8, 11, 12 -> values[index] = intAdapter.fromJson(reader)
                3, 13 -> values[index] = listAdapter.fromJson(reader)
                10 -> values[index] = booleanAdapter.fromJson(reader)
                else -> values[index] = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // userId, age, userName and online throw JsonDataException naming both the property and
        // the JSON key when null. An absent or null lookingFor becomes an empty list, and the
        // other optional fields stay null.
        @Suppress("UNCHECKED_CAST")
        return RemoteBrivoFenUser(
            username = values[0] as String?,
            imageUrl = values[1] as String?,
            itemId = values[2] as Int? ?: throw Util.missingProperty("itemId", "userId", reader),
            additionalImageUrls = values[3] as List<String>?,
            userId = values[4] as String?,
            city = values[5] as String?,
            distanceKm = values[6] as String?,
            fullImage = values[7] as String?,
            age = values[8] as Int? ?: throw Util.missingProperty("age", "age", reader),
            name = values[9] as String? ?: throw Util.missingProperty("name", "userName", reader),
            sendMessageEnabled = values[10] as Boolean? ?: throw Util.missingProperty("sendMessageEnabled", "online", reader),
            lookingForAgeFrom = values[11] as Int?,
            lookingForAgeTo = values[12] as Int?,
            lookingForGenders = values[13] as List<String>? ?: emptyList(),
        )
    }

    /**
     * Nullable fields are written as JSON null rather than left out, so the output always holds
     * all fourteen keys in options order.
     */
    override fun toJson(writer: JsonWriter, value: RemoteBrivoFenUser?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("publicId"); stringAdapter.toJson(writer, value.username)
        writer.name("photoId"); stringAdapter.toJson(writer, value.imageUrl)
        writer.name("userId"); intAdapter.toJson(writer, value.itemId)
        writer.name("photos"); listAdapter.toJson(writer, value.additionalImageUrls)
        writer.name("aboutMe"); stringAdapter.toJson(writer, value.userId)
        writer.name("sexuality"); stringAdapter.toJson(writer, value.city)
        writer.name("relStatus"); stringAdapter.toJson(writer, value.distanceKm)
        writer.name("countryName"); stringAdapter.toJson(writer, value.fullImage)
        writer.name("age"); intAdapter.toJson(writer, value.age)
        writer.name("userName"); stringAdapter.toJson(writer, value.name)
        writer.name("online"); booleanAdapter.toJson(writer, value.sendMessageEnabled)
        writer.name("lookingForMinAge"); intAdapter.toJson(writer, value.lookingForAgeFrom)
        writer.name("lookingForMaxAge"); intAdapter.toJson(writer, value.lookingForAgeTo)
        writer.name("lookingFor"); listAdapter.toJson(writer, value.lookingForGenders)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(RemoteBrivoFenUser)"
}

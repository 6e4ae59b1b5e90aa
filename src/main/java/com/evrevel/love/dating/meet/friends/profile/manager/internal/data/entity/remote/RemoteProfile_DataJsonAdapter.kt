/*
 * Converts a remote profile record between JSON and RemoteProfile.Data with Moshi. fromJson
 * matches each key against a fixed name table and reads it with one of five per-type adapters into
 * a local slot. It builds Data only after the object closes, so key order in the JSON does not
 * matter. toJson writes the same nineteen keys back in table order, so every name it emits is one
 * that fromJson accepts.
 */
package com.evrevel.love.dating.meet.friends.profile.manager.internal.data.entity.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class RemoteProfile_DataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RemoteProfile.Data>() {
    /**
     * selectName returns an entry's position in this list, and the when branches in fromJson
     * depend on those positions, so inserting or reordering a name shifts every later branch.
     * Several JSON names differ from Data's properties: photoId feeds avatarId, relStatus feeds
     * relationshipStatus, userId feeds id and userName feeds name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userId", "userName",
            "photoId", "publicId", "aboutMe", "age", "birthDate", "city", "bodyType",
            "relStatus", "sexuality", "countryCode", "countryName", "gender", "online",
            "favorite", "liked", "lookingForMinAge", "lookingForMaxAge")

    /**
     * Primitive-int adapter used for the required userId and age; the last argument is the
     * property name Moshi uses in its error messages.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    /**
     * Shared by every optional string (avatarId, bodyType, relationshipStatus, sexuality), so a
     * JSON null passes through as null instead of failing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "avatarId")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "online")

    /**
     * Boxed-int adapter for the two optional age bounds, so either JSON null or an absent key
     * leaves them null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "lookingForMinAge")

    /**
     * Each Data property gets a nullable slot so the code can later tell which keys were never
     * seen. A required key set to JSON null fails at once with unexpectedNull, while a required
     * key that never appears fails after endObject with missingProperty. Optional keys accept both
     * null and absence. If a key repeats, the later value overwrites the earlier one.
     */
    public override fun fromJson(reader: JsonReader): RemoteProfile.Data {
        var userId: Int? = null
        var userName: String? = null
        var avatarId: String? = null
        var publicId: String? = null
        var aboutMe: String? = null
        var age: Int? = null
        var birthdate: String? = null
        var city: String? = null
        var bodyType: String? = null
        var relationshipStatus: String? = null
        var sexuality: String? = null
        var countryCode: String? = null
        var countryName: String? = null
        var gender: String? = null
        var online: Boolean? = null
        var favorite: Boolean? = null
        var liked: Boolean? = null
        var lookingForMinAge: Int? = null
        var lookingForMaxAge: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a name outside the table;
            // that name is skipped together with its value, so extra fields do not break parsing.
            when (reader.selectName(options)) {
                // Example: {"userId": null} throws here, reporting property id and JSON name
                // userId, before any later key is read.
                0 -> userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "userId",
                        reader)
                1 -> userName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "userName", reader)
                // A JSON null and a missing photoId key both leave avatarId null.
                2 -> avatarId = nullableStringAdapter.fromJson(reader)
                3 -> publicId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("publicId",
                        "publicId", reader)
                4 -> aboutMe = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("aboutMe",
                        "aboutMe", reader)
                5 -> age = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("age", "age",
                        reader)
                6 -> birthdate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "birthdate", "birthDate", reader)
                7 -> city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city",
                        reader)
                8 -> bodyType = nullableStringAdapter.fromJson(reader)
                9 -> relationshipStatus = nullableStringAdapter.fromJson(reader)
                10 -> sexuality = nullableStringAdapter.fromJson(reader)
                11 -> countryCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "countryCode", "countryCode", reader)
                12 -> countryName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "countryName", "countryName", reader)
                13 -> gender = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gender",
                        "gender", reader)
                14 -> online = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("online",
                        "online", reader)
                15 -> favorite = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "favorite", "favorite", reader)
                16 -> liked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("liked",
                        "liked", reader)
                17 -> lookingForMinAge = nullableIntAdapter.fromJson(reader)
                18 -> lookingForMaxAge = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required slot that is still null here means its key never appeared. For example, an
        // object lacking "city" throws missingProperty naming both city and the JSON key. Optional
        // slots pass through unchanged.
        return RemoteProfile.Data(
                id = userId ?: throw Util.missingProperty("id", "userId", reader),
                name = userName ?: throw Util.missingProperty("name", "userName", reader),
                avatarId = avatarId,
                publicId = publicId ?: throw Util.missingProperty("publicId", "publicId", reader),
                aboutMe = aboutMe ?: throw Util.missingProperty("aboutMe", "aboutMe", reader),
                age = age ?: throw Util.missingProperty("age", "age", reader),
                birthdate = birthdate ?: throw Util.missingProperty("birthdate", "birthDate", reader),
                city = city ?: throw Util.missingProperty("city", "city", reader),
                bodyType = bodyType,
                relationshipStatus = relationshipStatus,
                sexuality = sexuality,
                countryCode = countryCode ?: throw Util.missingProperty("countryCode", "countryCode",
                        reader),
                countryName = countryName ?: throw Util.missingProperty("countryName", "countryName",
                        reader),
                gender = gender ?: throw Util.missingProperty("gender", "gender", reader),
                online = online ?: throw Util.missingProperty("online", "online", reader),
                favorite = favorite ?: throw Util.missingProperty("favorite", "favorite", reader),
                liked = liked ?: throw Util.missingProperty("liked", "liked", reader),
                lookingForMinAge = lookingForMinAge,
                lookingForMaxAge = lookingForMaxAge
                )
    }

    /**
     * A null Data is rejected with NullPointerException rather than written as JSON null; callers
     * that need null output must wrap the adapter with nullSafe().
     */
    public override fun toJson(writer: JsonWriter, value_: RemoteProfile.Data?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userId")
        intAdapter.toJson(writer, value_.id)
        writer.name("userName")
        stringAdapter.toJson(writer, value_.name)
        writer.name("photoId")
        // With Moshi's default writer settings, a null avatarId drops the photoId name entirely;
        // it is written as null only when the writer serializes nulls.
        nullableStringAdapter.toJson(writer, value_.avatarId)
        writer.name("publicId")
        stringAdapter.toJson(writer, value_.publicId)
        writer.name("aboutMe")
        stringAdapter.toJson(writer, value_.aboutMe)
        writer.name("age")
        intAdapter.toJson(writer, value_.age)
        writer.name("birthDate")
        stringAdapter.toJson(writer, value_.birthdate)
        writer.name("city")
        stringAdapter.toJson(writer, value_.city)
        writer.name("bodyType")
        nullableStringAdapter.toJson(writer, value_.bodyType)
        writer.name("relStatus")
        nullableStringAdapter.toJson(writer, value_.relationshipStatus)
        writer.name("sexuality")
        nullableStringAdapter.toJson(writer, value_.sexuality)
        writer.name("countryCode")
        stringAdapter.toJson(writer, value_.countryCode)
        writer.name("countryName")
        stringAdapter.toJson(writer, value_.countryName)
        writer.name("gender")
        stringAdapter.toJson(writer, value_.gender)
        writer.name("online")
        booleanAdapter.toJson(writer, value_.online)
        writer.name("favorite")
        booleanAdapter.toJson(writer, value_.favorite)
        writer.name("liked")
        booleanAdapter.toJson(writer, value_.liked)
        writer.name("lookingForMinAge")
        nullableIntAdapter.toJson(writer, value_.lookingForMinAge)
        writer.name("lookingForMaxAge")
        nullableIntAdapter.toJson(writer, value_.lookingForMaxAge)
        writer.endObject()
    }

    /**
     * Identifies the adapter and its target type when it is printed, for example in logs.
     */
    public override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("RemoteProfile.Data")
        append(')')
    }
}

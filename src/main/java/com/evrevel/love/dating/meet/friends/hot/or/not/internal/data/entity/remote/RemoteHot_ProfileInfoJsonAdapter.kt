/*
 * Converts between the profile object nested in RemoteHot and JSON with 25 keys. Of these, 15 must
 * be present and non-null, and 10 may be null or absent. fromJson keeps one nullable local per key
 * and fills it when selectName matches. Only after endObject does it check the required values,
 * while building RemoteHot.ProfileInfo. toJson writes all 25 keys back in the order of options.
 * Four JSON keys differ from the Kotlin properties they fill: birthDate maps to birthdate,
 * relStatus to relationshipStatus, userId to id and userName to name.
 */
package com.evrevel.love.dating.meet.friends.hot.or.not.internal.data.entity.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

internal class RemoteHot_ProfileInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RemoteHot.ProfileInfo>() {
    /**
     * A key's index in this list is what selectName returns and what the when branches in fromJson
     * test. Inserting or reordering a key shifts every later branch; for example, relStatus is 18
     * and userId is 20.
     */
    val options: Options = Options.of("aboutMe", "age", "birthDate", "bodyType",
        "city", "countryCode", "countryName", "distance", "favorite", "gender", "genderId",
        "languageCodes", "liked", "online", "partnerId", "photoId", "publicId", "race", "relStatus",
        "sexuality", "userId", "userName", "zipCode", "lookingForMinAge", "lookingForMaxAge")

    /**
     * Shared by the seven required string fields. Each use adds its own unexpectedNull check, so a
     * JSON null fails instead of being stored.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java, emptySet(), "aboutMe"
    )

    /**
     * Built for the primitive int type and used for age, distance, genderId and userId, all of
     * them required.
     */
    val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.javaPrimitiveType!!, emptySet(), "age"
    )

    /**
     * Asks Moshi for the same String type as stringAdapter, but is declared nullable. Its results
     * are stored without a null check for bodyType, partnerId, photoId, publicId, race, relStatus,
     * sexuality and zipCode.
     */
    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java, emptySet(), "bodyType"
    )

    /**
     * Reads favorite, liked and online, all required.
     */
    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(
        Boolean::class.javaPrimitiveType!!, emptySet(), "favorite"
    )

    /**
     * Reads languageCodes as a JSON array of strings. The array is required, but nothing checks
     * its size, so an empty array passes as an empty list.
     */
    val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter<List<String>>(
        Types.newParameterizedType(MutableList::class.java, String::class.java), emptySet(),
        "languageCodes"
    )

    /**
     * Uses the boxed Integer type, unlike intAdapter, so lookingForMinAge and lookingForMaxAge can
     * come back null and are stored without a check.
     */
    val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(
        Int::class.javaObjectType, emptySet(), "lookingForMinAge"
    )

    /**
     * Each local starts as null so the checks after the loop can tell a key that never appeared
     * from one that was read.
     */
    override fun fromJson(reader: JsonReader): RemoteHot.ProfileInfo {
        reader.beginObject()
        var aboutMe: String? = null
        var age: Int? = null
        var birthdate: String? = null
        var bodyType: String? = null
        var city: String? = null
        var countryCode: String? = null
        var countryName: String? = null
        var distance: Int? = null
        var favorite: Boolean? = null
        var gender: String? = null
        var genderId: Int? = null
        var languageCodes: List<String>? = null
        var liked: Boolean? = null
        var online: Boolean? = null
        var partnerId: String? = null
        var photoId: String? = null
        var publicId: String? = null
        var race: String? = null
        var relationshipStatus: String? = null
        var sexuality: String? = null
        var userId: Int? = null
        var userName: String? = null
        var zipCode: String? = null
        var lookingForMinAge: Int? = null
        var lookingForMaxAge: Int? = null
        while (reader.hasNext()) {
            // Each branch just reassigns its local, so when a key repeats, the later value
            // replaces the earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    aboutMe = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("aboutMe",
                        "aboutMe", reader)
                }
                1 -> {
                    age = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("age", "age",
                        reader)
                }
                2 -> {
                    // Error reports name the Kotlin property first and the JSON key second, here
                    // birthdate and birthDate. userId and userName below are reported as id and
                    // name.
                    birthdate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("birthdate",
                        "birthDate", reader)
                }
                3 -> {
                    bodyType = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city",
                        reader)
                }
                5 -> {
                    countryCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countryCode",
                        "countryCode", reader)
                }
                6 -> {
                    countryName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countryName",
                        "countryName", reader)
                }
                7 -> {
                    distance = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("distance",
                        "distance", reader)
                }
                8 -> {
                    favorite = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("favorite",
                        "favorite", reader)
                }
                9 -> {
                    gender = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gender",
                        "gender", reader)
                }
                10 -> {
                    genderId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("genderId",
                        "genderId", reader)
                }
                11 -> {
                    languageCodes = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("languageCodes",
                        "languageCodes", reader)
                }
                12 -> {
                    liked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("liked",
                        "liked", reader)
                }
                13 -> {
                    online = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("online",
                        "online", reader)
                }
                14 -> {
                    partnerId = nullableStringAdapter.fromJson(reader)
                }
                15 -> {
                    photoId = nullableStringAdapter.fromJson(reader)
                }
                16 -> {
                    publicId = nullableStringAdapter.fromJson(reader)
                }
                17 -> {
                    race = nullableStringAdapter.fromJson(reader)
                }
                18 -> {
                    relationshipStatus = nullableStringAdapter.fromJson(reader)
                }
                19 -> {
                    sexuality = nullableStringAdapter.fromJson(reader)
                }
                20 -> {
                    userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "userId",
                        reader)
                }
                21 -> {
                    userName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "userName", reader)
                }
                22 -> {
                    zipCode = nullableStringAdapter.fromJson(reader)
                }
                23 -> {
                    lookingForMinAge = nullableIntAdapter.fromJson(reader)
                }
                24 -> {
                    lookingForMaxAge = nullableIntAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including a nested object or array, so
                    // the loop continues at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required values are checked in argument order, only after the object is fully consumed.
        // With aboutMe present but both age and city absent, the error names age, the earlier
        // argument. Optional fields pass through as null.
        return RemoteHot.ProfileInfo(
            aboutMe = aboutMe ?: throw Util.missingProperty("aboutMe", "aboutMe", reader),
            age = age ?: throw Util.missingProperty("age", "age", reader),
            birthdate = birthdate ?: throw Util.missingProperty("birthdate", "birthDate", reader),
            bodyType = bodyType,
            city = city ?: throw Util.missingProperty("city", "city", reader),
            countryCode = countryCode ?: throw Util.missingProperty("countryCode", "countryCode",
                reader),
            countryName = countryName ?: throw Util.missingProperty("countryName", "countryName",
                reader),
            distance = distance ?: throw Util.missingProperty("distance", "distance", reader),
            favorite = favorite ?: throw Util.missingProperty("favorite", "favorite", reader),
            gender = gender ?: throw Util.missingProperty("gender", "gender", reader),
            genderId = genderId ?: throw Util.missingProperty("genderId", "genderId", reader),
            languageCodes = languageCodes ?: throw Util.missingProperty("languageCodes", "languageCodes",
                reader),
            liked = liked ?: throw Util.missingProperty("liked", "liked", reader),
            online = online ?: throw Util.missingProperty("online", "online", reader),
            partnerId = partnerId,
            photoId = photoId,
            publicId = publicId,
            race = race,
            relationshipStatus = relationshipStatus,
            sexuality = sexuality,
            id = userId ?: throw Util.missingProperty("id", "userId", reader),
            name = userName ?: throw Util.missingProperty("name", "userName", reader),
            zipCode = zipCode,
            lookingForMinAge = lookingForMinAge,
            lookingForMaxAge = lookingForMaxAge
        )
    }

    override fun toJson(writer: JsonWriter, value_: RemoteHot.ProfileInfo?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options and under their JSON names, so output read
        // back by fromJson fills the same properties.
        writer.beginObject()
        writer.name("aboutMe")
        stringAdapter.toJson(writer, value_.aboutMe)
        writer.name("age")
        intAdapter.toJson(writer, value_.age)
        // The property birthdate is written under birthDate so fromJson can match it. relStatus,
        // userId and userName below are renamed the same way.
        writer.name("birthDate")
        stringAdapter.toJson(writer, value_.birthdate)
        writer.name("bodyType")
        nullableStringAdapter.toJson(writer, value_.bodyType)
        writer.name("city")
        stringAdapter.toJson(writer, value_.city)
        writer.name("countryCode")
        stringAdapter.toJson(writer, value_.countryCode)
        writer.name("countryName")
        stringAdapter.toJson(writer, value_.countryName)
        writer.name("distance")
        intAdapter.toJson(writer, value_.distance)
        writer.name("favorite")
        booleanAdapter.toJson(writer, value_.favorite)
        writer.name("gender")
        stringAdapter.toJson(writer, value_.gender)
        writer.name("genderId")
        intAdapter.toJson(writer, value_.genderId)
        writer.name("languageCodes")
        listOfStringAdapter.toJson(writer, value_.languageCodes)
        writer.name("liked")
        booleanAdapter.toJson(writer, value_.liked)
        writer.name("online")
        booleanAdapter.toJson(writer, value_.online)
        writer.name("partnerId")
        nullableStringAdapter.toJson(writer, value_.partnerId)
        writer.name("photoId")
        nullableStringAdapter.toJson(writer, value_.photoId)
        writer.name("publicId")
        nullableStringAdapter.toJson(writer, value_.publicId)
        writer.name("race")
        nullableStringAdapter.toJson(writer, value_.race)
        writer.name("relStatus")
        nullableStringAdapter.toJson(writer, value_.relationshipStatus)
        writer.name("sexuality")
        nullableStringAdapter.toJson(writer, value_.sexuality)
        writer.name("userId")
        intAdapter.toJson(writer, value_.id)
        writer.name("userName")
        stringAdapter.toJson(writer, value_.name)
        writer.name("zipCode")
        nullableStringAdapter.toJson(writer, value_.zipCode)
        // The age bounds are written even when null. Whether such a pair appears in the output
        // then depends on the writer's serializeNulls setting.
        writer.name("lookingForMinAge")
        nullableIntAdapter.toJson(writer, value_.lookingForMinAge)
        writer.name("lookingForMaxAge")
        nullableIntAdapter.toJson(writer, value_.lookingForMaxAge)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 43 is 21 for the opening text, 21 for "RemoteHot.ProfileInfo" and 1 for ')'.
        return buildString(43) {
            append("GeneratedJsonAdapter(").append("RemoteHot.ProfileInfo").append(')')
        }
    }
}

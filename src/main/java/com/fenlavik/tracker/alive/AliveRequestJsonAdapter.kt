package com.fenlavik.tracker.alive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

// NOTE: THIS CLASS IS AUTO GENERATED. DO NOT EDIT.
@Suppress("NullableBooleanElvis", "DEPRECATION", "ArrayInDataClass")
internal class AliveRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AliveRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("app_guid",
                "install_guid",
                "source_id",
                "campaign_id",
                "audience",
                "first_install_time",
                "app_version_code")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "appGuid")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "sourceId")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "audience")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
            emptySet(), "firstInstallTime")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
            emptySet(), "appVersionCode")

    override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("AliveRequest").append(')') }

    override fun fromJson(reader: JsonReader): AliveRequest {
        var appGuid: String? = null
        var installGuid: String? = null
        var sourceId: Int? = null
        var campaignId: Int? = null
        var audience: String? = null
        var firstInstallTime: Long? = null
        var appVersionCode: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> appGuid = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("appGuid", "app_guid", reader)
                1 -> installGuid = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("installGuid", "install_guid", reader)
                2 -> sourceId = nullableIntAdapter.fromJson(reader)
                3 -> campaignId = nullableIntAdapter.fromJson(reader)
                4 -> audience = nullableStringAdapter.fromJson(reader)
                5 -> firstInstallTime = longAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("firstInstallTime", "first_install_time", reader)
                6 -> appVersionCode = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("appVersionCode", "app_version_code", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AliveRequest(
            appGuid = appGuid ?: throw Util.missingProperty("appGuid", "app_guid", reader),
            installGuid = installGuid ?: throw
                    Util.missingProperty("installGuid", "install_guid", reader),
            sourceId = sourceId,
            campaignId = campaignId,
            audience = audience,
            firstInstallTime = firstInstallTime ?: throw
                    Util.missingProperty("firstInstallTime", "first_install_time", reader),
            appVersionCode = appVersionCode ?: throw
                    Util.missingProperty("appVersionCode", "app_version_code", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AliveRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("app_guid")
        stringAdapter.toJson(writer, value.appGuid)
        writer.name("install_guid")
        stringAdapter.toJson(writer, value.installGuid)
        writer.name("source_id")
        nullableIntAdapter.toJson(writer, value.sourceId)
        writer.name("campaign_id")
        nullableIntAdapter.toJson(writer, value.campaignId)
        writer.name("audience")
        nullableStringAdapter.toJson(writer, value.audience)
        writer.name("first_install_time")
        longAdapter.toJson(writer, value.firstInstallTime)
        writer.name("app_version_code")
        intAdapter.toJson(writer, value.appVersionCode)
        writer.endObject()
    }
}

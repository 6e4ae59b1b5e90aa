/*
 * Holds one untyped value in b and casts it to whatever each method needs. It may be a descriptor
 * to open as a file channel, a per-descriptor cache map, a HeaderReader filled from named
 * arguments, a ProfileApi for profile and like requests, or a continuation resumed when a Play
 * services Task completes. Which methods can be called depends on what b holds, because any other
 * type makes the cast throw ClassCastException. The cache methods work as a pair: f reads through
 * c and only computes and stores a value when c finds none.
 */
package org.chromium.net

import android.os.ParcelFileDescriptor

import app.profile.api.ProfileApi

import cache.CacheKeys

import com.evrevel.love.dating.meet.friends.profile.manager.api.entity.Profile
import com.evrevel.love.dating.meet.friends.profile.manager.internal.data.entity.remote.RemoteLike
import com.evrevel.love.dating.meet.friends.profile.manager.internal.data.entity.remote.RemoteProfile
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

import constants.ClassLiteral

import app.error.UnexpectedError

import header.DataArrayVisitor
import header.HeaderKind
import header.HeaderReader

import java.io.IOException
import java.nio.channels.FileChannel
import java.util.concurrent.ConcurrentHashMap

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CancellableContinuation

import names.ClassIdentifier
import names.SymbolName

import parsing.Reporting

import schema.Descriptor

import source.ValueSource

import visitor.ArgumentVisitor
import visitor.ArrayArgumentVisitor

class b_2(@JvmField var b: Any?) : d, OnCompleteListener<Any?>, ValueSource, ArgumentVisitor
{
    constructor() : this(null)

    override fun a(): Any? {
        return b
    }

    @Throws(IOException::class)
    override fun b(): FileChannel {
        val descriptor = b as ParcelFileDescriptor
        // A statSize of -1 means the descriptor is not a file. It is closed here before the
        // exception is thrown.
        if (descriptor.statSize == -1L) {
            descriptor.close()
            throw IllegalArgumentException("Not a file: $descriptor")
        }
        // The AutoCloseInputStream closes the descriptor when the stream is closed, and the
        // stream's channel is returned.
        return ParcelFileDescriptor.AutoCloseInputStream(descriptor).channel
    }

    @Suppress("UNCHECKED_CAST")
    fun c(descriptor: Descriptor): Any? {
        val key = CacheKeys.DEFAULT
        val cache = b as ConcurrentHashMap<Any, MutableMap<Any, Any>>
        // Lookup has two levels, first the descriptor and then the fixed DEFAULT key. A descriptor
        // with no entry gives null.
        val entries = cache[descriptor]
        return entries?.get(key)
    }

    override fun d() {
    }

    override fun e(name: SymbolName, value: Any?) {
        val identifier = name.asString()
        val reader = b as HeaderReader
        // Each recognised name sets one reader field, and only when the value has the expected
        // type. A wrong type or an unknown name leaves the reader unchanged.
        if ("k" == identifier) {
            if (value is Int) {
                // An id missing from byId maps to UNKNOWN rather than null.
                reader.kind = HeaderKind.byId[value] ?: HeaderKind.UNKNOWN
            }
        } else if ("mv" == identifier) {
            if (value is IntArray) {
                reader.metadataVersion = value
            }
        } else if ("xs" == identifier) {
            // An empty string is ignored, so any earlier value stays.
            if (value is String && value.isNotEmpty()) {
                reader.extraString = value
            }
        } else if ("xi" == identifier) {
            if (value is Int) {
                reader.extraInt = value
            }
        } else if ("pn" == identifier && value is String && value.isNotEmpty()) {
            // the package name is accepted but not kept
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun f(descriptor: Descriptor, defaultValue: () -> Any): Any
    {
        val key = CacheKeys.DEFAULT
        val cachedValue = c(descriptor)

        if (cachedValue != null)
        {
            // A hit returns the cached value without calling defaultValue.
            return cachedValue
        }

        val result = defaultValue()

        val cache = b as ConcurrentHashMap<Any, MutableMap<Any, Any>>

        var keyCache = cache[descriptor]
        if (keyCache == null) {
            // The inner map gets capacity 1 because f only stores the DEFAULT key in it.
            keyCache = ConcurrentHashMap(1)
            cache[descriptor] = keyCache
        }

        // A later store for the same descriptor overwrites the earlier value.
        keyCache[key] = result

        return result
    }

    override fun g(name: SymbolName, value: ClassLiteral) {
    }

    override fun h(name: SymbolName, enumClass: ClassIdentifier, entry: SymbolName) {
    }

    override fun i(name: SymbolName, classId: ClassIdentifier): ArgumentVisitor? {
        return null
    }

    suspend fun j(userId: String): Profile {
        val profile = (b as ProfileApi).getProfile(userId) as RemoteProfile
        val info = profile.profileInfo
        val id = info.id
        val gender = Reporting.fromValue(info.gender)
        val country = Profile.Country(info.countryCode, info.countryName)
        val minAge = info.lookingForMinAge
        val maxAge = info.lookingForMaxAge
        var age: Profile.LookingFor.Age? = null
        // The age range is kept only when both bounds are present. If either bound is null,
        // LookingFor gets a null age.
        if (minAge != null && maxAge != null) {
            age = Profile.LookingFor.Age(minAge, maxAge)
        }

        // Each wanted gender is mapped with the same Reporting.fromValue as the profile's own
        // gender.
        val lookingForGenders = profile.lookingFor.map { Reporting.fromValue(it) }

        return Profile(id, info.userName, info.age, info.aboutMe, info.publicId, info.avatarId, info.birthdate, country, info.city, info.bodyType, info.relationshipStatus, Profile.LookingFor(age, lookingForGenders), gender, info.online, info.favorite, info.liked, info.sexuality, profile.photos, profile.media)
    }

    suspend fun k(type: String): Any? {
        // The value is sent under the key "id". On success the response status is returned; on
        // failure UnexpectedError carries the response's error text.
        val like = (b as ProfileApi).postLike(mapOf("id" to type)) as RemoteLike
        if (like.success) {
            return like.status
        } else {
            throw UnexpectedError(0, 6, like.errorText, null)
        }
    }

    override fun l(name: SymbolName): ArrayArgumentVisitor? {
        val identifier = name.asString()
        // Only d1 and d2 get an array visitor, told apart by the index 0 or 1. Any other name
        // returns null.
        if ("d1" == identifier) {
            return DataArrayVisitor(this, 0)
        }
        if ("d2" == identifier) {
            return DataArrayVisitor(this, 1)
        }
        return null
    }

    @Suppress("UNCHECKED_CAST")
    override fun onComplete(task: Task<Any?>) {
        val exception = task.exception
        val continuation = this.b as CancellableContinuation<Any?>

        // An exception wins over cancellation. A canceled task without an exception cancels the
        // continuation with no cause, and otherwise the task's result resumes it.
        if (exception == null) {
            if (task.isCanceled) {
                continuation.cancel(null)
            } else {
                continuation.resume(task.result)
            }
        } else {
            continuation.resumeWithException(exception)
        }
    }
}

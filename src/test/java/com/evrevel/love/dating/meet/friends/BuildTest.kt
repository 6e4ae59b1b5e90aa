/*
 * Robolectric checks on the build: app resources and library themes resolve, the profile-save
 * answer parses with success required, and the password rules hold at their bounds.
 */
package com.evrevel.love.dating.meet.friends

import android.app.Application
import android.view.ContextThemeWrapper
import org.robolectric.RuntimeEnvironment
import app.config.PasswordValidator
import com.google.android.material.button.MaterialButton
import com.evrevel.love.dating.meet.friends.my.profile.manager.internal.data.entity.remote.RemoteSaveProfile
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A plain Application means Robolectric does not instantiate the app's own Application subclass
 * for these tests.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BuildTest {

    @Test
    fun appResourcesAndLibraryThemesLoad() {
        // The theme wrapper gives the Material button below the theme attributes it reads when it
        // is constructed.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        assertEquals("Friends", context.getString(R.string.app_name))
        // A Material widget inflates only when the library's attributes and styles were linked.
        assertTrue(MaterialButton(context).minHeight > 0)
        // A numeric id written in the code (BaseBindingDialogFragment2's dialog theme) keeps its value.
        assertEquals("style", context.resources.getResourceTypeName(2132083455))
    }

    @Test
    fun savedProfileAnswerNeedsSuccess() {
        val adapter = Moshi.Builder().build().adapter(RemoteSaveProfile::class.java)
        assertEquals(RemoteSaveProfile(null, true), adapter.fromJson("""{"success":true}"""))
        assertEquals(RemoteSaveProfile("bad", false), adapter.fromJson("""{"errorText":"bad","success":false}"""))
        // Without "success", Moshi throws JsonDataException, while a missing errorText parses as
        // null.
        val missing = runCatching { adapter.fromJson("""{"errorText":"bad"}""") }.exceptionOrNull()
        assertTrue(missing is JsonDataException)
    }

    @Test
    fun passwordNeedsLetterDigitAndSixToSixteenCharacters() {
        // Bounds: "abc123" has 6 characters and passes, and the 16-character mix with symbols
        // passes. "ab12" is too short, the letter-only and digit-only inputs each lack a digit or
        // a letter, and the last input, at 17 characters, is one too long.
        assertTrue(PasswordValidator.isValidPassword("abc123"))
        assertTrue(PasswordValidator.isValidPassword("a1!a1!a1!a1!a1!a"))
        assertFalse(PasswordValidator.isValidPassword("ab12"))
        assertFalse(PasswordValidator.isValidPassword("abcdefgh"))
        assertFalse(PasswordValidator.isValidPassword("12345678"))
        assertFalse(PasswordValidator.isValidPassword("a1a1a1a1a1a1a1a1a"))
    }
}

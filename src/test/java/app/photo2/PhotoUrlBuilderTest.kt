/*
 * Checks that PhotoUrlBuilder adds .jpg to a photo id only when the id lacks it, and that the
 * URL's base follows ServerAddress.SETTING once it is set.
 */
package app.photo2

import app.config.AppConfig
import app.config.ServerAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

class PhotoUrlBuilderTest {

    @After
    fun clearSetting() {
        // Clears the system property so the override made in a test does not reach later tests in
        // the same JVM.
        System.clearProperty(ServerAddress.SETTING)
    }

    @Test
    fun photoLinksNameTheJpgOnceAndFollowTheServerSetting() {
        val builder = PhotoUrlBuilder(AppConfig())
        assertEquals("https://m.photos.example/photo/5/original/a.jpg", builder.buildPhotoUrl(5, "a"))
        assertEquals("https://m.photos.example/photo/5/original/a.jpg", builder.buildPhotoUrl(5, "a.jpg"))
        System.setProperty(ServerAddress.SETTING, "http://127.0.0.1:8080/")
        assertEquals("http://127.0.0.1:8080/photo/5/original/a.jpg", builder.buildPhotoUrl(5, "a"))
    }
}

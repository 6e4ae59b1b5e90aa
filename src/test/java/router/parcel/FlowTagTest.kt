/*
 * Checks that a FlowTag written to a Parcel and read back through its CREATOR equals the original.
 */
package router.parcel

import android.os.Parcel
import com.evrevel.love.dating.meet.friends.router.api.FlowTag
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FlowTagTest {

    @Test
    fun flowTagSurvivesParcel() {
        val parcel = Parcel.obtain()
        FlowTag("chats").writeToParcel(parcel, 0)
        // Rewinding to the start lets CREATOR read what was just written, not the empty space
        // after it.
        parcel.setDataPosition(0)
        assertEquals(FlowTag("chats"), FlowTag.CREATOR.createFromParcel(parcel))
        parcel.recycle()
    }
}

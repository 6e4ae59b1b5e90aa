package res

import com.evrevel.love.dating.meet.friends.R

/** Attribute sets that custom views read from their XML attributes. */
object StyleableAttributes {
    /** SettingsOptionView: 0 android:icon, 1 android:text, 2 showArrow (arrow visibility). */
    @JvmField
    val ad___SettingsOptionView: IntArray = R.styleable.SettingsOptionView
}

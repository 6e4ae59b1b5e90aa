package app.profile.user

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.evrevel.love.dating.meet.friends.profile.manager.api.entity.Profile
import com.evrevel.love.dating.meet.friends.user.profile.R
import ui.setClickAction

/**
 * Another user's profile info under the photos: name, age and city, about-me text, and a button
 * that blocks the user; the views are made in code.
 */
class ProfileInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /** What a tap on the block button gives: the shown profile's user id, null before one is set. */
    data class Result(val userId: String?)

    private val nameText = TextView(context)
    private val ageCityText = TextView(context)
    private val aboutText = TextView(context)
    private val blockButton = Button(context).apply { setText(R.string.profile_block_user) }
    private var profile: Profile? = null

    init {
        orientation = VERTICAL
        addView(nameText)
        addView(ageCityText)
        addView(aboutText)
        addView(blockButton)
    }

    fun setProfile(profile: Profile) {
        this.profile = profile
        nameText.text = profile.name
        ageCityText.text = context.getString(R.string.profile_info_age_city, profile.age, profile.city)
        aboutText.text = profile.aboutMe
        // An empty about-me leaves no blank line.
        aboutText.visibility = if (profile.aboutMe.isEmpty()) View.GONE else View.VISIBLE
    }

    /** The listener gets this view and the result naming the user to block. */
    fun setListener(listener: (View, Result) -> Unit) {
        blockButton.setClickAction(true) { listener(this, Result(profile?.id?.toString())) }
    }
}

package app.view

import com.evrevel.love.dating.meet.friends.router.api.FlowTag

/** A home tab's own flow, under the tag its screens navigate in. */
interface TabScreen {
    val flowTag2: FlowTag
}

package router.parcel

import com.evrevel.love.dating.meet.friends.router.api.FlowTag

object RouterFlowTags {
    /** The activity's own container, where commands go that name no flow. */
    val appFlow = FlowTag("App")
}

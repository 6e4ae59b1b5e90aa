package app.home

import app.flow.BaseViewModel
import com.evrevel.love.dating.meet.friends.router.api.FlowTag
import router.parcel.Router

/** The view model of one home tab's flow: the router and the tab's flow tag, nothing more. */
class TabFlowViewModel(router: Router, tag: FlowTag) : BaseViewModel(router, tag)

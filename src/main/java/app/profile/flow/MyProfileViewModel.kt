package app.profile.flow

/**
 * The my-profile flow's view model: like a home tab's flow, only the router and the flow's tag
 * (CreatorsModule builds it under this class).
 */
typealias MyProfileViewModel = app.home.TabFlowViewModel

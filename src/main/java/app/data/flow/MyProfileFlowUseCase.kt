/*
 * Passes through the profile manager's flow of MyProfile unchanged and ignores the NoParams
 * argument, so callers observe whatever that manager emits.
 */
package app.data.flow

import billing.FlowUseCase
import com.evrevel.love.dating.meet.friends.my.profile.manager.api.entity.MyProfile
import app.usecase.NoParams
import kotlinx.coroutines.flow.Flow
import profile.MyProfileManager

class MyProfileFlowUseCase(val myProfileManager: MyProfileManager) :
    FlowUseCase<NoParams, MyProfile>() {
    override fun createFlow(params: NoParams): Flow<MyProfile> = myProfileManager.flow()
}

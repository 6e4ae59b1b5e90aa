package app.data.flow

import api.ApiHolder
import kotlinx.coroutines.flow.collect
import profile.MyProfileManager
import app.usecase.SuspendUseCase

class ProfileFileUploadUseCase(val myProfileManager: MyProfileManager, val profileRepository: ApiHolder) :
    SuspendUseCase<String, Unit>() {
    override suspend fun execute(s: String) {
        // Sends only the name stem: "/a/b/photo.jpg" gives "photo"; without a dot the name stays
        // whole.
        val f = s.substringAfterLast("/").substringBeforeLast(".")
        val p = mapOf("file" to f)
        profileRepository.remote.service.deletePhoto(p)
        // A forced reload, which emits even when the profile is unchanged, so the grid loads the photos left.
        myProfileManager.refreshAuth(true)
    }
}

/*
 * Suspend block that saves the looking-for age range: the first list entry becomes the min and the
 * second the max for the age use case.
 */
package app.myprofile.photos

import app.usecase.execute
import kotlinx.coroutines.CoroutineScope
import app.data.flow.MinMaxParams

class AgeRangeSaver(val viewModel: MyProfilePhotosViewModel, val ages: List<Int>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val params = MinMaxParams(ages[0], ages[1])
        viewModel.setLookingForAgeUseCase.execute(params)
    }
}

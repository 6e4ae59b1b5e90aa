package app.offers2

import kotlinx.coroutines.flow.FlowCollector

class MostBeneficialProductUsersCountCollector(
    private val owner: MostBeneficialProductUsersCountUseCase,
) {

    suspend fun emitUsersCount(collector: FlowCollector<Long>) {
        val currentTime = System.currentTimeMillis()

        // With no stored check time, this defaults to now, so the increase is zero.
        val lastTimeCheck = owner.billingManager.preferences.getLong(
            "most_beneficial_product_last_time_check",
            currentTime,
        )

        // Grows by 300 for every day passed since the last check
        val increasedValue = (((System.currentTimeMillis() - lastTimeCheck) / 86_400_000f) * 300).toLong()

        // For example, 36 hours since the check adds 1.5 × 300 = 450.
        val usersCount = owner.billingManager.getMostBeneficialUsersCount() + increasedValue

        // The grown count is stored with the time of this check, then emitted.
        owner.setMostBeneficialProductUsersCountUseCase(usersCount)
        collector.emit(usersCount)
    }
}

/*
 * Copies each key-value pair the config manager reports into a ConfigRow list, in the map's
 * iteration order. Both execute and loadConfigEntries return that same list.
 */
package app.config3

import app.config2.ConfigRow
import config.ConfigManager
import app.usecase.NoParams
import app.usecase.UseCase
import javax.inject.Inject

internal class ConfigEntriesProvider @Inject constructor(
  private val configManager: ConfigManager
) : UseCase<NoParams, List<ConfigRow>>(5) {
  override suspend fun execute(params: NoParams): List<ConfigRow> = loadConfigEntries()

  suspend fun loadConfigEntries(): List<ConfigRow> {
    val configMap = configManager.getEntries()
    // Sized to the map, so adding rows never has to grow the list.
    val configEntries = ArrayList<ConfigRow>(configMap.size)
    for (entry in configMap) {
      configEntries.add(
        ConfigRow(
          key = entry.key,
          value = entry.value
        )
      )
    }
    return configEntries
  }
}

/*
 * Turns a server answer into the detail list. It keeps entries whose country equals the configured
 * country or country code, both lowercased. It stores the next wall page id and returns the view
 * model's overflow items followed by the wallpapers of every matching entry, in order.
 */
package app.ui.details

import app.config.AppConfig
import com.dravinor.video.wallpapers.data.model.ServerInfoModel
import com.dravinor.video.wallpapers.ui.details.DetailViewModel
import io.reactivex.functions.Function
import java.util.Locale

class CountryWallpaperMapper(private val viewModel: DetailViewModel) : Function<Any, List<Any>> {
    override fun apply(obj: Any): List<Any> {
        val model = obj as ServerInfoModel

        val country = AppConfig.country.lowercase(Locale.ENGLISH)
        val countryCode = AppConfig.countryCode.lowercase(Locale.ENGLISH)

        val container = model.serverInfo.filter { it.country == country || it.country == countryCode }
        val default = container.firstOrNull()

        // The first match's pageId is used when it parses as an Int; with no match or a
        // non-numeric id, the stored id plus one is used, so a stored 4 gives 5.
        val page = default?.pageId?.toIntOrNull() ?: (viewModel.storage.getDefaultWallPageId() + 1)
        viewModel.storage.setDefaultWallPageId(page)

        val list = mutableListOf<Any>().apply {
            addAll(viewModel.overflowItems)
        }

        return list.apply {
            addAll(mutableListOf<Any>().apply {
                container.forEach {
                    addAll(it.wallpapers)
                }
            })
        }
    }
}

/*
 * Passes a server answer through unless it has no entries or its first entry has no wallpapers. In
 * that case, unless the owning view model is already loading more, it builds a one-entry answer
 * from DetailViewModel.loadImages, tagged with the configured country and the next page id.
 */
package app.ui.details

import app.config.AppConfig
import com.dravinor.video.wallpapers.data.model.ListWallpapersModel
import com.dravinor.video.wallpapers.data.model.ServerInfoModel
import com.dravinor.video.wallpapers.ui.details.DetailViewModel
import io.reactivex.functions.Function
import java.util.Locale

class FallbackServerInfoMapper<T, R>(private val viewModel: LoadWallpapersFunction<*, *>) : Function<Any, ServerInfoModel> {
    override fun apply(obj: Any): ServerInfoModel {
        var model = obj as ServerInfoModel

        val default = model.serverInfo.firstOrNull()
        // A first entry whose wallpapers list is null counts as not empty, so the answer is kept.
        val isDefaultEmpty = default?.wallpapers?.isEmpty() ?: false

        // An empty server answer is replaced once by a locally built page
        if ((model.serverInfo.isEmpty() || isDefaultEmpty) && !viewModel.viewModel.isLoadingMore) {
            model = ServerInfoModel()
            // Set before the local load, so while the flag stays true, later empty answers are
            // returned as they are.
            viewModel.viewModel.isLoadingMore = true
            val new = ListWallpapersModel()
            new.country = AppConfig.country.lowercase(Locale.ENGLISH)
            new.wallpapers = DetailViewModel.loadImages(viewModel.viewModel)
            // A stored id of 4 gives the page id "5"; the stored value itself is not changed here.
            new.pageId = (viewModel.viewModel.storage.getDefaultWallPageId() + 1).toString()
            model.serverInfo = listOf(new)
        }
        return model
    }
}

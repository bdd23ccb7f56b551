/*
 * Runs one search-history DAO callable for the given query inside a Room transaction.
 */
package app.wallpaper.ui.tags

import androidx.room.CoroutinesRoom
import app.cache.dao.SearchHistoryDeleteCallable as RemoveSearchHistoryQuery
import app.cache.dao.SearchHistoryDaoImpl
import com.dravinor.video.wallpapers.ui.search.SearchViewModel

class RemoveSearchHistorySuspend(
    private val viewModel: SearchViewModel,
    private val query: String
) {

    suspend operator fun invoke() {
        (viewModel.database.searchHistoryDao() as SearchHistoryDaoImpl).run {
            CoroutinesRoom.execute(database, true, RemoveSearchHistoryQuery(this, query))
        }
    }

}

package com.dravinor.video.wallpapers.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A saved search: the query typed and the hashtag name it was saved under (column hashTag).
 */
@Entity(tableName = "search_history")
class SearchHistoryModel(
    @PrimaryKey
    var query: String?,
    var time: Long
) {
    /**
     * The constructor takes only query and time, so this stays null until set. The query is the
     * key, so saving it again hits the same row.
     */
    @ColumnInfo(name = "hashTag")
    var name: String? = null
}

package com.dravinor.video.wallpapers.data.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A cached server answer under its key.
 */
@Entity(tableName = "CacheModel")
class CacheModel(
    @PrimaryKey
    var id: String?,
    var data: String?,
    @ColumnInfo(name = "last_updated")
    var lastUpdated: String?,
    var expired: String?
)

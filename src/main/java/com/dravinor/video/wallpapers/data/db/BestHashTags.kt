package com.dravinor.video.wallpapers.data.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A hashtag with its view count and average, kept apart for images and videos.
 */
@Entity(tableName = "Best_Hash_Tags")
class BestHashTags(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    @ColumnInfo(name = "hash_tags")
    var hashTags: String? = null,
    @ColumnInfo(name = "is_image")
    var isImage: Boolean = false,
    var count: Long = 0,
    var avg: Double = 0.0
)

package com.dravinor.video.wallpapers.di.storage.database

import androidx.room.RoomDatabase
import app.cache.dao.CacheDatabase
import app.cache.dao.CacheDao
import app.cache.dao.DataDao
import app.cache.dao.SearchHistoryDaoBase

/**
 * Accessor names differ from the DAO types they return, so callers should choose by return type.
 */
abstract class AppDatabase : RoomDatabase() {


    abstract fun getCacheDao(): DataDao
    abstract fun getFileDao(): CacheDatabase
    abstract fun getImageDao(): SearchHistoryDaoBase
    abstract fun getClearDao(): CacheDao
}

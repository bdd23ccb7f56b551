/*
 * Declares the Room database: Room generates the subclass that implements each abstract accessor,
 * and callers get a DAO from one of them to run their queries.
 */
package com.dravinor.video.wallpapers.di.storage.database

import androidx.room.RoomDatabase
import app.cache.dao.BestHashTagsDao
import app.cache.dao.CacheDao
import app.cache.dao.SearchHistoryDaoBase
import app.cache.dao.UsedWallpaperDao
import app.cache.dao.WallpaperDao

abstract class AppDatabase : RoomDatabase() {


    abstract fun getCacheDao(): CacheDao
    abstract fun getFileDao(): WallpaperDao
    abstract fun getImageDao(): SearchHistoryDaoBase
    abstract fun getClearDao(): CacheDao
    abstract fun appDao(): CacheDao
    abstract fun wallpaperDao(): WallpaperDao
    /**
     * Each accessor returns its DAO type, so several differently named methods share one.
     */
    abstract fun hashTagDao(): BestHashTagsDao
    abstract fun usedWallpaperDao(): UsedWallpaperDao
    abstract fun searchHistoryDao(): SearchHistoryDaoBase
}

/*
 * Abstract contract for bulk-inserting, clearing, fetching one entry by string key and listing all
 * cache entries.
 */
package app.cache.dao;

import com.dravinor.video.wallpapers.data.db.CacheModel;

import java.util.List;

public abstract class CacheDao {

    public abstract void insertAll(List<CacheModel> data);

    public abstract void deleteAll();

    public abstract CacheModel getById(String key);

    public abstract List<CacheModel> getAll();

}

package app.cache.dao;

/**
 * Has no members. SearchHistoryLookup casts instances to SearchHistoryDaoImpl.
 */
public abstract class SearchHistoryDaoBase {
}

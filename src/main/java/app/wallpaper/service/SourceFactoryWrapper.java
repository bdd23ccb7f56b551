package app.wallpaper.service;

import com.google.android.exoplayer2.upstream.DataSource;

/**
 * [j.a] that always returns the same [f] instance
 *
 * @property source the wrapped [f]
 *
 * */
public final class SourceFactoryWrapper implements DataSource.Factory {


    public final DataSource source;

    public SourceFactoryWrapper(DataSource factory) {
        this.source = factory;
    }

    /**
     * @return the wrapped [f]
     * */
    @Override
    public final DataSource createDataSource() {
        // Returns the same instance every call, so all callers share one source and its state.
        return this.source;
    }
}

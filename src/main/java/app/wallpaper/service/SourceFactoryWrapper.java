package app.wallpaper.service;

import d.g.b.b.m1.f;
import d.g.b.b.m1.j;

/**
 * [j.a] that always returns the same [f] instance
 *
 * @property source the wrapped [f]
 *
 * */
public final class SourceFactoryWrapper implements j.a {


    public final f source;

    public SourceFactoryWrapper(f factory) {
        this.source = factory;
    }

    /**
     * @return the wrapped [f]
     * */
    @Override
    public final j a() {
        // Returns the same instance every call, so all callers share one source and its state.
        return this.source;
    }
}

package app.main.viewmodel;

import app.ui.listener.StoreNavigator;

import l.y.b.a;

public final class ApplyStringAction extends l.y.c.k implements a<l.r_2> {

    public final String $path;

    public ApplyStringAction(String path) {
        super(0);
        this.$path = path;
    }

    @Override
    public Object b() {
        // The path is passed on as given, and the unit value is always returned.
        StoreNavigator.open(this.$path);
        return l.r_2.a;
    }
}

/*
 * Receives a Boolean and, only when it is true, calls DetailFragment.downloadWallpaper with the
 * position captured at construction; a false value does nothing.
 */
package app.ui.details;

public final class PermissionResultCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public final DetailFragment fragment;
    public final int position;

    @Override
    public Object invoke(Object obj) {
        if (((Boolean) obj).booleanValue()) {
            DetailFragment.downloadWallpaper(fragment, position);
        }
        return kotlin.Unit.INSTANCE;
    }

    public PermissionResultCallback(DetailFragment detailFragment, int position) {
        super(1);
        fragment = detailFragment;
        this.position = position;
    }
}

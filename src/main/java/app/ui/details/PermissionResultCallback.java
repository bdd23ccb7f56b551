package app.ui.details;

public final class PermissionResultCallback extends l.y.c.k implements l.y.b.l_2<Boolean, l.r_2> {

    public final DetailFragment fragment;
    public final int position;

    @Override
    public Object f(Object obj) {
        // Only a true result downloads the wallpaper at the stored position; false is ignored.
        if (((Boolean) obj).booleanValue()) {
            DetailFragment.downloadWallpaper(fragment, position);
        }
        return l.r_2.a;
    }

    public PermissionResultCallback(DetailFragment detailFragment, int position) {
        super(1);
        fragment = detailFragment;
        this.position = position;
    }
}

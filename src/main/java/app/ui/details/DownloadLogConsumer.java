/*
 * Shared stateless consumer that hands a fixed tag and each received string to j.e and does
 * nothing else.
 */
package app.ui.details;

public final class DownloadLogConsumer<T> implements u.a.x.c {
    public static final DownloadLogConsumer INSTANCE = new DownloadLogConsumer();

    @Override // u.a.x.c
    public void f(Object obj) {
        String it = (String) obj;
        l.y.c.j.e(new Object[]{"logDownloadWallpaper", it}, "objects");
    }
}

/*
 * Calls MainActivity.refreshState on the held activity each time d is invoked; the value passed in
 * is ignored.
 */
package app.main.viewmodel;

import com.dravinor.video.wallpapers.ui.main.MainActivity;

public final class MainActivityObserver<T> implements r.r.v_2 {

    public final MainActivity activity;

    public MainActivityObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void d(Object o) {
        MainActivity.refreshState(this.activity);
    }
}

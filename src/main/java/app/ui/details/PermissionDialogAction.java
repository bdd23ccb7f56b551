package app.ui.details;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The two buttons of the storage-permission dialog before a download: 1 (Yes) asks for the
 * permission (the result goes to DetailFragment.onRequestPermissionsResult), 0 (No) drops it.
 */
public final class PermissionDialogAction extends Lambda<Unit> implements Function0<Unit> {
    public final int index;
    public final DetailFragment fragment;

    public PermissionDialogAction(int index, DetailFragment detailFragment) {
        super(0);
        this.index = index;
        this.fragment = detailFragment;
    }

    @Override
    public Unit invoke() {
        // Only index 1 acts; any other index, not only 0, does nothing.
        if (this.index == 1) {
            DetailFragment.requestPermission(this.fragment);
        }
        return Unit.INSTANCE;
    }
}

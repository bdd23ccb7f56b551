/*
 * Base ViewModel that publishes loading-dialog settings and arbitrary values to observers through
 * two LiveData fields, and clears its shared Rx disposables when cleared. Every showLoading
 * overload ends in the two-flag version, which posts a DialogConfig whose first flag is true,
 * while postDefaultConfig posts all three flags false.
 */
package app.base.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.dialog.ProgressDialogFragment.DialogConfig;
import io.reactivex.disposables.CompositeDisposable;

public class ConfigViewModel extends ViewModel {
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * 86,400,000 ms equals 24 hours.
     */
    public final long cacheDurationMs = 86400000L;
    public final MutableLiveData<DialogConfig> configLiveData = new MutableLiveData<>();
    public final MutableLiveData<java.lang.Object> anyLiveData = new MutableLiveData<>();

    // Default-argument bridge: bit 0 of mask resets secondFlag, bit 1 resets thirdFlag
    public static void showLoadingWithDefaults(ConfigViewModel viewModel, boolean secondFlag, boolean thirdFlag, int mask,
            java.lang.Object marker) {
        // Example: mask 3 forces both flags to false whatever was passed, while mask 0 keeps the
        // caller's values.
        boolean second = (mask & 1) != 0 ? false : secondFlag;
        boolean third = (mask & 2) != 0 ? false : thirdFlag;
        viewModel.showLoading(second, third);
    }

    public void showLoading(boolean dimmed, boolean cancelable) {
        // postValue may be called from any thread; if several values are posted before the main
        // thread runs, observers see only the latest.
        configLiveData.postValue(new DialogConfig(true, dimmed, cancelable));
    }

    public void showLoading(boolean dimmed) {
        showLoading(dimmed, false);
    }

    public void showLoading() {
        showLoading(false, false);
    }
    
    public void postDefaultConfig() {
        configLiveData.postValue(new DialogConfig(false, false, false));
    }
    
    public final void postAny(java.lang.Object any) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(any, "any");
        anyLiveData.postValue(any);
    }
    
    @java.lang.Override
    public void onCleared() {
        // clear() disposes every added subscription but leaves the container usable for later
        // additions.
        disposables.clear();
    }
    
    public ConfigViewModel() {
        super();
    }
}

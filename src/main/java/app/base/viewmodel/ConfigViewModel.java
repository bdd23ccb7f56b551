package app.base.viewmodel;

import app.ui.base.state.config.ConfigurationData;

import r.r.d0;
import r.r.u_2;

public class ConfigViewModel extends d0 {
    public final u.a.v.b disposables = new u.a.v.b();
    /**
     * 86,400,000 ms is 24 hours.
     */
    public final long cacheDurationMs = 86400000L;
    public final u_2<ConfigurationData> configLiveData = new u_2<>();
    public final u_2<java.lang.Object> anyLiveData = new u_2<>();

    // Default-argument bridge: bit 0 of mask resets secondFlag, bit 1 resets thirdFlag
    public static void showLoadingWithDefaults(ConfigViewModel viewModel, boolean secondFlag, boolean thirdFlag, int mask,
            java.lang.Object marker) {
        boolean second = (mask & 1) != 0 ? false : secondFlag;
        boolean third = (mask & 2) != 0 ? false : thirdFlag;
        // Loading always sets the first flag true; postDefaultConfig posts all three false.
        viewModel.configLiveData.i(new ConfigurationData(true, second, third));
    }
    
    public void postDefaultConfig() {
        configLiveData.i(new ConfigurationData(false, false, false));
    }
    
    public final void postAny(java.lang.Object any) {
        // any must not be null.
        l.y.c.j.e(any, "any");
        anyLiveData.i(any);
    }
    
    @java.lang.Override
    public void b() {
        disposables.e();
    }
    
    public ConfigViewModel() {
        super();
    }
}

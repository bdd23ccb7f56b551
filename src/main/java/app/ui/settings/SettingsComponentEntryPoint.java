/*
 * Hilt entry point, cast from the generated component, that injects a SettingsFragment.
 */
package app.ui.settings;

public interface SettingsComponentEntryPoint {
    void inject(SettingsFragment settingsFragment);
}

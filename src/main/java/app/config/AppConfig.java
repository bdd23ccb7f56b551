package app.config;

public final class AppConfig {
    /**
     * Shared mutable instance; every field starts as an empty string, never null.
     */
    public static final AppConfig DEFAULT = new AppConfig();

    public String groupId = "";
    public String name = "";
    public String description = "";
}

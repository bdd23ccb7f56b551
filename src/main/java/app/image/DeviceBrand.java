/*
 * Lists the phone makers the app tells apart, with OTHER covering every remaining brand.
 */
package app.image;

public enum DeviceBrand {
    VIVO,
    SAMSUNG,
    XIAOMI,
    OPPO,
    OTHER
}

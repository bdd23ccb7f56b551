/*
 * Single-method callback through which an ImageResult is delivered to its listener.
 */
package app.editor;

public interface BitmapCallback {

    public abstract void onBitmap(ImageResult imageresult);
}

/*
 * Screens are captured by write, which renders the window's decor view into a bitmap, saves it as
 * a PNG, and saves the view tree's visible text in tree order to a matching .txt file and standard
 * output. Files are numbered in call order through the shot counter. The qualifiers fix a 360x640
 * dp screen at xhdpi, and native graphics mode makes draw produce real pixels for the PNGs.
 */
package com.dravinor.video.wallpapers;

import static com.dravinor.video.wallpapers.ui.main.MainActivityTest.pass;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravinor.video.wallpapers.ui.main.MainActivity;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.config.FeedbackConfig;
import server.ContentServer;
import server.ServerRule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): `mvn -o test -Dtest=StartRunner`. Starts the content-server stand-in
 * on 127.0.0.1, points the app's server setting at it, launches MainActivity as the launcher does,
 * answers the name form, lets the splash pass, shows the home feed and taps the other tabs; every
 * screen it reaches is written to target/start/ as a PNG and as the text it shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartRunner {
    /**
     * A path relative to the working directory; start creates it before the first write.
     */
    private final File out = new File("target/start");
    /**
     * Shared by every write and pre-incremented, so the first capture is numbered 01.
     */
    private int shot;

    private void write(MainActivity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Example: the third capture, "tab-home", becomes "03-tab-home", the base name for both
        // its .png and its .txt file.
        String base = String.format("%02d-%s", ++shot, name);
        try (FileOutputStream png = new FileOutputStream(new File(out, base + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        StringBuilder text = new StringBuilder();
        collect(root, text);
        Files.write(new File(out, base + ".txt").toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
        System.out.println("start: " + base + "\n" + text);
    }

    private static void collect(View view, StringBuilder text) {
        // A view that is not VISIBLE, or has no part on screen, is skipped together with all of
        // its children, so hidden or off-screen views add no text.
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) return;
        // Empty text views add nothing; each non-empty one adds its text and a newline in
        // depth-first order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), text);
        }
    }

    @Test
    public void start() throws Exception {
        out.mkdirs();
        ServerRule.liveWallpaperHost();
        ContentServer server = new ContentServer().start();
        FeedbackConfig.setServer(server.baseUrl());
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        pass(1);
        write(activity, "splash-name-form");
        TextInputLayout name = activity.findViewById(R.id.nameInput);
        name.getEditText().setText("Sam");
        activity.findViewById(R.id.btnProceed).performClick();
        pass(1);
        write(activity, "splash-greeting");
        // The longer pass here comes after the greeting and before the capture named tab-home.
        pass(7);
        write(activity, "tab-home");
        ViewGroup tabs = activity.getDataBinding().mainTabLayout;
        String[] pages = {"home", "collections", "search", "more"};
        // Starts at 1 because tab 0, home, is already captured; pages[i] names each file, so the
        // tab layout must have no more children than pages has entries, or the index goes out of
        // range.
        for (int i = 1; i < tabs.getChildCount(); i++) {
            tabs.getChildAt(i).performClick();
            pass(2);
            write(activity, "tab-" + pages[i]);
        }
        server.stop();
    }
}

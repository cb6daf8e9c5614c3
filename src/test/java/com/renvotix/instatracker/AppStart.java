/*
 * Launches the app as a fresh process against the test servers and reports its first screen. It
 * prints the activity name and every visible text, renders the window to target/start.png, and
 * asserts that the login title is among the texts. Native graphics mode makes the drawn bitmap
 * hold real pixels.
 */
package com.renvotix.instatracker;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.whoseries.profileviewer.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertTrue;

/**
 * The start (job 3, the README's start command runs this class): both stand-in servers on
 * 127.0.0.1, then the app from its launcher activity; prints the texts the first screen shows
 * and saves a PNG of its window to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TrackerApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @BeforeClass
    public static void startServers() throws Exception {
        AppTestSupport.startServers();
        // The server URLs are read back from the system properties that startServers set.
        System.out.println("API server " + System.getProperty("tracker.api.url") + ", coin server " + System.getProperty("tracker.coin.url"));
    }

    @Test
    public void startsFromTheLauncher() throws Exception {
        AppTestSupport.freshProcess();
        Activity first = AppTestSupport.launch();
        View window = first.getWindow().getDecorView();

        List<String> texts = new ArrayList<>();
        collectTexts(window, texts);
        System.out.println("First screen: " + first.getClass().getSimpleName());
        for (String text : texts) {
            System.out.println("  " + text);
        }

        // The bitmap takes the decor view's laid-out size; a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream fails if target does
        // not exist.
        File png = new File("target/start.png");
        FileOutputStream out = new FileOutputStream(png);
        // PNG is lossless, so the quality value has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("Window saved to " + png.getAbsolutePath());

        assertTrue(texts.contains(first.getString(R.string.act_title_login)));
        assertTrue(png.length() > 0);
    }

    /** The texts of the shown views, and of the page a WebView shows. */
    private static void collectTexts(View view, List<String> texts) {
        // INVISIBLE and GONE views are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // TextView is tested first, so Buttons and other TextView subclasses count as text. An
        // empty TextView adds nothing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof WebView) {
            // the page without its style; a form field shows as [its placeholder]
            String page = AppTestSupport.page((WebView) view).replaceAll("(?s)<head>.*</head>", "")
                    .replaceAll("<input[^>]*placeholder=\"([^\"]*)\"[^>]*>", "<p>[$1]</p>");
            // Line breaks and their surrounding spaces collapse to " / ", so the page prints on
            // one line, such as Log in / [Username] / [Password].
            texts.add(Html.fromHtml(page).toString().trim().replaceAll("\\s*\n\\s*", " / "));
        } else if (view instanceof ViewGroup) {
            // Children are visited depth first in order, so texts print in layout order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}

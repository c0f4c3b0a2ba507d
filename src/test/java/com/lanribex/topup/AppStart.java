/*
 * Starts one activity under Robolectric with a paused main looper and native graphics, runs its
 * queued work for a while, then reports what the screen shows. The intent comes from the launcher
 * entry or a named class; buildActivity creates the screen; a timed loop idles the looper;
 * windowRoots collects the screen's window and every dialog still showing; printTexts walks each
 * of them, and the same roots are drawn into one bitmap saved as PNG. It is written as a JUnit
 * test only so that the Robolectric runner sets up the app.
 */
package com.lanribex.topup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start (README): opens the manifest's launcher activity, or the activity named by the
 * setting topup.activity, under Robolectric, lets its requests come back, prints the texts the
 * screen shows and saves a PNG of it in target/screen.png. Run by `./start`, not by the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class AppStart {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // An empty setting means the launcher activity; otherwise it must be a fully qualified
        // class name, resolved in the app's own package.
        String name = System.getProperty("topup.activity", "");
        Intent intent = name.isEmpty()
                ? context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
                : new Intent().setClassName(context, name);
        // getLaunchIntentForPackage returns null when no activity carries the launcher category.
        if (intent == null) {
            System.out.println("The manifest names no launcher activity.");
            return;
        }
        // setup() drives the activity through create, start, resume and becoming visible, so it is
        // laid out before any reply is awaited.
        Activity activity = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
        // Each round runs main-looper work due within the next 200 ms, then sleeps 100 ms so
        // replies from other threads can arrive; rounds go on until topup.wait milliseconds, 8000
        // by default, have passed.
        long end = System.currentTimeMillis() + Long.getLong("topup.wait", 8000);
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
        System.out.println("==== " + activity.getClass().getName() + " ====");
        for (View root : windowRoots(activity)) {
            printTexts(root);
        }
        View root = activity.getWindow().getDecorView().getRootView();
        // Floored at 1 because createBitmap rejects a zero width or height, which a view that was
        // never laid out reports.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        android.graphics.Canvas canvas = new android.graphics.Canvas(bitmap);
        // The screen, then each dialog it shows, centred over it.
        for (View window : windowRoots(activity)) {
            canvas.save();
            // Centres each root on the screen: a 900-wide dialog over a 1080-wide screen is
            // shifted right by 90 px.
            canvas.translate((root.getWidth() - window.getWidth()) / 2f, (root.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
            canvas.restore();
        }
        File png = new File("target/screen.png");
        // The target directory must exist already, since FileOutputStream does not create
        // directories.
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to " + png.getAbsolutePath());
    }

    private static java.util.List<View> windowRoots(Activity activity) {
        java.util.List<View> roots = new java.util.ArrayList<>();
        roots.add(activity.getWindow().getDecorView());
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            // getShownDialogs keeps dialogs that have since been dismissed, so only those still
            // showing are printed and drawn.
            if (dialog.isShowing()) {
                roots.add(dialog.getWindow().getDecorView());
            }
        }
        return roots;
    }

    private static void printTexts(View view) {
        // Both INVISIBLE and GONE skip the whole subtree, so text inside a hidden container is
        // never printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and EditTexts are TextViews too, so their labels and contents are printed as
        // well; empty texts are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

/*
 * Launches the app from its launcher entry under Robolectric. Before that, StandIns.start runs,
 * sample performances are added and a FringeService is connected. It then taps through any screens
 * named in the open system property. settle is the shared pump: it hands queued service starts to
 * the FringeService held in the service field and idles the main looper until both stay quiet, and
 * it runs after every launch and every tap. tap and print walk the same view tree depth first.
 * print reports the final screen's visible text before the decor view is drawn into
 * target/screen.png.
 */
package com.solvito.android.festivals.api;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.solvito.android.festivals.api.ticketpurchase.FringeService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as its users do, under Robolectric (the app's host here), from the launcher: the
 * stand-ins of stubs/ run meanwhile. Prints the visible screen's text and writes target/screen.png.
 * Not part of the test suite; run it with the README's start command:
 * mvn -q test -Dtest=StartApp [-Dopen="Info,About"] to tap through entries by their text.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * Set once in start before any launch; settle delivers every started service intent to this
     * one instance.
     */
    private FringeService service;

    @Test
    public void start() throws Exception {
        StandIns.start();
        com.solvito.standin.BoxOfficeServer.addSamplePerformances();
        service = StandIns.connectServices();
        Context context = RuntimeEnvironment.getApplication();
        // The device has Google Play services, as a phone that shows maps does.
        PackageInfo playServices = new PackageInfo();
        playServices.packageName = "com.google.android.gms";
        playServices.applicationInfo = new ApplicationInfo();
        playServices.applicationInfo.packageName = playServices.packageName;
        // Registers the package with the shadow package manager so that later package lookups by
        // the app find it installed.
        shadowOf(context.getPackageManager()).installPackage(playServices);
        // Resolves the manifest's launcher activity for the app's own package, so the run begins
        // on the screen a tap on the app icon would open.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = launch(intent);
        String open = System.getProperty("open", "");
        // With -Dopen="Info, About" this yields "Info" then " About", each trimmed and tapped in
        // turn on whichever screen is current; the default empty string splits into one empty
        // entry, which the blank check skips.
        for (String text : open.split(",")) {
            if (text.trim().length() == 0) continue;
            if (!tap(activity.getWindow().getDecorView(), text.trim())) {
                throw new AssertionError("Nothing shows \"" + text.trim() + "\"");
            }
            settle();
            // Read after settle so a screen started by the tap is already queued; it is launched
            // and later taps act on it, while a tap that stays on the same screen leaves activity
            // as it was.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) activity = launch(next);
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        print(root);
        // The decor view has a size here because launch made the activity visible and laid out;
        // NATIVE graphics mode is what makes draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target", "screen.png");
        // Creates target if it is absent, since FileOutputStream does not make directories.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }

    private Activity launch(Intent intent) throws Exception {
        // The component's class name is loaded and checked as an Activity subclass, so one method
        // starts both the launcher intent and intents captured after taps.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives the start-up lifecycle through resume, and visible attaches the window so
        // views are laid out and isShown is true for on-screen views.
        Activity activity = Robolectric.buildActivity(type, intent).setup().visible().get();
        settle();
        return activity;
    }

    /**
     * Hands the services that the screens start to FringeService, as Android would, and runs the
     * main thread until the app has been quiet for a while (syncs and box office calls run in the
     * background and post back).
     */
    private void settle() throws InterruptedException {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // quietSince moves forward whenever work is found; the loop ends after 2000 ms with no
        // service start and no looper work, or 20000 ms after entry at the latest, so a screen
        // that keeps posting work still returns.
        long quietSince = System.currentTimeMillis();
        long end = quietSince + 20000;
        while (System.currentTimeMillis() - quietSince < 2000 && System.currentTimeMillis() < end) {
            Intent started;
            while ((started = app.getNextStartedService()) != null) {
                // Each queued start is passed with flags 0 and start id 1; the inner loop drains
                // several starts posted by one screen before the looper runs.
                service.onStartCommand(started, 0, 1);
                quietSince = System.currentTimeMillis();
            }
            ShadowLooper looper = shadowOf(Looper.getMainLooper());
            if (!looper.isIdle()) {
                // Runs the tasks posted so far, including results that background work has posted
                // back.
                looper.idle();
                quietSince = System.currentTimeMillis();
            }
            // Gives background threads time to finish and post before the next check.
            Thread.sleep(50);
        }
    }

    /**
     * Searches depth first for a shown TextView whose text equals the given text exactly, and
     * returns whether a click listener took the tap; a match with no listener returns false, so
     * the parent goes on to later siblings.
     */
    private static boolean tap(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            View clicked = view;
            // Climbs to the nearest clickable ancestor but stops at a direct child of a list, so
            // for a row's label the row view itself is clicked as an item.
            while (clicked.getParent() instanceof View && !(clicked.getParent() instanceof AdapterView)
                    && !clicked.isClickable()) {
                clicked = (View) clicked.getParent();
            }
            if (clicked.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) clicked.getParent();
                // The row's adapter position and item id are the values an item click listener
                // receives on a device.
                int position = list.getPositionForView(clicked);
                return list.performItemClick(clicked, position, list.getItemIdAtPosition(position));
            }
            return clicked.performClick();
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (tap(group.getChildAt(i), text)) return true;
            }
        }
        if (view instanceof AdapterView && view.isShown()) {
            // Rows below the screen: a list of texts is tapped by its item.
            AdapterView<?> list = (AdapterView<?>) view;
            for (int position = 0; position < list.getCount(); position++) {
                if (text.equals(String.valueOf(list.getItemAtPosition(position)))) {
                    // No row view exists for an item that was not laid out, so null is passed as
                    // the view; the match is on String.valueOf of the adapter item.
                    return list.performItemClick(null, position, list.getItemIdAtPosition(position));
                }
            }
        }
        return false;
    }

    /**
     * Hidden views and all their children are skipped; non-empty texts print indented in view-tree
     * order.
     */
    private static void print(View view) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i));
        }
    }
}

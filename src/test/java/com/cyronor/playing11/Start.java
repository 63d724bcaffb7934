package com.cyronor.playing11;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's start on Robolectric, its host here; a plain test run skips it (see the README). It
 * starts the launcher activity as the phone's launcher would, chooses the list named by -Dlist
 * (the first by default), saves the screen to target/screen.png and prints each row's texts. With
 * -Dtap=N it then taps row N and does the same for the screen that opens, in target/detail.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = (MainActivity) open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        Spinner lists = main.findViewById(R.id.lists);
        String name = System.getProperty("list", lists.getItemAtPosition(0).toString());
        for (int k = 0; k < lists.getCount(); k++) {
            if (lists.getItemAtPosition(k).toString().equalsIgnoreCase(name)) {
                lists.setSelection(k);
            }
        }
        show(main, "target/screen.png");
        String tap = System.getProperty("tap");
        if (tap != null) {
            ListView rows = main.findViewById(R.id.list);
            rows.getChildAt(Integer.parseInt(tap)).findViewById(R.id.re1).performClick();
            show(open(shadowOf(main).getNextStartedActivity()), "target/detail.png");
        }
    }

    /** Starts the activity that an intent names, as Android would. */
    @SuppressWarnings("unchecked")
    static Activity open(Intent intent) throws ClassNotFoundException {
        Class<?> screen = Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity((Class<Activity>) screen, intent).setup().get();
    }

    /** Lets the main looper run for a while, so that Picasso can hand over the logos it loaded. */
    static void settle() throws InterruptedException {
        for (int k = 0; k < 20; k++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(25);
        }
    }

    /** The texts of a view and of all views below it, in the order of the layout. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) view).getChildCount(); k++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(k)));
            }
        }
        return texts;
    }

    private static void show(Activity activity, String png) throws Exception {
        settle();
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(activity.getClass().getSimpleName() + " (" + png + "):");
        ListView rows = activity.findViewById(R.id.list);
        if (rows == null) {
            System.out.println("  " + String.join(" | ", texts(activity.findViewById(android.R.id.content))));
        } else {
            for (int k = 0; k < rows.getChildCount(); k++) {
                System.out.println("  " + k + ": " + String.join(" | ", texts(rows.getChildAt(k))));
            }
        }
    }
}

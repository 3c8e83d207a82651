/*
 * The start command's host (README "Start"): does what Android would do for a user who taps the
 * app's icon, under Robolectric. It starts the replacement server and points the app at it,
 * launches the manifest's launcher activity, presses the agreement's accept button as a user
 * would, starts each activity the app asks for, waits for the home screen's list to fill, then
 * prints what the screen shows and saves it as target/start-screen.png. It creates none of the
 * app's classes itself.
 */
package host;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class StartApp {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty("kgt.baseUrl", server.baseUrl());
        System.setProperty("kgt.pushUrl", server.baseUrl() + "/push/");
        System.out.println("server: " + server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = open(launch);
        System.out.println("launched: " + screen.getClass().getName());

        // The user reads the agreement and taps its accept button.
        Activity splash = screen;
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 10);
        Dialog agreement = ShadowDialog.getLatestDialog();
        View accept = find(agreement.getWindow().getDecorView(), v -> v instanceof TextView && ((TextView) v).getText().toString().startsWith("同意"));
        System.out.println("agreement: tap \"" + ((TextView) accept).getText() + "\"");
        accept.performClick();

        // Android starts the activities the app asks for; the home screen's list then fills.
        long end = System.currentTimeMillis() + 60000;
        while (System.currentTimeMillis() < end) {
            step();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                shown.pause().stop(); // Android stops the screen that the new one covers
                screen = open(next);
                System.out.println("started: " + screen.getClass().getName());
            }
            if (screen != splash && list(screen.getWindow().getDecorView()) != null) break;
        }
        for (int i = 0; i < 20; i++) step();

        View root = screen.getWindow().getDecorView();
        System.out.println("\n== " + screen.getClass().getSimpleName() + " ==");
        for (TabLayout tabs : all(root, TabLayout.class)) {
            List<String> names = new ArrayList<>();
            for (int i = 0; i < tabs.getTabCount(); i++) names.add(String.valueOf(tabs.getTabAt(i).getText()));
            System.out.println("tabs: " + String.join(" | ", names) + "  (selected: " + tabs.getSelectedTabPosition() + ")");
        }
        RecyclerView rows = list(root);
        System.out.println("rows shown: " + (rows == null ? 0 : rows.getChildCount()));
        for (int i = 0; rows != null && i < Math.min(5, rows.getChildCount()); i++) {
            System.out.println("  " + (i + 1) + ". " + texts(rows.getChildAt(i)));
        }
        System.out.println("other text: " + texts(root).replace(rows == null ? "\u0000" : texts(rows), "…"));

        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("\nscreen saved: target/start-screen.png (" + shot.getWidth() + "x" + shot.getHeight() + ")");
    }

    private static ActivityController<? extends Activity> shown;

    private static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        shown = Robolectric.buildActivity(cls, intent).setup();
        return shown.get();
    }

    /** Lets 50 ms pass on the main looper's clock as they pass for the app's own threads. */
    private static void step() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        Thread.sleep(50);
    }

    private static void waitFor(Supplier<Boolean> done, int seconds) throws InterruptedException {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (!done.get()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            step();
        }
    }

    /** The first list on screen that shows rows. */
    private static RecyclerView list(View root) {
        for (RecyclerView r : all(root, RecyclerView.class)) if (r.isShown() && r.getChildCount() > 0) return r;
        return null;
    }

    private static String texts(View root) {
        List<String> out = new ArrayList<>();
        for (TextView t : all(root, TextView.class)) {
            String s = t.getText().toString().trim().replace('\n', ' ');
            if (t.isShown() && !s.isEmpty()) out.add(s);
        }
        return String.join(" · ", out);
    }

    private static <T extends View> List<T> all(View v, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(v)) out.add(type.cast(v));
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(all(((ViewGroup) v).getChildAt(i), type));
        }
        return out;
    }

    private static View find(View v, java.util.function.Predicate<View> p) {
        for (View c : all(v, View.class)) if (p.test(c)) return c;
        throw new AssertionError("not on screen");
    }
}

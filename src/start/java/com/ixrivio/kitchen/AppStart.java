/*
 * Boots the app under Robolectric: main runs the nested Run class through JUnitCore and exits 0 or
 * 1 from its result. Run.start starts BackendServer on a free port and stores its URL under
 * baseUrl. It then launches a named activity, the launcher activity, or a fragment in a bare
 * AppCompatActivity, and follows up to 20 further activity starts, each followed by idling the
 * main looper. It finally prints the visible texts of the last activity and of a showing dialog
 * and writes PNGs of both.
 */
package com.ixrivio.kitchen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.List;
import javax.xml.parsers.DocumentBuilderFactory;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import com.ixrivio.kitchen.util.SharePreferenceUtil;

import server.BackendServer;

/**
 * Start program (not a test): runs the app in Robolectric as the launcher does, follows the activities it starts,
 * prints the activity on screen with the texts it shows (and those of a showing dialog) and writes PNGs of the screen.
 * The backend stand-in (stubs/server) is started first and the app's baseUrl setting points at it.
 * Run: mvn -B -q test-compile exec:exec [-Dstart.activity=com.ixrivio.kitchen.SomeActivity]
 * System properties: start.activity (default: the launcher activity), start.fragment (a fragment class to host in a
 * plain activity instead), start.seconds (main looper time per screen,
 * default 5), start.out (PNG dir, default target/start).
 */
public final class AppStart {

    /**
     * A non-empty first argument overwrites the start.activity system property, so it takes
     * precedence over -Dstart.activity.
     */
    public static void main(String[] args) {
        if (args.length > 0 && !args[0].isEmpty()) {
            System.setProperty("start.activity", args[0]);
        }
        Result result = new JUnitCore().run(Run.class);
        for (Failure failure : result.getFailures()) {
            System.out.println("START FAILED: " + failure.getTrace());
        }
        // Exit status 1 on any failure lets a shell or build step detect a failed start.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * NATIVE graphics mode makes view.draw produce real pixels, which png relies on.
     */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Run {

        @Test
        public void start() throws Exception {
            // The backend stand-in first, on a free port of this machine; the app is pointed at it.
            BackendServer server = BackendServer.start(0);
            // Written before any activity is built, so code that reads baseUrl from preferences
            // sees this server. The write relies on SharePreferenceUtil.init having run in the
            // application's onCreate, which Robolectric performs before the test method.
            SharePreferenceUtil.put("baseUrl", server.getBaseUrl());
            System.out.println("SERVER " + server.getBaseUrl());
            String name = System.getProperty("start.activity", "");
            String fragment = System.getProperty("start.fragment", "");
            ActivityController<? extends Activity> controller;
            // A non-empty start.fragment takes precedence over start.activity.
            if (!fragment.isEmpty()) {
                // a fragment that no activity of the app holds: hosted in a plain activity, as a test hosts it
                System.out.println("START fragment " + fragment);
                // setup drives the host through create, start and resume. commitNow then attaches
                // the fragment synchronously, so it exists before the first idle.
                ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
                host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content,
                        (Fragment) Class.forName(fragment).getDeclaredConstructor().newInstance()).commitNow();
                controller = host;
            } else {
                // An empty start.activity falls back to the launcher activity. Any other value is
                // taken as a full class name inside the app's package.
                Intent intent = name.isEmpty() ? launcherIntent()
                        : new Intent().setClassName(RuntimeEnvironment.getApplication(), name);
                System.out.println("START " + intent.getComponent().getClassName());
                controller = launch(intent);
            }
            idle();
            // At most 20 hops, so activities that keep starting one another cannot loop forever.
            // The loop ends early once no new start is recorded.
            for (int hop = 0; hop < 20; hop++) {
                // getNextStartedActivity removes the intent it returns, so each recorded start is
                // handled once.
                Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (next == null) {
                    break;
                }
                // An implicit intent is resolved through the package manager. One that nothing in
                // the app answers is printed and skipped, and the current activity stays.
                if (next.getComponent() == null) {
                    List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                            .queryIntentActivities(next, 0);
                    if (found.isEmpty()) {
                        System.out.println("STARTED (outside the app) " + next);
                        continue;
                    }
                    // When several activities answer, the first match is used.
                    next.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);
                }
                System.out.println("STARTED " + next.getComponent().getClassName() + " " + next);
                try {
                    // The order mirrors Android's: the old activity pauses, the new one is set up,
                    // then the old one stops. The old one is destroyed only if it is finishing, so
                    // activities left on the back stack stay alive.
                    Activity previous = controller.get();
                    controller.pause();
                    ActivityController<? extends Activity> started = launch(next);
                    controller.stop();
                    if (previous.isFinishing()) {
                        controller.destroy();
                    }
                    controller = started;
                } catch (Throwable e) {
                    System.out.println("START of " + next.getComponent().getClassName() + " FAILED:");
                    e.printStackTrace(System.out);
                    break;
                }
                // Lets the new screen's posted work and server callbacks run before checking for
                // further starts.
                idle();
            }
            show(controller.get());
            server.stop();
        }

        /**
         * The package manager's launch intent is used when it is not null. Otherwise the manifest
         * is parsed from its source path, relative to the working directory.
         */
        private static Intent launcherIntent() throws Exception {
            android.app.Application context = RuntimeEnvironment.getApplication();
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (intent != null) {
                return intent;
            }
            // the manifest's MAIN/LAUNCHER activity
            String manifest = "src/main/AndroidManifest.xml";
            NodeList activities = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(manifest))
                    .getElementsByTagName("activity");
            for (int i = 0; i < activities.getLength(); i++) {
                Element activity = (Element) activities.item(i);
                NodeList actions = activity.getElementsByTagName("action");
                NodeList categories = activity.getElementsByTagName("category");
                boolean main = false;
                boolean launcher = false;
                for (int j = 0; j < actions.getLength(); j++) {
                    // The |= keeps main true once any action matches. Actions and categories are
                    // gathered from all of the activity's intent filters together, and the
                    // activity needs both MAIN and LAUNCHER.
                    main |= "android.intent.action.MAIN".equals(((Element) actions.item(j)).getAttribute("android:name"));
                }
                for (int j = 0; j < categories.getLength(); j++) {
                    launcher |= "android.intent.category.LAUNCHER".equals(((Element) categories.item(j)).getAttribute("android:name"));
                }
                if (main && launcher) {
                    String cls = activity.getAttribute("android:name");
                    return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                            .setClassName(context, cls.startsWith(".") ? context.getPackageName() + cls : cls);
                }
            }
            throw new IllegalStateException("no MAIN/LAUNCHER activity in " + manifest);
        }

        @SuppressWarnings("unchecked")
        private static ActivityController<? extends Activity> launch(Intent intent) throws Exception {
            // The intent must name an explicit component; setup takes the activity through create,
            // start and resume.
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup();
        }

        /** Runs the main looper for start.seconds of clock time, in steps, leaving background threads real time. */
        private static void idle() throws InterruptedException {
            ShadowLooper looper = shadowOf(Looper.getMainLooper());
            // Four 250 ms steps per second; the default 5 gives 20 steps, 5 s of looper clock.
            long steps = Long.parseLong(System.getProperty("start.seconds", "5")) * 4;
            for (int i = 0; i < steps; i++) {
                // An exception from a posted task is printed and idling continues, so one failing
                // callback does not end the run.
                try {
                    looper.idleFor(Duration.ofMillis(250));
                } catch (Throwable e) {
                    System.out.println("EXCEPTION on the main looper:");
                    e.printStackTrace(System.out);
                }
                // The short real sleep gives background threads, such as calls to the server, time
                // to post results back to the main looper.
                Thread.sleep(25);
            }
        }

        private static void show(Activity activity) throws Exception {
            File out = new File(System.getProperty("start.out", "target/start"));
            out.mkdirs();
            // Flags an activity that has called finish, since it is still the last one reached.
            System.out.println("ON SCREEN " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : ""));
            View decor = activity.getWindow().getDecorView();
            walk(decor, "  ");
            png(decor, new File(out, "screen.png"));
            Dialog dialog = null;
            // If several dialogs are still showing, the last showing one in the list is used.
            for (Dialog shown : ShadowDialog.getShownDialogs()) {
                if (shown.isShowing()) {
                    dialog = shown;
                }
            }
            if (dialog != null) {
                System.out.println("DIALOG " + dialog.getClass().getName());
                View dialogDecor = dialog.getWindow().getDecorView();
                walk(dialogDecor, "  ");
                png(dialogDecor, new File(out, "screen-dialog.png"));
            }
        }

        private static void walk(View view, String indent) {
            // Invisible or gone views are skipped along with their whole subtree. Views that are
            // merely outside the window are still listed, marked off screen.
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            if (view instanceof TextView) {
                TextView text = (TextView) view;
                String id = "";
                if (view.getId() != View.NO_ID) {
                    try {
                        // Prints the bare entry name. An id with no resource name throws, and is
                        // printed in hex instead.
                        id = view.getResources().getResourceEntryName(view.getId()) + " ";
                    } catch (RuntimeException e) {
                        id = "#" + Integer.toHexString(view.getId()) + " ";
                    }
                }
                String where = view.getGlobalVisibleRect(new Rect()) ? "" : " (off screen)";
                // Prints the text, or the hint when the text is empty; a TextView with neither
                // prints nothing.
                if (text.getText().length() > 0) {
                    System.out.println(indent + view.getClass().getSimpleName() + " " + id + "\"" + text.getText() + "\"" + where);
                } else if (text.getHint() != null && text.getHint().length() > 0) {
                    System.out.println(indent + view.getClass().getSimpleName() + " " + id + "hint \"" + text.getHint() + "\"" + where);
                }
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    // Each level of depth adds one space of indentation.
                    walk(group.getChildAt(i), indent + " ");
                }
            }
        }

        private static void png(View view, File file) throws Exception {
            // A view that was never laid out is measured up to the screen size and laid out at the
            // origin so it can still be drawn.
            if (view.getWidth() == 0 || view.getHeight() == 0) {
                DisplayMetrics metrics = view.getResources().getDisplayMetrics();
                view.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.AT_MOST),
                        View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.AT_MOST));
                view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            }
            // At least 1×1, because createBitmap rejects a zero width or height.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                    Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            try (OutputStream stream = new FileOutputStream(file)) {
                // PNG is lossless, so the quality value has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            System.out.println("PNG " + file.getAbsolutePath() + " " + bitmap.getWidth() + "x" + bitmap.getHeight());
        }
    }
}

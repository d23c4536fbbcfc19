/*
 * Runs the app from the command line as a user would, reading the language and a list of taps from
 * system properties. It keeps a stack of activity controllers. Each tap acts on the front screen,
 * and settle() then follows any activity that was started, pops finished ones and prints the front
 * screen's views.
 */
package com.belralia.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.TextView;
import java.util.ArrayDeque;
import java.util.Deque;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Does the launcher's and the user's part: starts the app and taps it, printing each screen. */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
  /**
   * Stack of live screens; the head is the one in front.
   */
  private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();

  @Test
  public void run() throws Exception {
    RuntimeEnvironment.setQualifiers(System.getProperty("lang", "en"));
    Context app = RuntimeEnvironment.getApplication();
    start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    // Splitting an empty string yields one empty element, which the isEmpty check skips.
    for (String tap : System.getProperty("taps", "").trim().split("\\s+")) {
      if (tap.isEmpty()) continue;
      Activity front = screens.peek().get();
      System.out.println("> " + tap);
      if (tap.equals("back")) {
        front.onBackPressed();
      } else if (tap.equals("rotate")) {
        RuntimeEnvironment.setQualifiers("+land");
        screens.peek().configurationChange();
      } else {
        // Any other tap is a view id resource name, looked up at run time in the app's package.
        front.findViewById(front.getResources().getIdentifier(tap, "id", app.getPackageName()))
            .performClick();
      }
      settle();
    }
  }

  private void start(Intent intent) throws Exception {
    Class<? extends Activity> type =
        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    screens.push(Robolectric.buildActivity(type, intent).setup());
    settle();
  }

  private void settle() throws Exception {
    // start() calls settle() again, so a chain of activities started one after another is followed
    // until none is pending.
    Intent started = shadowOf(screens.peek().get()).getNextStartedActivity();
    if (started != null) {
      start(started);
      return;
    }
    // Finished screens go through pause, stop and destroy, so the one below becomes front.
    while (screens.peek().get().isFinishing()) {
      screens.pop().pause().stop().destroy();
    }
    Activity front = screens.peek().get();
    System.out.println("[" + front.getClass().getSimpleName() + "]");
    show(front.getWindow().getDecorView());
  }

  private static void show(View view) {
    // WebView is tested before ViewGroup because a WebView is also a ViewGroup; this prints its
    // URL instead of walking its children.
    if (view instanceof WebView) {
      System.out.println("  WebView " + shadowOf((WebView) view).getLastLoadedUrl());
    } else if (view instanceof TextView) {
      // A CompoundButton is a TextView, so it is printed with its text plus a [x] or [ ] mark for
      // its checked state.
      String checked = view instanceof CompoundButton
          ? (((CompoundButton) view).isChecked() ? " [x]" : " [ ]") : "";
      System.out.println(
          "  " + view.getClass().getSimpleName() + checked + " " + ((TextView) view).getText());
    } else if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        show(((ViewGroup) view).getChildAt(i));
      }
    }
  }
}

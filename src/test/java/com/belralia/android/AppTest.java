/*
 * Robolectric tests that start MainActivity from its launch intent, click its controls and check
 * the WebViewActivity it starts and the URL that activity's web view loads. launch() resets
 * MainActivity's static selection flags, then builds the activity. page() reads the next started
 * intent and builds the web activity from it. start() clears earlier intents before pressing the
 * start button, so page() reads the intent from that click.
 */
package com.belralia.android;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
  private ActivityController<MainActivity> main;

  @Before
  public void launch() {
    // These static flags are shared with MainActivity, so each test resets them before setup to
    // begin from the same site selection.
    MainActivity.aaorg = MainActivity.aacom = MainActivity.aanet = false;
    MainActivity.gvcom = MainActivity.gvinfo = false;
    // Zoom is set true here, but the launch test expects it false after setup, which shows that
    // setup clears it.
    MainActivity.hayzoom = true;
    Context app = RuntimeEnvironment.getApplication();
    Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
    main = Robolectric.buildActivity(MainActivity.class, intent).setup();
  }

  private Activity page() {
    // getNextStartedActivity removes the intent it returns, so a second call sees only a later
    // start.
    Intent started = shadowOf(main.get()).getNextStartedActivity();
    assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
    return Robolectric.buildActivity(WebViewActivity.class, started).setup().get();
  }

  private static WebView web(Activity page) {
    return page.findViewById(R.id.webView1);
  }

  private static String url(Activity page) {
    return shadowOf(web(page)).getLastLoadedUrl();
  }

  private Activity start() {
    // Without clearing, page() could read the intent that setup already started for the default
    // page, not the one from this click.
    shadowOf(main.get()).clearNextStartedActivities();
    main.get().findViewById(R.id.buttonini).performClick();
    return page();
  }

  @Test
  public void launchShowsMainAndOpensDefaultPage() {
    assertNotNull(main.get().findViewById(R.id.buttonini));
    assertFalse(MainActivity.hayzoom);
    assertEquals("https://portal-one.example/infoi.asp?apk", url(page()));
  }

  @Test
  public void eachSiteButtonThenStartOpensItsPage() {
    // Buttons and hosts pair by index; for example, clicking aa_net and then start should load the
    // portal-two page.
    int[] ids = {R.id.aa_net, R.id.gv_info, R.id.aa_com, R.id.aa_org, R.id.gv_com};
    String[] hosts = {"http://portal-two", "http://portal-five", "http://portal-three",
        "http://portal-four", "https://portal-one"};
    for (int i = 0; i < ids.length; i++) {
      main.get().findViewById(ids[i]).performClick();
      assertEquals(hosts[i] + ".example/infoi.asp?apk", url(start()));
    }
  }

  @Test
  public void eachLanguageOpensItsPage() {
    // Each pair maps a locale qualifier to a page name; "de" expects infoi, the same page the
    // default launch loads.
    String[][] cases = {{"es", "info"}, {"fr", "infofr"}, {"pt", "infopt"}, {"de", "infoi"}};
    for (String[] c : cases) {
      RuntimeEnvironment.setQualifiers(c[0]);
      assertEquals("https://portal-one.example/" + c[1] + ".asp?apk", url(start()));
    }
  }

  @Test
  public void zoomBoxSetsAndClearsZoom() {
    main.get().findViewById(R.id.chkzoom).performClick();
    assertTrue(MainActivity.hayzoom);
    assertTrue(web(start()).getSettings().getBuiltInZoomControls());
    main.get().findViewById(R.id.chkzoom).performClick();
    assertFalse(MainActivity.hayzoom);
  }

  @Test
  public void exitKillsProcessAndExitsWithOne() {
    // This manager turns System.exit into an exception that carries the status, so the test
    // survives and can check it; the empty checkPermission lets every other check pass.
    System.setSecurityManager(new SecurityManager() {
      @Override public void checkPermission(java.security.Permission p) {}
      @Override public void checkExit(int status) { throw new SecurityException("exit " + status); }
    });
    try {
      main.get().findViewById(R.id.buttonUrl).performClick();
      fail();
    } catch (SecurityException e) {
      assertEquals("exit 1", e.getMessage());
    } finally {
      // Restoring the default keeps later tests from having exit calls blocked.
      System.setSecurityManager(null);
    }
    assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
  }

  @Test
  public void backWalksHistoryThenClosesPage() {
    Activity page = page();
    // With two history entries, the first back press stays in the web view and the second finishes
    // only the page activity.
    shadowOf(web(page)).pushEntryToHistory("https://portal-one.example/infoi.asp?apk");
    shadowOf(web(page)).pushEntryToHistory("https://portal-one.example/next");
    page.onBackPressed();
    assertFalse(page.isFinishing());
    page.onBackPressed();
    assertTrue(page.isFinishing());
    assertFalse(main.get().isFinishing());
  }

  @Test
  public void turningMainShowsWebviewLayout() {
    MainActivity before = main.get();
    RuntimeEnvironment.setQualifiers("+land");
    main.configurationChange();
    // The same instance after the landscape change shows the activity handled the change without
    // being recreated.
    assertSame(before, main.get());
    assertNotNull(before.findViewById(R.id.webView1));
  }
}

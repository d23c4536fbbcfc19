/*
 * Shows a web page inside the app and picks its address from the device language and the site
 * flags set on MainActivity's screen. onCreate reads those static flags once, so changing them
 * later has no effect on a page already open. The language prefix selects the page name, and the
 * first true flag in the order aanet, gvinfo, aacom, aaorg selects the host, with a fixed host as
 * fallback. Back presses walk the page history before closing the activity.
 */
package com.belralia.android;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Locale;

public class WebViewActivity extends Activity {
  private WebView webView;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.webview);
    webView = findViewById(R.id.webView1);
    // A plain WebViewClient keeps followed links inside this WebView instead of handing them to
    // another app.
    webView.setWebViewClient(new WebViewClient());
    WebSettings webSettings = webView.getSettings();
    webSettings.setJavaScriptEnabled(true);
    // Built-in zoom controls are turned on only when the zoom box was checked; setSupportZoom
    // below does not enable them on its own.
    if (MainActivity.hayzoom) {
      webSettings.setBuiltInZoomControls(true);
    }
    webSettings.setSupportZoom(true);
    webView.requestFocusFromTouch();
    webView.setWebViewClient(new WebViewClient());
    webView.setWebChromeClient(new WebChromeClient());
    // Page depends on the device language and the site chosen in MainActivity
    if (Locale.getDefault().getLanguage().startsWith("es")) {
      // Example: if aacom is the only true flag, the aanet and gvinfo tests fail and the third
      // test loads info.asp from portal-three.
      if (MainActivity.aanet) {
        webView.loadUrl("http://portal-two.example/info.asp?apk");
      } else {
          if (MainActivity.gvinfo) {
            webView.loadUrl("http://portal-five.example/info.asp?apk");
          } else {
              if (MainActivity.aacom) {
                  webView.loadUrl("http://portal-three.example/info.asp?apk");
              } else {
                  if (MainActivity.aaorg) {
                      webView.loadUrl("http://portal-four.example/info.asp?apk");
                  } else {
                          // Reached when none of the four checked flags is true, which includes a
                          // fresh start with every flag false.
                          webView.loadUrl("https://portal-one.example/info.asp?apk");
                  }
              }
          } 
      }
      } else if (Locale.getDefault().getLanguage().startsWith("fr")) {
                  if (MainActivity.aanet) {
                    webView.loadUrl("http://portal-two.example/infofr.asp?apk");
                  } else {
                      if (MainActivity.gvinfo) {
                        webView.loadUrl("http://portal-five.example/infofr.asp?apk");
                      } else {
                          if (MainActivity.aacom) {
                              webView.loadUrl("http://portal-three.example/infofr.asp?apk");
                          } else {
                              if (MainActivity.aaorg) {
                                  webView.loadUrl("http://portal-four.example/infofr.asp?apk");
                              } else {
                                      webView.loadUrl("https://portal-one.example/infofr.asp?apk");
                              }
                          }
                      }
                  } 

      } else if (Locale.getDefault().getLanguage().startsWith("pt")) {
                  if (MainActivity.aanet) {
                    webView.loadUrl("http://portal-two.example/infopt.asp?apk");
                  } else {
                      if (MainActivity.gvinfo) {
                        webView.loadUrl("http://portal-five.example/infopt.asp?apk");
                      } else {
                          if (MainActivity.aacom) {
                              webView.loadUrl("http://portal-three.example/infopt.asp?apk");
                          } else {
                              if (MainActivity.aaorg) {
                                  webView.loadUrl("http://portal-four.example/infopt.asp?apk");
                              } else {
                                      webView.loadUrl("https://portal-one.example/infopt.asp?apk");
                              }
                          }
                      }
                  } 

          } else {
              if (MainActivity.aanet) {
                webView.loadUrl("http://portal-two.example/infoi.asp?apk");
              } else {
                  if (MainActivity.gvinfo) {
                    webView.loadUrl("http://portal-five.example/infoi.asp?apk");
                  } else {
                      if (MainActivity.aacom) {
                          webView.loadUrl("http://portal-three.example/infoi.asp?apk");
                      } else {
                          if (MainActivity.aaorg) {
                              webView.loadUrl("http://portal-four.example/infoi.asp?apk");
                          } else {
                                  webView.loadUrl("https://portal-one.example/infoi.asp?apk");
                          }
                      }
                  }
              } 
          }
  } 
    
  @Override
  public void onBackPressed() {
    // Back first steps through pages visited in the WebView and closes the activity only once
    // there is no earlier page.
    if (webView.canGoBack()) {
      webView.goBack();
    } else {
        super.onBackPressed();
    }
  }
}

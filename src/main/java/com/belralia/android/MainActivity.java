/*
 * A launcher screen that opens the web view as soon as it is created and lets the user pick a site
 * and a zoom preference for the web view to read later. The choices are kept in public static
 * flags rather than passed in the Intent, so they take effect only when WebViewActivity is next
 * created, for example through the button that reopens it. A second button ends the whole process.
 */
package com.belralia.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;

public class MainActivity extends Activity {
  /**
   * Site flags that onRadioButtonClicked sets; it clears all five before setting one, so at most
   * one is true after each click.
   */
  public static boolean aaorg;
  public static boolean aacom;
  public static boolean aanet;
  public static boolean gvcom;
  public static boolean gvinfo;
  public static boolean hayzoom;
  private Button button;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.main);
    addListenerOnchkzoom();
    // Reset before the launch just below, so that launch starts without built-in zoom controls.
    hayzoom = false;
    final Context activity = this;
    Intent intent = new Intent(activity, WebViewActivity.class);
    startActivity(intent);
    
    button = findViewById(R.id.buttonUrl);  
    button.setOnClickListener(new View.OnClickListener() {	  
      @Override
      public void onClick(View v) {    
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(1);
      }  
    });
    Button buttonini = findViewById(R.id.buttonini);  
    buttonini.setOnClickListener(new View.OnClickListener() {	
      @Override
      public void onClick(View v) {  
        Intent intent = new Intent(activity, WebViewActivity.class);
        startActivity(intent);
      }
    });
  }
  
  public void addListenerOnchkzoom() {
    final CheckBox chkzoom = findViewById(R.id.chkzoom);
  
    chkzoom.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        // Mirrors the box state on every click: checked gives true, unchecked gives false.
        hayzoom = false;
        if (((CheckBox) v).isChecked()) {
          hayzoom = true;
        }
      }
    });
  }
  
  public void onRadioButtonClicked(View view) {
    boolean checked = ((RadioButton) view).isChecked();
    gvcom = false;
    gvinfo = false;
    aaorg = false;
    aacom = false;
    aanet = false;
    // A click that leaves the button unchecked matches no true branch, so every flag stays false.
    switch(view.getId()) {
      case R.id.gv_com:
      if (checked)
          gvcom = true;
          break;
      case R.id.gv_info:
          if (checked)
              gvinfo = true;
          break;
      case R.id.aa_org:
          if (checked)
              aaorg = true;
          break;
      case R.id.aa_com:
          if (checked)
              aacom = true;
          break;
      case R.id.aa_net:
          if (checked)
              aanet = true;
          break;
    }
  }
  
  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    setContentView(R.layout.webview);
  }
}

/*
 * Wires the main screen's six buttons to click listener classes with action codes, shows the saved
 * cards through SavedAadhaarAdapter, and on a first start opens a one-button welcome dialog built
 * from R.layout.dialog_action. The card list is reloaded from the adapter's repository in every
 * onResume, so a card saved on another screen appears when the user comes back. requestPermission
 * checks or asks for a permission, and the static methods open the guide with a slide-in or finish
 * the activity.
 */
package com.kay.aadhar.Views;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.downloadaadharcard.updateaadharcard.eaadhar.R;

import java.util.ArrayList;

import aadhaar.saved.ActionClickListener;
import aadhaar.saved.SavedAadhaarAdapter;
import anim.Transitions;
import base.BaseActivity;
import prefs.Prefs;
import ui.listeners.MainActionClickListener;
import ui.listeners.MainMenuClickListener;
import ui.listeners.SpeakAadhaarClickListener;

/**
 * The main screen: its buttons and the saved cards.
 */
public class MainActivity extends BaseActivity {
  public SavedAadhaarAdapter adapter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
    findViewById(R.id.btnScan).setOnClickListener(new MainActionClickListener(this, 0));
    findViewById(R.id.btnDisclaimer).setOnClickListener(new MainActionClickListener(this, 1));
    findViewById(R.id.btnPolicy).setOnClickListener(new MainMenuClickListener(this, 0));
    findViewById(R.id.btnLanguage).setOnClickListener(new MainMenuClickListener(this, 1));
    findViewById(R.id.btnGuide).setOnClickListener(new SpeakAadhaarClickListener(this, 0));
    findViewById(R.id.btnExit).setOnClickListener(new SpeakAadhaarClickListener(this, 1));
    // The adapter starts with an empty list; onResume, which always follows onCreate, fills it.
    adapter = new SavedAadhaarAdapter(new ArrayList<>(), this, this);
    RecyclerView saved = findViewById(R.id.rvSaved);
    saved.setLayoutManager(new LinearLayoutManager(this));
    saved.setAdapter(adapter);
    // isFirstTime reads as true when the key was never written.
    if (Prefs.get().getBoolean("isFirstTime", true)) {
      Dialog dialog = new Dialog(this);
      dialog.setContentView(R.layout.dialog_action);
      ((TextView) dialog.findViewById(R.id.dialogTitle)).setText(R.string.welcome);
      ((TextView) dialog.findViewById(R.id.dialogMessage)).setText(R.string.welcome_msg);
      Button ok = dialog.findViewById(R.id.dialogPositive);
      ok.setText(R.string.ok);
      ok.setOnClickListener(new ActionClickListener(dialog, 2));
      // The negative button is hidden so the welcome dialog has only OK, whose click goes to
      // ActionClickListener with the dialog itself.
      dialog.findViewById(R.id.dialogNegative).setVisibility(View.GONE);
      dialog.show();
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // all() queries the database on the main thread at each resume, and its result goes to the
    // adapter through onListLoaded.
    adapter.onListLoaded(adapter.repository.all());
  }

  /** True when the permission is granted; else asks for it with the code and returns false. */
  public boolean requestPermission(String permission, int code) {
    // A false return means the answer arrives later through the platform's permission result
    // callback with this code, so the caller has to act again then.
    if (checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
      return true;
    }
    requestPermissions(new String[] {permission}, code);
    return false;
  }

  /** After the guide button's ad: opens the guide. */
  public static void onAdFinished(MainActivity activity) {
    activity.startActivity(new Intent(activity, Description.class));
    // The transition is set right after startActivity so it applies to this start.
    Transitions.slideIn(activity);
  }

  /** After the exit button's ad: closes the app. */
  public static void onAdFallbackFinished(MainActivity activity) {
    activity.finish();
  }
}

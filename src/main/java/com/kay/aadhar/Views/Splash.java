/*
 * Shows a list of two languages built in code, with the adapter calling back here when one is
 * picked. The chosen code is written to "lang" before MainActivity starts, so BaseActivity applies
 * it in that screen's onCreate; Splash then finishes so back does not return to it.
 */
package com.kay.aadhar.Views;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import aadhaar.saved.LanguageListAdapter;
import base.BaseActivity;
import language.LanguageEntity;
import prefs.Prefs;

/**
 * The launcher: picks the app's language, then opens the main screen.
 */
public class Splash extends BaseActivity implements LanguageListAdapter.OnItemClickListener {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    RecyclerView languages = new RecyclerView(this);
    languages.setLayoutManager(new LinearLayoutManager(this));
    languages.setAdapter(new LanguageListAdapter(Arrays.asList(
        new LanguageEntity("en", "English", "अंग्रेज़ी"),
        new LanguageEntity("hi", "Hindi", "हिंदी")), this, this));
    setContentView(languages);
  }

  @Override
  public void onItemClick(LanguageEntity item) {
    // apply updates the in-memory preferences at once and writes to disk later, so MainActivity
    // already reads the new value.
    Prefs.get().edit().putString("lang", item.code).apply();
    startActivity(new Intent(this, MainActivity.class));
    finish();
  }
}

/*
 * Every screen extends this so that, before the activity is created, Prefs is initialised and the
 * resources' locale is set from the stored "lang" code, defaulting to "en".
 */
package base;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

import prefs.Prefs;

/**
 * Sets up Prefs and shows the screen in the stored language; a new language takes effect when the
 * screens are started again.
 */
public abstract class BaseActivity extends AppCompatActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    Prefs.init(this);
    Configuration configuration = getResources().getConfiguration();
    configuration.setLocale(new Locale(Prefs.getString("lang", "en")));
    getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
    // super.onCreate runs after the locale change so the views a subclass inflates use the chosen
    // language, and Prefs is ready before any subclass calls Prefs.get.
    super.onCreate(savedInstanceState);
  }
}

/*
 * An immutable entry for the language picker; code is what Splash stores under "lang" and
 * BaseActivity turns into a Locale, and the other two fields hold the language's name.
 */
package language;

/**
 * A language the app can be shown in: its code ("en", "hi") and its name in both languages.
 */
public final class LanguageEntity {
  public final String code;
  public final String englishName;
  public final String hindiName;

  public LanguageEntity(String code, String englishName, String hindiName) {
    this.code = code;
    this.englishName = englishName;
    this.hindiName = hindiName;
  }
}

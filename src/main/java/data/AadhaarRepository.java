/*
 * Wraps a version-1 SQLite database file with one table, aadhaar, keyed by uid. Cards are written
 * as ContentValues built from COLUMNS and read back in rowid order, so the order of COLUMNS must
 * match both the entity's fields and the cursor indices used in all().
 */
package data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The saved cards, one row per uid, in the app's SQLite database.
 */
public class AadhaarRepository extends SQLiteOpenHelper {
  /**
   * Order matters: insert pairs these names index by index with the entity's fields, and all reads
   * cursor columns 0 to 6 in this order.
   */
  private static final String[] COLUMNS = {"uid", "name", "gender", "year", "relativeName", "address", "qrData"};

  public AadhaarRepository(Context context) {
    super(context, "aadhaar.db", null, 1);
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    db.execSQL("CREATE TABLE aadhaar (uid TEXT PRIMARY KEY, name TEXT, gender TEXT, year TEXT,"
        + " relativeName TEXT, address TEXT, qrData TEXT)");
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
  }

  /** Saves the card; a card with the same uid is replaced. */
  public void insert(AadhaarEntity card) {
    ContentValues values = new ContentValues();
    String[] fields = {card.uid, card.name, card.gender, card.year, card.relativeName, card.address, card.qrData};
    for (int i = 0; i < COLUMNS.length; i++) {
      values.put(COLUMNS[i], fields[i]);
    }
    // CONFLICT_REPLACE deletes the old row and inserts a new one, so a rescanned card gets a new
    // rowid and moves to the end of all().
    getWritableDatabase().insertWithOnConflict("aadhaar", null, values, SQLiteDatabase.CONFLICT_REPLACE);
  }

  public List<AadhaarEntity> all() {
    List<AadhaarEntity> cards = new ArrayList<>();
    // try-with-resources closes the cursor; an empty table gives an empty list, never null.
    try (Cursor cursor = getReadableDatabase().query("aadhaar", COLUMNS, null, null, null, null, "rowid")) {
      while (cursor.moveToNext()) {
        cards.add(new AadhaarEntity(cursor.getString(0), cursor.getString(1), cursor.getString(2),
            cursor.getString(3), cursor.getString(4), cursor.getString(5), cursor.getString(6)));
      }
    }
    return cards;
  }

  /** Returns how many cards were deleted. */
  public int delete(String uid) {
    return getWritableDatabase().delete("aadhaar", "uid = ?", new String[] {uid});
  }
}

/*
 * Reads and writes the saved level for each difficulty in game_DB_table. Every operation opens its
 * own GameDatabase and closes it afterwards. saveLevel first calls getLevel to choose between
 * updating the existing row and inserting a new one.
 */
package com.valtaza.longer.memory.database.level;

import android.content.Context;
import android.database.Cursor;

import com.valtaza.longer.memory.database.GameDatabase;

public class LevelStore
{
  private Context context;
  
  public LevelStore() {}
  
  public LevelStore(Context context)
  {
    this();
    this.context = context;
  }
  
  public String getLevel(String difficulty)
  {
    String level = null;
    GameDatabase gameDatabase = new GameDatabase(this.context);
    Cursor cursor = gameDatabase.query("select level from game_DB_table  where difficult = ?", new String[] { difficulty });
    if (cursor != null)
    {
      // Only the first matching row is read. With no match the result is null, which saveLevel
      // takes to mean no saved level.
      if (cursor.moveToFirst()) {
        level = cursor.getString(0);
      }
      cursor.close();
    }
    gameDatabase.close();
    return level;
  }
  
  public void saveLevel(String difficulty, String level)
  {
    if (getLevel(difficulty) != null)
    {
      GameDatabase updateDatabase = new GameDatabase(this.context);
      updateDatabase.execute("update game_DB_table set level=? where difficult=?  ", new Object[] { level, difficulty });
      updateDatabase.close();
      return;
    }
    GameDatabase insertDatabase = new GameDatabase(this.context);
    insertDatabase.execute("insert into game_DB_table (difficult, level) values (?, ?)", new String[] { difficulty, level });
    insertDatabase.close();
  }
}

/*
 * Creates and migrates one SQLite table, game_DB_table, in the database gameDB at schema version
 * 1; the table has an integer primary key difficult and an integer level. onCreate builds the
 * table. onUpgrade renames the table, recreates it, and copies the old rows back through a select
 * padded with empty-string columns. It then drops the copy and stores the new table's column
 * count, read by getColumnNames, for the next upgrade.
 */
package com.valtaza.longer.memory.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class DatabaseHelper
  extends SQLiteOpenHelper
{
  private int columnCount;
  
  public DatabaseHelper(Context context)
  {
    super(context, "gameDB", null, 1);
  }
  
  private static String[] getColumnNames(SQLiteDatabase db, String table)
  {
    Cursor cursor = null;
    String[] names = null;
    try
    {
      cursor = db.rawQuery("PRAGMA table_info(" + table + ")", null);
      if (cursor != null)
      {
        int nameIndex = cursor.getColumnIndex("name");
        if (-1 != nameIndex)
        {
          names = new String[cursor.getCount()];
          int index = 0;
          cursor.moveToFirst();
          while (!cursor.isAfterLast())
          {
            names[index] = cursor.getString(nameIndex);
            index++;
            cursor.moveToNext();
          }
        }
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      cursor.close();
    }
    return names;
  }
  
  @Override
  public final synchronized void close()
  {
    super.close();
  }
  
  @Override
  public final void onCreate(SQLiteDatabase db)
  {
    db.execSQL("create table game_DB_table(difficult integer primary key ,level integer(4))");
  }
  
  @Override
  public final void onOpen(SQLiteDatabase db)
  {
    super.onOpen(db);
  }
  
  @Override
  public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
  {
    // Rebuild the table and copy the old rows over, padding with empty columns
    db.execSQL("ALTER TABLE game_DB_table RENAME TO temp1");
    db.execSQL("create table game_DB_table(difficult integer primary key ,level integer(4))");
    String select = " select *";
    // Appends one ,'' per counted column. With columnCount 0 the copy is insert into game_DB_table
    // select * from temp1; with 2 it is select *,'','' from temp1.
    for (int i = 0; i < this.columnCount; i++) {
      select = new StringBuilder(String.valueOf(select)).append(",''").toString();
    }
    db.execSQL("insert into game_DB_table" + new StringBuilder(String.valueOf(select)).append(" from temp1").toString());
    db.execSQL("DROP TABLE temp1");
    // The next upgrade pads its copy by this many columns.
    this.columnCount = getColumnNames(db, "game_DB_table").length;
  }
}

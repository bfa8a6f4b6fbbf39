/*
 * Wraps DatabaseHelper for one-shot SQL. Each execute opens the writable database, runs one
 * statement with bound arguments and closes it. query keeps the readable database and its cursor
 * in fields, and close releases the helper, that database and that cursor together.
 */
package com.valtaza.longer.memory.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class GameDatabase
{
  private SQLiteDatabase database;
  private Cursor cursor;
  private DatabaseHelper helper;
  
  public GameDatabase(Context context)
  {
    this.helper = new DatabaseHelper(context);
  }
  
  public final void close()
  {
    // The helper becomes null, so any execute or query after close fails and each instance serves
    // one use.
    this.helper.close();
    this.helper = null;
    if (this.database != null)
    {
      this.database.close();
      this.database = null;
    }
    if (this.cursor != null)
    {
      this.cursor.close();
      this.cursor = null;
    }
  }
  
  public final void execute(String sql, Object[] args)
  {
    this.database = this.helper.getWritableDatabase();
    this.database.execSQL(sql, args);
    this.database.close();
  }
  
  public final void execute(String sql, String[] args)
  {
    this.database = this.helper.getWritableDatabase();
    this.database.execSQL(sql, args);
    this.database.close();
  }
  
  public final Cursor query(String sql, String[] selectionArgs)
  {
    this.database = this.helper.getReadableDatabase();
    // close also closes this cursor, so callers must read it before closing.
    this.cursor = this.database.rawQuery(sql, selectionArgs);
    return this.cursor;
  }
}

/*
 * Stand-in for LitePal's model base class (not served by a registry this project reaches): save()
 * and delete() on the model's table, kept by org.litepal.LitePal.
 */
package org.litepal.crud;

import android.content.ContentValues;
import android.database.SQLException;

import org.litepal.LitePal;

import java.lang.reflect.Field;
import java.util.Date;

public class LitePalSupport {

  /** Inserts the model and sets its id, or, once it has an id, updates every field of its row. */
  public boolean save() {
    try {
      String table = LitePal.tableOf(getClass());
      ContentValues values = new ContentValues();
      Field idField = null;
      for (Field field : LitePal.columnsOf(getClass())) {
        if (field.getName().equals("id")) {
          idField = field;
          continue;
        }
        Object value = field.get(this);
        String column = field.getName();
        if (value == null) values.putNull(column);
        else if (value instanceof Date) values.put(column, ((Date) value).getTime());
        else if (value instanceof Boolean) values.put(column, (Boolean) value ? 1 : 0);
        else if (value instanceof Number) values.put(column, ((Number) value).longValue());
        else values.put(column, value.toString());
      }
      long id = idField == null ? 0 : idField.getLong(this);
      if (id > 0) {
        return LitePal.getDatabase().update(table, values, "id = ?",
            new String[] {String.valueOf(id)}) > 0;
      }
      id = LitePal.getDatabase().insertOrThrow(table, null, values);
      if (idField != null) idField.setLong(this, id);
      return true;
    } catch (SQLException | IllegalAccessException e) {
      return false;
    }
  }

  /** Removes the model's row; the number of rows removed. */
  public int delete() {
    try {
      Field idField = getClass().getDeclaredField("id");
      idField.setAccessible(true);
      return LitePal.getDatabase().delete(LitePal.tableOf(getClass()), "id = ?",
          new String[] {String.valueOf(idField.getLong(this))});
    } catch (ReflectiveOperationException e) {
      return 0;
    }
  }
}

/*
 * Stand-in for LitePal (not served by a registry this project reaches): the calls the app makes,
 * working on Android's SQLite. Each model class gets a table of its simple name with a column per
 * field; the field "id" is the row id, and a Date is stored as epoch milliseconds.
 */
package org.litepal;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LitePal {
  private static Context context;
  private static SQLiteDatabase database;
  private static final Set<String> tables = new HashSet<>();

  /** Points LitePal at the app's database; a new context opens its own. */
  public static void initialize(Context context) {
    if (database != null) {
      database.close();
    }
    database = null;
    tables.clear();
    LitePal.context = context;
  }

  public static SQLiteDatabase getDatabase() {
    if (database == null) {
      database = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
    }
    return database;
  }

  /** conditions[0] is the WHERE clause, the rest are its arguments, bound as parameters. */
  public static FluentQuery where(String... conditions) {
    return new FluentQuery(conditions);
  }

  public static <T> List<T> findAll(Class<T> modelClass) {
    return new FluentQuery(new String[0]).find(modelClass);
  }

  /** The row with this id, or null. */
  public static <T> T find(Class<T> modelClass, long id) {
    List<T> found = where("id = ?", String.valueOf(id)).find(modelClass);
    return found.isEmpty() ? null : found.get(0);
  }

  /** The model's table, created on first use. */
  public static String tableOf(Class<?> modelClass) {
    String table = modelClass.getSimpleName();
    if (tables.add(table)) {
      StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + table
          + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
      for (Field field : columnsOf(modelClass)) {
        if (!field.getName().equals("id")) {
          sql.append(", ").append(field.getName())
              .append(field.getType() == String.class ? " TEXT" : " INTEGER");
        }
      }
      getDatabase().execSQL(sql.append(")").toString());
    }
    return table;
  }

  /** The model's own stored fields: neither static nor transient. */
  public static List<Field> columnsOf(Class<?> modelClass) {
    List<Field> columns = new ArrayList<>();
    for (Field field : modelClass.getDeclaredFields()) {
      int modifiers = field.getModifiers();
      if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()) {
        field.setAccessible(true);
        columns.add(field);
      }
    }
    return columns;
  }

  public static class FluentQuery {
    private final String[] conditions;
    private String order;

    FluentQuery(String[] conditions) {
      this.conditions = conditions;
    }

    public FluentQuery order(String column) {
      order = column;
      return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
      String where = conditions.length > 0 ? conditions[0] : null;
      String[] args = new String[Math.max(conditions.length - 1, 0)];
      System.arraycopy(conditions, Math.min(1, conditions.length), args, 0, args.length);
      List<T> models = new ArrayList<>();
      List<Field> columns = columnsOf(modelClass);
      try (Cursor cursor = getDatabase().query(tableOf(modelClass), null, where, args, null, null,
          order)) {
        while (cursor.moveToNext()) {
          T model = modelClass.getDeclaredConstructor().newInstance();
          for (Field field : columns) {
            int index = cursor.getColumnIndexOrThrow(field.getName());
            field.set(model, read(cursor, index, field.getType()));
          }
          models.add(model);
        }
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException(e);
      }
      return models;
    }

    private static Object read(Cursor cursor, int index, Class<?> type) {
      if (cursor.isNull(index)) return null;
      if (type == String.class) return cursor.getString(index);
      if (type == Date.class) return new Date(cursor.getLong(index));
      if (type == boolean.class || type == Boolean.class) return cursor.getLong(index) != 0;
      if (type == int.class || type == Integer.class) return cursor.getInt(index);
      return cursor.getLong(index);
    }
  }
}

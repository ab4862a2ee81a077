/*
 * Stand-in for LitePal, which is not served here: a small working replacement on Android's SQLite
 * with only the calls this app makes. A model class gets a table of its simple name, with an "id"
 * key and a column for each other field of its own; values always go in as parameters.
 */
package org.litepal;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class LitePal {
    private static SQLiteDatabase database;

    /**
     * Opens the app's database, closing one opened before; call it before any other call.
     */
    public static void initialize(Context context) {
        if (database != null) {
            database.close();
        }
        database = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
    }

    /**
     * The database, with the model's table created when missing.
     */
    public static SQLiteDatabase table(Class<?> modelClass) {
        StringBuilder columns = new StringBuilder("id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : fields(modelClass)) {
            if (!field.getName().equals("id")) {
                columns.append(", ").append(field.getName());
            }
        }
        database.execSQL("CREATE TABLE IF NOT EXISTS " + modelClass.getSimpleName() + " (" + columns + ")");
        return database;
    }

    /**
     * The model's own non-static fields, made accessible.
     */
    public static List<Field> fields(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Field field : modelClass.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        List<T> models = new ArrayList<>();
        try (Cursor cursor = table(modelClass).query(modelClass.getSimpleName(), null, null, null, null, null, "id")) {
            while (cursor.moveToNext()) {
                T model = modelClass.getDeclaredConstructor().newInstance();
                for (Field field : fields(modelClass)) {
                    int column = cursor.getColumnIndexOrThrow(field.getName());
                    Class<?> type = field.getType();
                    field.set(model, type == String.class ? cursor.getString(column)
                            : type == long.class ? (Object) cursor.getLong(column) : (Object) cursor.getInt(column));
                }
                models.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return models;
    }

    public static int delete(Class<?> modelClass, long id) {
        return table(modelClass).delete(modelClass.getSimpleName(), "id = ?", new String[]{String.valueOf(id)});
    }
}

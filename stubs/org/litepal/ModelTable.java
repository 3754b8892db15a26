// Replacement for LitePal's mapping of a model class to its table (not served): the table is
// named after the class, one column per non-static field (int/long as INTEGER, String as TEXT;
// fields of other types are not stored); the id field (a long) is the row id.
package org.litepal;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.crud.LitePalSupport;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Maps a model class to a SQLite table by reflection, building its CREATE TABLE text, inserting a
 * model as a row and reading a row back into a new instance. Only int, long and String fields get
 * a column in this stub, unlike LitePal, which also stores fields such as boolean, float, double
 * and Date.
 */
public final class ModelTable {
    static final String ID = "id";

    private ModelTable() {
    }

    /** Inserts the model as a new row and sets its id field; returns the row id (-1 on failure). */
    public static long insert(Object model) {
        SQLiteDatabase db = LitePal.database();
        String table = LitePal.table(db, model.getClass());
        ContentValues values = new ContentValues();
        Field idField = null;
        try {
            for (Field field : columns(model.getClass())) {
                if (ID.equalsIgnoreCase(field.getName())) {
                    idField = field;
                } else {
                    put(values, field.getName(), field.get(model));
                }
            }
            long rowId = db.insert(table, null, values);
            if (rowId != -1 && idField != null) {
                idField.set(model, rowId);
            }
            return rowId;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static String name(Class<?> modelClass) {
        return modelClass.getSimpleName();
    }

    static String createSql(Class<?> modelClass) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(name(modelClass)).append(" (");
        sql.append(ID).append(" INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : columns(modelClass)) {
            if (!ID.equalsIgnoreCase(field.getName())) {
                sql.append(", ").append(field.getName()).append(' ').append(sqlType(field.getType()));
            }
        }
        return sql.append(')').toString();
    }

    static <T> T read(Cursor cursor, Class<T> modelClass) {
        try {
            java.lang.reflect.Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            T model = constructor.newInstance();
            for (Field field : columns(modelClass)) {
                int index = cursor.getColumnIndex(field.getName());
                if (index >= 0 && !cursor.isNull(index)) {
                    setColumn(field, model, cursor, index);
                }
            }
            return model;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot build " + modelClass.getName() + " from a row", e);
        }
    }

    /** The stored fields of the class and its superclasses below LitePalSupport. */
    static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                        || sqlType(field.getType()) == null) {
                    continue;
                }
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static String sqlType(Class<?> type) {
        if (type == int.class || type == long.class) {
            return "INTEGER";
        }
        if (type == String.class) {
            return "TEXT";
        }
        return null;
    }

    private static void put(ContentValues values, String column, Object value) {
        if (value == null) {
            values.putNull(column);
        } else if (value instanceof Integer) {
            values.put(column, (Integer) value);
        } else if (value instanceof Long) {
            values.put(column, (Long) value);
        } else {
            values.put(column, (String) value);
        }
    }

    private static void setColumn(Field field, Object model, Cursor cursor, int index) throws IllegalAccessException {
        Class<?> type = field.getType();
        if (type == int.class) {
            field.set(model, cursor.getInt(index));
        } else if (type == long.class) {
            field.set(model, cursor.getLong(index));
        } else {
            field.set(model, cursor.getString(index));
        }
    }
}

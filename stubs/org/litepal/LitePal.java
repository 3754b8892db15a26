// Replacement for LitePal's entry point (not served): one SQLite database of the app, a table
// per model class made on first use, queries, deletes and updates by id over
// android.database.sqlite. Values always go as bound parameters.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.HashSet;
import java.util.Set;

public final class LitePal {
    static final String DATABASE_NAME = "litepal.db";

    private static Context appContext;
    private static SQLiteOpenHelper helper;
    private static final Set<Class<?>> tablesMade = new HashSet<>();

    private LitePal() {
    }

    /** Keeps the application context; the database opens on first use. */
    public static void initialize(Context context) {
        if (helper != null) {
            helper.close();
            helper = null;
        }
        tablesMade.clear();
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Starts a query whose rows come sorted by this ORDER BY text. */
    public static Query order(String column) {
        return new Query(column);
    }

    /** Deletes the row with this id; returns the number of rows deleted. */
    public static int delete(Class<?> modelClass, long id) {
        SQLiteDatabase db = database();
        String table = table(db, modelClass);
        return db.delete(table, "id = ?", new String[]{String.valueOf(id)});
    }

    /** Writes these column values into the row with this id; returns the number of rows updated. */
    public static int update(Class<?> modelClass, ContentValues values, long id) {
        SQLiteDatabase db = database();
        String table = table(db, modelClass);
        return db.update(table, values, "id = ?", new String[]{String.valueOf(id)});
    }

    static synchronized SQLiteDatabase database() {
        if (appContext == null) {
            throw new IllegalStateException("LitePal.initialize(Context) was not called");
        }
        if (helper == null) {
            helper = new SQLiteOpenHelper(appContext, DATABASE_NAME, null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    // Tables are made per model class on first use.
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return helper.getWritableDatabase();
    }

    /** The model's table name, made if missing. */
    static synchronized String table(SQLiteDatabase db, Class<?> modelClass) {
        String table = ModelTable.name(modelClass);
        if (!tablesMade.contains(modelClass)) {
            db.execSQL(ModelTable.createSql(modelClass));
            tablesMade.add(modelClass);
        }
        return table;
    }
}

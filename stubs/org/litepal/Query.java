// Replacement for LitePal's chained query (not served): ORDER BY and WHERE text as the caller
// gives them, the condition's values bound as parameters.
package org.litepal;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Query {
    private final String orderBy;
    private String selection;
    private String[] selectionArgs;

    Query(String orderBy) {
        this.orderBy = orderBy;
    }

    /** conditions[0] is the WHERE text with ? marks; the rest are the values for them. */
    public Query where(String... conditions) {
        if (conditions != null && conditions.length > 0) {
            selection = conditions[0];
            selectionArgs = Arrays.copyOfRange(conditions, 1, conditions.length);
        }
        return this;
    }

    /** The matching rows as models of this class. */
    public <T> List<T> find(Class<T> modelClass) {
        SQLiteDatabase db = LitePal.database();
        String table = LitePal.table(db, modelClass);
        List<T> result = new ArrayList<>();
        Cursor cursor = db.query(table, null, selection, selectionArgs, null, null, orderBy);
        try {
            while (cursor.moveToNext()) {
                result.add(ModelTable.read(cursor, modelClass));
            }
        } finally {
            cursor.close();
        }
        return result;
    }
}

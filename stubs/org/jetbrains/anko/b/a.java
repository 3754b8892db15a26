// Replacement for Anko's activity starter as the app calls it (org.jetbrains.anko.b.a.c): starts
// an activity with String pairs as intent extras.
package org.jetbrains.anko.b;

import android.content.Context;
import android.content.Intent;

import kotlin.Pair;

public final class a {
    private a() {
    }

    public static void c(Context context, Class<?> activity, Pair[] params) {
        Intent intent = new Intent(context, activity);
        for (Pair param : params) {
            intent.putExtra((String) param.getFirst(), (String) param.getSecond());
        }
        context.startActivity(intent);
    }
}

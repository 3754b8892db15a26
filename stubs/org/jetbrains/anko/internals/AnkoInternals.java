// Replacement for Anko's activity starter (org.jetbrains.anko.internals.AnkoInternals; Anko is not
// served by Maven Central): starts an activity with String pairs as intent extras.
package org.jetbrains.anko.internals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import kotlin.Pair;

public final class AnkoInternals {
    private AnkoInternals() {
    }

    public static void internalStartActivity(Context context, Class<? extends Activity> activity, Pair<String, ?>[] params) {
        Intent intent = new Intent(context, activity);
        for (Pair<String, ?> param : params) {
            intent.putExtra(param.getFirst(), (String) param.getSecond());
        }
        context.startActivity(intent);
    }
}

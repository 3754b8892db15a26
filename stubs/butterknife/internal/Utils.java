// Replacement for ButterKnife's view-finding helper (kept: served only in butterknife-runtime, with its DebouncingOnClickListener): required-view lookup and cast for the _ViewBinding classes.
package butterknife.internal;

import android.view.View;

public final class Utils {

    private Utils() {
    }

    /** Casts view to cls; desc names the binding in the error. */
    public static <T> T castView(View view, int id, String desc, Class<T> cls) {
        try {
            return cls.cast(view);
        } catch (ClassCastException e) {
            throw new IllegalStateException("View with ID " + id + " for " + desc + " was of the wrong type "
                    + view.getClass().getName() + ", expected " + cls.getName(), e);
        }
    }

    /** Finds the view with this id under source; throws naming desc when there is none. */
    public static View findRequiredView(View source, int id, String desc) {
        View view = source.findViewById(id);
        if (view == null) {
            throw new IllegalStateException("Required view with ID " + id + " for " + desc + " was not found");
        }
        return view;
    }

    /** Finds the view with this id under source and casts it to cls. */
    public static <T> T findRequiredViewAsType(View source, int id, String desc, Class<T> cls) {
        return castView(findRequiredView(source, id, desc), id, desc, cls);
    }
}

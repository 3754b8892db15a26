// Replacement for ButterKnife's binder (kept: the served one needs butterknife-runtime and its DebouncingOnClickListener): constructs the generated <Class>_ViewBinding(target, View) by reflection.
package butterknife;

import android.app.Activity;
import android.view.View;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public final class ButterKnife {

    private ButterKnife() {
    }

    /** Binds an activity against its window's decor view. */
    public static Unbinder bind(Activity target) {
        return bind(target, target.getWindow().getDecorView());
    }

    /**
     * Binds target against source through <target's class name>_ViewBinding; when no such class
     * exists there is nothing to bind and the returned Unbinder does nothing.
     */
    public static Unbinder bind(Object target, View source) {
        Class<?> targetClass = target.getClass();
        Class<?> bindingClass;
        try {
            bindingClass = Class.forName(targetClass.getName() + "_ViewBinding", true, targetClass.getClassLoader());
        } catch (ClassNotFoundException e) {
            return new Unbinder() {
            };
        }
        try {
            Constructor<?> constructor = bindingClass.getConstructor(targetClass, View.class);
            return (Unbinder) constructor.newInstance(target, source);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            if (cause instanceof Error) throw (Error) cause;
            throw new RuntimeException("Unable to bind " + targetClass.getName(), cause);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Unable to bind " + targetClass.getName(), e);
        }
    }
}

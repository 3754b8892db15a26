// Replacement for ButterKnife's Unbinder (kept: served only in butterknife-runtime, with its DebouncingOnClickListener): what a binding returns; unbinding leaves the views in place.
package butterknife;

public interface Unbinder {
    default void unbind() {
    }
}

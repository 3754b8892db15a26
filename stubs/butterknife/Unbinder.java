// Replacement for ButterKnife's Unbinder (not served): what a binding returns; unbinding leaves the views in place.
package butterknife;

public interface Unbinder {
    default void unbind() {
    }
}

// Replacement for ButterKnife's Unbinder (kept: served only in butterknife-runtime, with its DebouncingOnClickListener): what a binding returns.
package butterknife;

public interface Unbinder {
    void unbind();
}

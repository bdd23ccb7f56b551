package app.editor;

/**
 * EditorFragmentBase casts generatedComponent() to this type to inject EditorFragment.
 */
public interface EditorFragmentComponent {
    /**
     * Fills the injected members of the given fragment.
     */
    void inject(EditorFragment fragment);
}

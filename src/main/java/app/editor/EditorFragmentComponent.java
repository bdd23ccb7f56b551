package app.editor;

/**
 * EditorFragmentBase casts f() to this type to inject EditorFragment.
 */
public interface EditorFragmentComponent {
    void inject(EditorFragment fragment);
}

package app.databinding;

/**
 * Marks the generated constructors of the graph; never instantiated, always passed as null.
 */
public final class ComponentMarker {
    /**
     * Private and never called, so no instance exists; only null is ever passed.
     */
    private ComponentMarker() {
    }
}

/*
 * RequestFragmentBase casts its generated component to this interface to inject a RequestFragment.
 */
package app.request;

public interface RequestFragmentComponent {

    void inject(RequestFragment requestFragment);
}

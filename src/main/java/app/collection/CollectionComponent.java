/*
 * Contract that BaseCollectionFragment casts to when injecting a CollectionFragment.
 */
package app.collection;

public interface CollectionComponent {
    
    void inject(CollectionFragment fragment);
}

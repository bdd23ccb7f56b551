/*
 * Gathers every screen's injector interface into one abstract fragment component. Each interface
 * method (inject, onFragmentReady, injectFragment) is implemented as a final bridge that forwards
 * to the matching abstract injectX method, which the generated subclass provides.
 * getFragmentFactory reads the component's view model factory set through Hilt's EntryPoints and
 * reduces it to one factory with ActivityComponentBase.factoryFromSet.
 */
package app.databinding;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import java.util.Set;

import app.collection.CollectionComponent;
import app.collection.CollectionFragment;
import app.editor.EditorFragment;
import app.editor.EditorFragmentComponent;
import app.feedback.rating.ConfirmDialog;
import app.feedback.rating.DialogComponent;
import app.feedback.rating.RatingDialog;
import app.personalization.ui.PersonalizationFragment;
import app.personalization.ui.PersonalizationFragmentInjector;
import app.request.RequestFragment;
import app.request.RequestFragmentComponent;
import app.suggestion.SuggestionComponent;
import app.suggestion.SuggestionFragment;
import app.ui.details.DetailFragment;
import app.ui.settings.SettingsComponentEntryPoint;
import app.ui.settings.SettingsFragment;
import app.ui.splash.SplashFragment;
import app.wallpaper.delete.FragmentCallback;
import app.wallpaper.delete.ListWallpaperFragment;
import app.wallpaper.ui.tags.SearchFragment;
import app.wallpaper.ui.tags.SearchFragmentListener;
import dagger.hilt.EntryPoints;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The component of one fragment. Each Hilt fragment base casts it to its own injector interface;
 * those calls land on the component's injectX methods.
 */
public abstract class FragmentInjectorBase implements dagger.hilt.android.components.FragmentComponent, GeneratedComponent,
        app.ui.splash.FragmentInjector, app.ui.details.FragmentInjector, SearchFragmentListener, FragmentCallback,
        CollectionComponent, SuggestionComponent, RequestFragmentComponent, SettingsComponentEntryPoint,
        PersonalizationFragmentInjector, DialogComponent, app.feedback.rating.FragmentComponent, EditorFragmentComponent {

    /**
     * These abstract injectors are implemented by the generated subclass. The final bridges below
     * are their only callers here, one bridge for each of the twelve.
     */
    public abstract void injectSuggestionFragment(SuggestionFragment fragment);

    public abstract void injectCollectionFragment(CollectionFragment fragment);

    public abstract void injectDetailFragment(DetailFragment fragment);

    public abstract void injectEditorFragment(EditorFragment fragment);

    public abstract void injectListWallpaperFragment(ListWallpaperFragment fragment);

    public abstract void injectPersonalizationFragment(PersonalizationFragment fragment);

    public abstract void injectRequestFragment(RequestFragment fragment);

    public abstract void injectSearchFragment(SearchFragment fragment);

    public abstract void injectSplashFragment(SplashFragment fragment);

    public abstract void injectRatingDialog(RatingDialog dialog);

    public abstract void injectConfirmDialog(ConfirmDialog dialog);

    public abstract void injectSettingsFragment(SettingsFragment fragment);

    /**
     * The multibound default factories. factoryFromSet allows zero or one and throws on more.
     */
    public abstract Set<ViewModelProvider.Factory> getFragmentViewModelFactory();

    /**
     * inject is overloaded by parameter type, so the compiler picks the injector from the static
     * type of the fragment passed in.
     */
    @Override
    public final void inject(SplashFragment fragment) {
        injectSplashFragment(fragment);
    }

    @Override
    public final void inject(DetailFragment fragment) {
        injectDetailFragment(fragment);
    }

    /**
     * SearchFragmentListener and FragmentCallback both name their method onFragmentReady. Here it
     * does nothing but inject.
     */
    @Override
    public final void onFragmentReady(SearchFragment fragment) {
        injectSearchFragment(fragment);
    }

    @Override
    public final void onFragmentReady(ListWallpaperFragment fragment) {
        injectListWallpaperFragment(fragment);
    }

    @Override
    public final void inject(CollectionFragment fragment) {
        injectCollectionFragment(fragment);
    }

    @Override
    public final void inject(SuggestionFragment fragment) {
        injectSuggestionFragment(fragment);
    }

    @Override
    public final void inject(RequestFragment fragment) {
        injectRequestFragment(fragment);
    }

    @Override
    public final void inject(SettingsFragment fragment) {
        injectSettingsFragment(fragment);
    }

    /**
     * PersonalizationFragmentInjector names its method injectFragment, but it forwards just like
     * the other bridges.
     */
    @Override
    public final void injectFragment(PersonalizationFragment fragment) {
        injectPersonalizationFragment(fragment);
    }

    /**
     * Dialogs share the fragment component, so RatingDialog and ConfirmDialog are injected the
     * same way as the pages.
     */
    @Override
    public final void inject(RatingDialog dialog) {
        injectRatingDialog(dialog);
    }

    @Override
    public final void inject(ConfirmDialog dialog) {
        injectConfirmDialog(dialog);
    }

    @Override
    public final void inject(EditorFragment fragment) {
        injectEditorFragment(fragment);
    }

    /**
     * The view model factory of a Hilt fragment's component, or null when it has none.
     */
    public static ViewModelProvider.Factory getFragmentFactory(Fragment fragment) {
        // EntryPoints.get casts the fragment's Hilt component to this type, so the fragment must
        // be one whose component Hilt manages. An empty set yields null, and two or more factories
        // throw IllegalStateException.
        return ActivityComponentBase.factoryFromSet(
                EntryPoints.get(fragment, FragmentInjectorBase.class).getFragmentViewModelFactory());
    }
}

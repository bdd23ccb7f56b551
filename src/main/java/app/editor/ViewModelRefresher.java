/*
 * RxJava consumer that, each time it is called, invokes ConfigViewModel.showLoadingWithDefaults on
 * the editor view model given at construction.
 */
package app.editor;

import com.dravinor.video.wallpapers.ui.editor.EditorViewModel;

import app.base.viewmodel.ConfigViewModel;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class ViewModelRefresher<T>
    implements Consumer {

    public final EditorViewModel viewModel;

    public ViewModelRefresher(EditorViewModel editorviewmodel) {
        super();
        viewModel = editorviewmodel;
    }

    @Override
    public void accept(Object obj) {
        // The argument must be a Disposable, or this cast throws ClassCastException before the
        // view model is touched.
        Disposable disposable = (Disposable)obj;
        ConfigViewModel.showLoadingWithDefaults(viewModel, false, false, 3, null);
    }
}

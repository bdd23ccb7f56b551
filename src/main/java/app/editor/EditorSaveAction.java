/*
 * RxJava Action that, when run, calls save() on the EditorViewModel given at construction, so a
 * save can go wherever an Action is accepted.
 */
package app.editor;

import com.dravinor.video.wallpapers.ui.editor.EditorViewModel;

import io.reactivex.functions.Action;

public final class EditorSaveAction
    implements Action {

    public final EditorViewModel viewModel;

    public EditorSaveAction(EditorViewModel editorviewmodel) {
        super();
        viewModel = editorviewmodel;
    }

    @Override
    public final void run() {
        viewModel.save();
    }
}

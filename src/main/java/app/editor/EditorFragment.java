package app.editor;

import android.net.Uri;
import android.view.View;
import android.widget.CompoundButton;

import com.bumptech.glide.Glide;
import com.dravinor.video.wallpapers.R;
import com.dravinor.video.wallpapers.ui.editor.EditorViewModel;
import com.dravinor.video.wallpapers.utils.FragmentExtensions;

import app.databinding2.FragmentEditorBinding;
import app.feedback.rating.SetWallpaperDialog;
import app.ui.details.PreviewPagerController;
import app.wallpaper.WallpaperSetter.WallpaperTarget;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;

/**
 * Shows the image MainActivity.openEditor hands over (argument "EditorFragment"), which the user
 * can move and zoom and preview under the home/lock screen, and sets it as wallpaper on the screen
 * chosen in SetWallpaperDialog.
 */
public final class EditorFragment extends EditorFragmentBase<FragmentEditorBinding, EditorViewModel> {
    public final int layoutId = R.layout.fragment_editor;
    public PreviewPagerController previewController;

    /**
     * Fragments need a public no-argument constructor so the system can recreate them.
     */
    public EditorFragment() {
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    @Override
    public void onViewReady(View view) {
        // The argument key is the class name; requireArguments throws when the fragment was
        // created without arguments.
        Uri uri = requireArguments().getParcelable("EditorFragment");
        FragmentEditorBinding binding = getBinding();
        Glide.with(this).load(uri).into(binding.imageViewFull);
        binding.backButton.setOnClickListener(v -> FragmentExtensions.removeFragment(this));
        binding.previewCheckbox.setOnCheckedChangeListener((CompoundButton button, boolean checked) -> showPreview(checked));
        // Choice 2 is the lock screen, 3 both screens, any other the home screen (as in SetWallpaperAction).
        binding.setWallpaperButton.setOnClickListener(v -> SetWallpaperDialog.Companion.show(SetWallpaperDialog.Companion,
                getChildFragmentManager(), null, null, choice -> {
                    // The dialog hands the choice over as a boxed Number, so it is unboxed before
                    // mapping it to a target.
                    int screen = ((Number) choice).intValue();
                    setWallpaper(uri, screen == 2 ? WallpaperTarget.LOCK : screen == 3 ? WallpaperTarget.BOTH : WallpaperTarget.HOME);
                    return Unit.INSTANCE;
                }, 4));
    }

    public final void showPreview(boolean show) {
        // The controller and its pager are built on the first check only and then reused.
        if (show && previewController == null) {
            previewController = new PreviewPagerController(requireContext());
            getBinding().previewLayout.addView(previewController.viewPager2);
        }
        // Unchecking only hides the layout; the pager stays attached.
        FragmentExtensions.setGone(getBinding().previewLayout, !show);
    }

    /** Decodes the image on the io thread and sets it; the result comes back as a toast. */
    public final void setWallpaper(Uri uri, WallpaperTarget target) {
        EditorViewModel viewModel = getViewModel();
        // subscribeOn puts the decode and set (the map) on the io thread. The result, the error
        // and doFinally come back on the main thread, and doFinally runs after success and failure
        // alike. The disposable belongs to the view model, not to the view.
        viewModel.disposables.add(Single.just(uri)
                .map(new UriBitmapMapper<Uri, Boolean>(target))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new ViewModelRefresher<>(viewModel))
                .doFinally(new EditorSaveAction(viewModel))
                .subscribe(new WallpaperResultConsumer<>(viewModel, target), new WallpaperErrorConsumer<>(viewModel)));
    }
}

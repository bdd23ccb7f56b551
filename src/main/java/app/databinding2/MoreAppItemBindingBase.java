/*
 * Base type for a suggested-app item binding, with icon, title, banner and install button fields
 * plus the MoreAppModel it is bound to.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dravinor.video.wallpapers.data.model.MoreAppModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class MoreAppItemBindingBase extends ViewDataBinding {
  public final ImageView appIcon;

  public final TextView appTitle;

  public final ShapeableImageView appBanner;

  public final MaterialButton installButton;

  /**
   * Read by getMoreApp. setMoreApp is abstract, so a subclass must assign this field there, or the
   * getter keeps returning the old value, which is null at first.
   */
  public MoreAppModel mMoreApp;

  public MoreAppItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView appIcon, TextView appTitle, ShapeableImageView appBanner, MaterialButton installButton) {
    super(_bindingComponent, _root, _localFieldCount);this.appIcon = appIcon;this.appTitle = appTitle;this.appBanner = appBanner;this.installButton = installButton;}

  public MoreAppModel getMoreApp() {
    return mMoreApp;
  }

  public abstract void setMoreApp(MoreAppModel moreApp);
}

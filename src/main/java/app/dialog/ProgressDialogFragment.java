/*
 * A small progress-bar dialog built on BaseDialog: it supplies the progress_bar layout, a 0.2 dim
 * amount and a dismiss rule taken from cancelable, which starts false. In onStart, after the base
 * setup, it gives the content view the same width and height, so the content is square.
 * DialogConfig is a value class of three flags whose equals and hashCode both use all three and
 * whose toString prints a Gson JSON form.
 */
package app.dialog;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import com.dravinor.video.wallpapers.R;
import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.dravinor.video.wallpapers.utils.FragmentExtensions;

public final class  ProgressDialogFragment extends BaseDialog {
   /**
    * Starts false, so canDismiss reports false unless a caller sets it.
    */
   public boolean cancelable;
   public final int layoutRes = R.layout.progress_bar;
   public float dimAmount = 0.2F;

   public int getLayoutResId() {
      return this.layoutRes;
   }

   public float getDimAmount() {
      return this.dimAmount;
   }

   public boolean canDismiss() {
      return this.cancelable;
   }

   @Override
   public void onResume() {
      super.onResume();
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
   }

   public void onViewInflated(@NotNull View view) {
      Intrinsics.checkNotNullParameter(view, "view");
    }

   public void onVisible() {
   }

   @Override
   public void onDismiss(@NotNull DialogInterface dialog) {
      Intrinsics.checkNotNullParameter(dialog, "dialog");
      super.onDismiss(dialog);
   }

   /**
    * The size is set after super.onStart; when there is no content view or it has no layout params
    * yet, the size is left as inflated.
    */
   public void onStart() {
      super.onStart();
      View view = this.getContentView();
      if (view != null) {
         ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
         if (layoutParams != null) {
            // The same dpToPx(60) value goes to both sides.
            layoutParams.width = FragmentExtensions.dpToPx(60.0F);
            layoutParams.height = FragmentExtensions.dpToPx(60.0F);
         }
      }
   }


   public static final class DialogConfig {
      public final boolean fullscreen;
      public final boolean dimmed;
      public final boolean cancelable;

      public DialogConfig(boolean fullscreen, boolean dimmed, boolean cancelable) {
         this.fullscreen = fullscreen;
         this.dimmed = dimmed;
         this.cancelable = cancelable;
      }

      /**
       * Equal only to another DialogConfig with the same three flags; the same instance is always
       * equal.
       */
      public boolean equals(@Nullable Object other) {
         boolean result;
         if (this != other) {
            if (other instanceof ProgressDialogFragment.DialogConfig) {
               ProgressDialogFragment.DialogConfig config = (ProgressDialogFragment.DialogConfig)other;
               if (this.fullscreen == config.fullscreen && this.dimmed == config.dimmed && this.cancelable == config.cancelable) {
                  result = true;
                  return result;
               }
            }

            result = false;
            return result;
         } else {
            result = true;
            return result;
         }
      }

      /**
       * Each flag counts as 0 or 1 and is folded with 31, so true, false, true gives (1 * 31 + 0)
       * * 31 + 1 = 962; equal configs get equal hashes.
       */
      public int hashCode() {
         int result = this.fullscreen ? 1 : 0;
         result = result * 31 + (this.dimmed ? 1 : 0);
         result = result * 31 + (this.cancelable ? 1 : 0);
         return result;
      }

      @NotNull
      public String toString() {
         // Serializes the three flags through a new Gson instance on each call.
         String json = (new Gson()).toJson(this);
         return "Configure = " + json;
      }
   }
}

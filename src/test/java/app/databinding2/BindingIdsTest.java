/*
 * Inflates two layouts with a plain LayoutInflater and builds their binding classes directly from
 * each root view, checking that every id field holds the view that findViewById returns for that
 * id. It also checks that one executePendingBindings pass leaves nothing pending, and that an id
 * named in ViewIds equals the resource id.
 */
package app.databinding2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.view.View;

import com.dravinor.video.wallpapers.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingIdsTest {
    private View inflate(int layout) {
        // Views are inflated without a parent and are not attached, so the bindings see only the
        // bare view tree.
        return LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(layout, null, false);
    }

    @Test
    public void bindingFieldsHoldTheViewsOfTheirIds() {
        View root = inflate(R.layout.layout_preview);
        LayoutPreviewBinding preview = new LayoutPreviewBinding(null, root);
        assertSame(root.findViewById(R.id.previewDateTime), preview.previewDateTime);
        assertSame(root.findViewById(R.id.callGoogle), preview.callGoogle);
        assertSame(root.findViewById(R.id.cameraGoogle), preview.cameraGoogle);
        assertSame(root.findViewById(R.id.imageGoogle), preview.imageGoogle);
        assertSame(root.findViewById(R.id.storeGoogle), preview.storeGoogle);
        // The root the binding reports is the view it was built on.
        assertSame(root, preview.getRoot());

        View page = inflate(R.layout.item_view_pager_details);
        ItemViewPagerDetailsBinding details = new ItemViewPagerDetailsBinding(null, page);
        // The item page layout is checked the same way: each field must be the view that
        // findViewById returns for its id.
        assertSame(page.findViewById(R.id.imageView), details.imageView);
        assertSame(page.findViewById(R.id.ivIconSound), details.ivIconSound);
        assertSame(page.findViewById(R.id.containerVideo), details.containerVideo);

        // The first pass clears the pending flag that the constructor set.
        details.executePendingBindings();
        assertFalse(details.hasPendingBindings());
        // The ids keep the values that ViewIds names.
        assertEquals(app.databinding.ViewIds.previewDateTime, R.id.previewDateTime);
    }
}

/*
 * Inflates layouts through DataBindingUtil and checks that data binding returns the matching
 * generated binding class, wires id fields to the inflated views, and links the root back to its
 * binding so the binding can be found from the root view.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import app.databinding2.ItemSuggestSearchBinding;
import app.databinding2.LayoutPreviewBinding;

import com.dravinor.video.wallpapers.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppDataBinderMapperTest {
    @Test
    public void inflatingALayoutGivesItsBindingClass() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        Object preview = DataBindingUtil.inflate(inflater, R.layout.layout_preview, null, false);
        assertTrue(preview instanceof LayoutPreviewBinding);
        ItemSuggestSearchBinding row = DataBindingUtil.inflate(inflater, R.layout.item_suggest_search, null, false);
        assertSame(row.getRoot().findViewById(R.id.utilButton), row.utilButton);
        // getBinding on the root must return the same binding object that inflate returned.
        assertSame(row, DataBindingUtil.getBinding(row.getRoot()));
        // The BR-id-to-name lookup goes through the same binding setup; id 3 is expected to be the
        // viewModel variable.
        assertEquals("viewModel", DataBindingUtil.convertBrIdToString(3));
    }
}

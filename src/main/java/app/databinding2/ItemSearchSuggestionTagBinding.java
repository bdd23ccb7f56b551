package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dravinor.video.wallpapers.R;

/**
 * Tag chip with a card root and one text. It has no variables, so c() only clears the flag.
 */
public class ItemSearchSuggestionTagBinding extends TextOnlyBinding {

    public static final SparseIntArray sViewsWithIds;
    public final CardView cardView;
    public long dirtyFlags = -1;

    public ItemSearchSuggestionTagBinding(r.l.e component, View view) {
        // The private constructor reads bindings[0] and bindings[1]; the count 2 covers exactly
        // these.
        this(component, view, ViewDataBinding.j(component, view, 2, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private ItemSearchSuggestionTagBinding(r.l.e component, View view, Object[] bindings) {
        super(component, view, 0, (TextView) bindings[1]);
        CardView root = (CardView) bindings[0];
        this.cardView = root;
        // Only the card root has its tag cleared. The text view is found by R.id.tag at index 1.
        root.setTag(null);
        view.setTag(r.l.i.a.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        n();
    }

    @Override
    public void c() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean f() {
        synchronized (this) {
            boolean pending = true;
            if (this.dirtyFlags == 0) {
                pending = false;
            }
            return pending;
        }
    }

    @Override
    public boolean k(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tag, 1);
    }
}

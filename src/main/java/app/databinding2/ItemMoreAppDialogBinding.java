package app.databinding2;

import android.app.Activity;
import android.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import app.image.ImageLoader;

/**
 * Dialog row with one image and one text. This class has no variable setter, so c() works only off
 * the initial flag.
 */
public class ItemMoreAppDialogBinding extends ImageTextBinding {

    public final LinearLayout rootLayout;
    public long dirtyFlags = -1;

    public ItemMoreAppDialogBinding(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 3, null, null));
    }

    // Receives the views mapped once by the public constructor.
    private ItemMoreAppDialogBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (ImageView) bindings[1], (TextView) bindings[2]);
        this.imageView.setTag(null);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.rootLayout = linearLayout;
        linearLayout.setTag(null);
        this.textView.setTag(null);
        setRootTag(view);
        synchronized (this) {
            // 2 & 3 = 2, so the first c() runs the load branch.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((flags & 3) != 0) {
            ImageView target = this.imageView;
            ImageLoader imageLoader = ImageLoader.INSTANCE;
            d.e.a.q.a baseOptions = ((d.e.a.q.h) new d.e.a.q.h().d(d.e.a.m.u.k.b)).e();
            d.e.a.q.h options = (d.e.a.q.h) baseOptions;
            d.e.a.n.l_2 retriever = d.e.a.b.c(target.getContext());
            d.e.a.i requestManager;
            // Picks the request manager of the fragment or activity that holds the view
            if (!d.e.a.s.j.j()) {
                r.z.t_2.g(target, "Argument must not be null");
                r.z.t_2.g(target.getContext(), "Unable to obtain a request manager for a view without a Context");
                // With no activity found, the request falls back to the application context below.
                Activity activity = d.e.a.n.l_2.a(target.getContext());
                if (activity != null) {
                    if (activity instanceof r.n.d.e) {
                        r.n.d.e fragmentActivity = (r.n.d.e) activity;
                        // The view-to-fragment map is cleared before filling and after the search,
                        // so no entries from an earlier lookup remain.
                        retriever.l.clear();
                        d.e.a.n.l_2.c(fragmentActivity.s().M(), retriever.l);
                        View content = fragmentActivity.findViewById(android.R.id.content);
                        Fragment fragment = null;
                        // Walks up from the image view toward the content view. It stops at the
                        // first ancestor mapped to a fragment, or when the parent is no longer a
                        // View.
                        for (View current = target; !current.equals(content); current = (View) current.getParent()) {
                            fragment = retriever.l.getOrDefault(current, null);
                            if (fragment != null || !(current.getParent() instanceof View)) {
                                break;
                            }
                        }
                        retriever.l.clear();
                        // When no fragment holds the view, the request follows the activity.
                        requestManager = fragment != null ? retriever.g(fragment) : retriever.h(fragmentActivity);
                    } else {
                        // Same walk as above, but for android.app fragments of a plain Activity.
                        retriever.m.clear();
                        retriever.b(activity.getFragmentManager(), retriever.m);
                        View content = activity.findViewById(android.R.id.content);
                        android.app.Fragment fragment = null;
                        for (View current = target; !current.equals(content); current = (View) current.getParent()) {
                            fragment = retriever.m.getOrDefault(current, null);
                            if (fragment != null || !(current.getParent() instanceof View)) {
                                break;
                            }
                        }
                        retriever.m.clear();
                        if (fragment == null) {
                            requestManager = retriever.e(activity);
                        } else {
                            // A fragment found but not yet attached is rejected with an exception
                            // rather than loaded.
                            if (fragment.getActivity() == null) {
                                throw new IllegalArgumentException("You cannot start a load on a fragment before it is attached");
                            }
                            // When d.e.a.s.j.j() is true, the application context is used instead
                            // of the fragment.
                            if (!d.e.a.s.j.j()) {
                                FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                                requestManager = retriever.d(fragment.getActivity(), childFragmentManager, fragment, fragment.isVisible());
                            } else {
                                requestManager = retriever.f(fragment.getActivity().getApplicationContext());
                            }
                        }
                    }
                } else {
                    requestManager = retriever.f(target.getContext().getApplicationContext());
                }
            } else {
                requestManager = retriever.f(target.getContext().getApplicationContext());
            }
            d.e.a.h request = requestManager.f();
            request.L = null;
            request.Q = true;
            request.a(options).w(target);
            q.a.b.a.a.h0(this.textView, null);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending = true;
            if (this.dirtyFlags == 0) {
                pending = false;
            }
            return pending;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }
}

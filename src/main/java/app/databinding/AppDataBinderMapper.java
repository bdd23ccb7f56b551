/*
 * Turns an inflated root view and its layout resource id into the binding object for one of 28
 * layouts, and resolves tag strings and variable ids back to layout ids and names. getDataBinder
 * first turns a layout id into an index from 1 to 28 through layoutIds. It then checks that the
 * root view's tag is the exact "layout/<name>_0" string for that index before constructing the
 * binding. getLayoutId goes the other way, from tag string to layout id, through TagLookup, and
 * convertBrIdToString resolves variable ids through InnerBrLookup. All tables are static and
 * filled once, so adding a layout means changing layoutIds, tagToLayoutId and the switch together.
 */
package app.databinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravinor.video.wallpapers.R;

import app.databinding2.ActivityMainBinding;
import app.databinding2.FragmentCollectionBinding;
import app.databinding2.FragmentDetailBinding;
import app.databinding2.FragmentEditorBinding;
import app.databinding2.FragmentHomeBinding;
import app.databinding2.FragmentListWallpaperBinding;
import app.databinding2.FragmentSuggestedAppBinding;
import app.databinding2.PreviewLockScreenSamsungBinding;
import app.databinding2.ItemCollectionViewBinding;
import app.databinding2.PreviewLockScreenVivoBinding;
import app.databinding2.ItemMainRecyclerViewBinding;
import app.databinding2.ItemMoreAppBinding;
import app.databinding2.ItemMoreAppDialogBinding;
import app.databinding2.ItemSearchSuggestionTagBinding;
import app.databinding2.FragmentMainBinding;
import app.databinding2.ItemSuggestSearchBinding;
import app.databinding2.ItemViewPagerDetailsBinding;
import app.databinding2.FragmentPersonalizationBinding;
import app.databinding2.LayoutPreviewBinding;
import app.databinding2.FragmentPlaylistBinding;
import app.databinding2.NativeAdUnifiedBinding;
import app.databinding2.FragmentRequestBinding;
import app.databinding2.NativeAdUnifiedDetailBinding;
import app.databinding2.FragmentSearchBinding;
import app.databinding2.PreviewLayoutLockScreenBinding;
import app.databinding2.FragmentSettingsBinding;
import app.databinding2.PreviewLockScreenOppoBinding;
import app.databinding2.FragmentSplashBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
    // Maps layout resource ids to the binding index used in the switch below.
    public static final SparseIntArray layoutIds = new SparseIntArray(28);

    /**
     * Returns the extra mappers the data binding runtime should consult besides this one, here a
     * single mapper from the library's baseAdapters package, so lookups for layouts or ids not
     * listed in this class can be answered there.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 1 exactly fits the one mapper added below; the list is built fresh on every
        // call, so callers can modify it without affecting later calls.
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    // Maps view tags to layout resource ids.
    public static class TagLookup {
        /**
         * Keys are the same tag strings the switch in getDataBinder compares against, each paired
         * with its layout resource id. As a static nested class, TagLookup is initialized on first
         * use, which is the first getLayoutId call, not when AppDataBinderMapper itself loads.
         */
        public static final HashMap<String, Integer> tagToLayoutId;

        static {
            HashMap<String, Integer> hashMap = new HashMap<>(28);
            // The field is assigned before the puts, but class initialization completes before any
            // other thread can read it, so callers never see a partly filled map.
            tagToLayoutId = hashMap;
            // Every key is "layout/" plus the layout file name plus "_0", matching the tag strings
            // tested in getDataBinder; for example "layout/fragment_home_0" maps to
            // R.layout.fragment_home, and a key that differs by one character would make
            // getLayoutId return 0 for that view.
            hashMap.put("layout/activity_main_0", Integer.valueOf((int) R.layout.activity_main));
            hashMap.put("layout/fragment_collection_0", Integer.valueOf((int) R.layout.fragment_collection));
            hashMap.put("layout/fragment_detail_0", Integer.valueOf((int) R.layout.fragment_detail));
            hashMap.put("layout/fragment_editor_0", Integer.valueOf((int) R.layout.fragment_editor));
            hashMap.put("layout/fragment_home_0", Integer.valueOf((int) R.layout.fragment_home));
            hashMap.put("layout/fragment_list_wallpaper_0", Integer.valueOf((int) R.layout.fragment_list_wallpaper));
            hashMap.put("layout/fragment_main_0", Integer.valueOf((int) R.layout.fragment_main));
            hashMap.put("layout/fragment_personalization_0", Integer.valueOf((int) R.layout.fragment_personalization));
            hashMap.put("layout/fragment_playlist_0", Integer.valueOf((int) R.layout.fragment_playlist));
            hashMap.put("layout/fragment_request_0", Integer.valueOf((int) R.layout.fragment_request));
            hashMap.put("layout/fragment_search_0", Integer.valueOf((int) R.layout.fragment_search));
            hashMap.put("layout/fragment_settings_0", Integer.valueOf((int) R.layout.fragment_settings));
            hashMap.put("layout/fragment_splash_0", Integer.valueOf((int) R.layout.fragment_splash));
            hashMap.put("layout/fragment_suggested_app_0", Integer.valueOf((int) R.layout.fragment_suggested_app));
            hashMap.put("layout/item_collection_view_0", Integer.valueOf((int) R.layout.item_collection_view));
            hashMap.put("layout/item_main_recycler_view_0", Integer.valueOf((int) R.layout.item_main_recycler_view));
            hashMap.put("layout/item_more_app_0", Integer.valueOf((int) R.layout.item_more_app));
            hashMap.put("layout/item_more_app_dialog_0", Integer.valueOf((int) R.layout.item_more_app_dialog));
            hashMap.put("layout/item_search_suggestion_tag_0", Integer.valueOf((int) R.layout.item_search_suggestion_tag));
            hashMap.put("layout/item_suggest_search_0", Integer.valueOf((int) R.layout.item_suggest_search));
            hashMap.put("layout/item_view_pager_details_0", Integer.valueOf((int) R.layout.item_view_pager_details));
            hashMap.put("layout/layout_preview_0", Integer.valueOf((int) R.layout.layout_preview));
            hashMap.put("layout/native_ad_unified_0", Integer.valueOf((int) R.layout.native_ad_unified));
            hashMap.put("layout/native_ad_unified_detail_0", Integer.valueOf((int) R.layout.native_ad_unified_detail));
            hashMap.put("layout/preview_layout_lock_screen_0", Integer.valueOf((int) R.layout.preview_layout_lock_screen));
            hashMap.put("layout/preview_lock_screen_oppo_0", Integer.valueOf((int) R.layout.preview_lock_screen_oppo));
            hashMap.put("layout/preview_lock_screen_samsung_0", Integer.valueOf((int) R.layout.preview_lock_screen_samsung));
            hashMap.put("layout/preview_lock_screen_vivo_0", Integer.valueOf((int) R.layout.preview_lock_screen_vivo));
        }
    }

    static {
        // Indices run from 1 to 28 in the same order as the switch cases, and none is 0, because
        // SparseIntArray.get returns 0 for an unknown key and getDataBinder treats 0 as "not a
        // layout of this module". For example, R.layout.fragment_home is stored as 5, which
        // selects the FragmentHomeBinding case.
        layoutIds.put(R.layout.activity_main, 1);
        layoutIds.put(R.layout.fragment_collection, 2);
        layoutIds.put(R.layout.fragment_detail, 3);
        layoutIds.put(R.layout.fragment_editor, 4);
        layoutIds.put(R.layout.fragment_home, 5);
        layoutIds.put(R.layout.fragment_list_wallpaper, 6);
        layoutIds.put(R.layout.fragment_main, 7);
        layoutIds.put(R.layout.fragment_personalization, 8);
        layoutIds.put(R.layout.fragment_playlist, 9);
        layoutIds.put(R.layout.fragment_request, 10);
        layoutIds.put(R.layout.fragment_search, 11);
        layoutIds.put(R.layout.fragment_settings, 12);
        layoutIds.put(R.layout.fragment_splash, 13);
        layoutIds.put(R.layout.fragment_suggested_app, 14);
        layoutIds.put(R.layout.item_collection_view, 15);
        layoutIds.put(R.layout.item_main_recycler_view, 16);
        layoutIds.put(R.layout.item_more_app, 17);
        layoutIds.put(R.layout.item_more_app_dialog, 18);
        layoutIds.put(R.layout.item_search_suggestion_tag, 19);
        layoutIds.put(R.layout.item_suggest_search, 20);
        layoutIds.put(R.layout.item_view_pager_details, 21);
        layoutIds.put(R.layout.layout_preview, 22);
        layoutIds.put(R.layout.native_ad_unified, 23);
        layoutIds.put(R.layout.native_ad_unified_detail, 24);
        layoutIds.put(R.layout.preview_layout_lock_screen, 25);
        layoutIds.put(R.layout.preview_lock_screen_oppo, 26);
        layoutIds.put(R.layout.preview_lock_screen_samsung, 27);
        layoutIds.put(R.layout.preview_lock_screen_vivo, 28);
    }

    /**
     * Builds the binding for a single root view, or returns null when the layout id is not one of
     * the 28 registered here.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An unregistered layout id yields 0 from SparseIntArray.get, so the method skips straight
        // to returning null without ever reading the view's tag; an untagged view of some other
        // layout therefore does not throw here.
        int bindingIndex = layoutIds.get(layoutId);
        if (bindingIndex > 0) {
            // The tag is only read once the layout is known to belong to this mapper; a known
            // layout whose root view has no tag is an error, not a miss.
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case compares the tag with equals on the string literal, so a null-safe check
            // is not needed here and a tag of any non-String type simply fails the match. Trace:
            // layoutId R.layout.fragment_home gives index 5, the tag "layout/fragment_home_0"
            // matches, and a new FragmentHomeBinding wraps the view; a tag such as
            // "layout/fragment_home_1" instead throws IllegalArgumentException naming
            // fragment_home and the received tag.
            switch (bindingIndex) {
                // Case numbers must stay identical to the values stored in layoutIds; a case whose
                // number is not stored there can never be reached, and a stored index with no case
                // would fall out of the switch to the null return.
                case 1:
                    if ("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                case 2:
                    if ("layout/fragment_collection_0".equals(tag)) {
                        return new FragmentCollectionBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_collection is invalid. Received: " + tag);
                case 3:
                    if ("layout/fragment_detail_0".equals(tag)) {
                        return new FragmentDetailBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_detail is invalid. Received: " + tag);
                case 4:
                    if ("layout/fragment_editor_0".equals(tag)) {
                        return new FragmentEditorBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_editor is invalid. Received: " + tag);
                case 5:
                    if ("layout/fragment_home_0".equals(tag)) {
                        return new FragmentHomeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
                case 6:
                    if ("layout/fragment_list_wallpaper_0".equals(tag)) {
                        return new FragmentListWallpaperBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_list_wallpaper is invalid. Received: " + tag);
                case 7:
                    if ("layout/fragment_main_0".equals(tag)) {
                        return new FragmentMainBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
                case 8:
                    if ("layout/fragment_personalization_0".equals(tag)) {
                        return new FragmentPersonalizationBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_personalization is invalid. Received: " + tag);
                case 9:
                    if ("layout/fragment_playlist_0".equals(tag)) {
                        return new FragmentPlaylistBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_playlist is invalid. Received: " + tag);
                case 10:
                    if ("layout/fragment_request_0".equals(tag)) {
                        return new FragmentRequestBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_request is invalid. Received: " + tag);
                case 11:
                    if ("layout/fragment_search_0".equals(tag)) {
                        return new FragmentSearchBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
                case 12:
                    if ("layout/fragment_settings_0".equals(tag)) {
                        return new FragmentSettingsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
                case 13:
                    if ("layout/fragment_splash_0".equals(tag)) {
                        return new FragmentSplashBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
                case 14:
                    if ("layout/fragment_suggested_app_0".equals(tag)) {
                        return new FragmentSuggestedAppBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_suggested_app is invalid. Received: " + tag);
                case 15:
                    if ("layout/item_collection_view_0".equals(tag)) {
                        return new ItemCollectionViewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_collection_view is invalid. Received: " + tag);
                case 16:
                    if ("layout/item_main_recycler_view_0".equals(tag)) {
                        return new ItemMainRecyclerViewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_main_recycler_view is invalid. Received: " + tag);
                case 17:
                    if ("layout/item_more_app_0".equals(tag)) {
                        return new ItemMoreAppBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_more_app is invalid. Received: " + tag);
                case 18:
                    if ("layout/item_more_app_dialog_0".equals(tag)) {
                        return new ItemMoreAppDialogBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_more_app_dialog is invalid. Received: " + tag);
                case 19:
                    if ("layout/item_search_suggestion_tag_0".equals(tag)) {
                        return new ItemSearchSuggestionTagBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_search_suggestion_tag is invalid. Received: " + tag);
                case 20:
                    if ("layout/item_suggest_search_0".equals(tag)) {
                        return new ItemSuggestSearchBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_suggest_search is invalid. Received: " + tag);
                case 21:
                    if ("layout/item_view_pager_details_0".equals(tag)) {
                        return new ItemViewPagerDetailsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_view_pager_details is invalid. Received: " + tag);
                case 22:
                    if ("layout/layout_preview_0".equals(tag)) {
                        return new LayoutPreviewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_preview is invalid. Received: " + tag);
                case 23:
                    if ("layout/native_ad_unified_0".equals(tag)) {
                        return new NativeAdUnifiedBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for native_ad_unified is invalid. Received: " + tag);
                case 24:
                    if ("layout/native_ad_unified_detail_0".equals(tag)) {
                        return new NativeAdUnifiedDetailBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for native_ad_unified_detail is invalid. Received: " + tag);
                case 25:
                    if ("layout/preview_layout_lock_screen_0".equals(tag)) {
                        return new PreviewLayoutLockScreenBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for preview_layout_lock_screen is invalid. Received: " + tag);
                case 26:
                    if ("layout/preview_lock_screen_oppo_0".equals(tag)) {
                        return new PreviewLockScreenOppoBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for preview_lock_screen_oppo is invalid. Received: " + tag);
                case 27:
                    if ("layout/preview_lock_screen_samsung_0".equals(tag)) {
                        return new PreviewLockScreenSamsungBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for preview_lock_screen_samsung is invalid. Received: " + tag);
                // Index 28 is the highest value put into layoutIds, so no stored index falls
                // outside the cases 1 to 28.
                case 28:
                    if ("layout/preview_lock_screen_vivo_0".equals(tag)) {
                        return new PreviewLockScreenVivoBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for preview_lock_screen_vivo is invalid. Received: " + tag);
            }
        }
        // Reached only for layout ids absent from layoutIds, since every index 1 to 28 either
        // returns a binding or throws inside the switch.
        return null;
    }

    /**
     * Variant for layouts whose root is several views. It never returns a binding: it returns
     * null, or throws when the layout is registered and the first view has no tag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Conditions are checked left to right, so a null or empty array returns null before
        // views[0] is touched, and an unregistered layout returns null before any tag is read.
        // Only the first view's tag is inspected; the remaining views are ignored.
        if (views == null || views.length == 0 || layoutIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        // Reached only when the array is non-empty, the layout id is registered, and views[0] has
        // a null tag, mirroring the single-view check in the method above.
        throw new RuntimeException("view must have a tag");
    }

    /**
     * Reverse lookup used to recover a layout resource id from a view's tag string, with 0 as the
     * "not found" result.
     */
    @Override
    public int getLayoutId(String tag) {
        Integer layoutId;
        // The null test comes first, so TagLookup is not consulted for a null tag, and the
        // assignment inside the condition lets one map lookup both test membership and keep the
        // value. Example: "layout/item_more_app_0" returns R.layout.item_more_app, while
        // "layout/item_more_app_1" is not a key, get returns null, and the method returns 0.
        if (tag == null || (layoutId = TagLookup.tagToLayoutId.get(tag)) == null) {
            return 0;
        }
        return layoutId.intValue();
    }

    /**
     * Converts a numeric variable id into its name through the small table in InnerBrLookup.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for ids never put, so an id such as 1, which is not
        // registered below, yields null rather than an exception.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    private static class InnerBrLookup {
        /**
         * Capacity 3 matches the three ids registered in the static block below.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(3);

        static {
            // Registers ids 0, 2 and 3 only; id 1 is deliberately absent from this table, so
            // convertBrIdToString(1) yields null.
            sKeys.put(0, "_all");
            sKeys.put(2, "moreApp");
            sKeys.put(3, "viewModel");
        }
    }
}

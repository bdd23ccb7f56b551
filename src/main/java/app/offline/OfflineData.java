package app.offline;

import com.dravinor.video.wallpapers.data.model.CategoryModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Data the app can show without the server.
 */
public final class OfflineData {

    /**
     * The categories shown when the server cannot be reached or lists none: a new, mutable list on
     * each call (callers insert into it).
     */
    public static List<CategoryModel> defaultCollections() {
        // A fresh ArrayList on each call, so one caller's inserts never show up in another's list.
        List<CategoryModel> collections = new ArrayList<>();
        collections.add(new CategoryModel("1", "Nature"));
        collections.add(new CategoryModel("2", "City"));
        collections.add(new CategoryModel("3", "Space"));
        return collections;
    }

    private OfflineData() {
    }
}

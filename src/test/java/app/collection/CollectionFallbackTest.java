package app.collection;

import static org.junit.Assert.assertEquals;

import com.dravinor.video.wallpapers.data.api.ResponseModel;
import com.dravinor.video.wallpapers.data.model.CategoryModel;

import org.junit.Test;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.offline.OfflineData;
import io.reactivex.Single;

/** The categories answer as CollectionViewModel maps it: served list, or the offline defaults. */
public class CollectionFallbackTest {

    @SuppressWarnings("unchecked")
    private static List<CategoryModel> load(Single<ResponseModel<CategoryModel>> answer) {
        return (List<CategoryModel>) answer.onErrorReturn(EmptyResponseFallback.INSTANCE)
                .map(ResponseDataUnwrapper.INSTANCE).blockingGet();
    }

    private static List<String> names(List<CategoryModel> categories) {
        List<String> names = new ArrayList<>();
        for (CategoryModel category : categories) names.add(category.getName());
        return names;
    }

    @Test
    public void servedCategoriesPassAndErrorOrEmptyGiveTheOfflineDefaults() {
        List<CategoryModel> served = new ArrayList<>();
        served.add(new CategoryModel("7", "Cars"));
        assertEquals(List.of("Cars"), names(load(Single.just(new ResponseModel<>(served)))));

        List<String> defaults = names(OfflineData.defaultCollections());
        assertEquals(defaults, names(load(Single.error(new IOException("offline")))));
        assertEquals(defaults, names(load(Single.just(new ResponseModel<>()))));
    }
}

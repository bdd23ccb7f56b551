/*
 * In a(), returns the data list of a ResponseModel, substituting OfflineData.defaultCollections()
 * when that list is empty.
 */
package app.collection;

import app.offline.OfflineData;

import com.dravinor.video.wallpapers.data.api.ResponseModel;

import l.y.c.j;

public final class ResponseDataUnwrapper<T, R> implements u.a.x.d_2 {
    public static final ResponseDataUnwrapper INSTANCE = new ResponseDataUnwrapper<>();
    
    @java.lang.Override
    public java.lang.Object a(java.lang.Object input) {
        ResponseModel it = (ResponseModel) input;
        j.e(it, "it");
        java.util.List script = it.getData();
        // Example: a response with zero items yields the offline collections, while a response
        // with three items returns those three unchanged.
        if (script.isEmpty()) {
            script = OfflineData.defaultCollections();
        }
        
        return script;
    }
    
    public ResponseDataUnwrapper() {
        super();
    }
}

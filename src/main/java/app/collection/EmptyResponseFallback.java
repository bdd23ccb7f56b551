/*
 * Maps any Throwable passed to a() to a ResponseModel that wraps OfflineData.defaultCollections(),
 * so a failed request still yields the bundled collections.
 */
package app.collection;

import app.offline.OfflineData;

import com.dravinor.video.wallpapers.data.api.ResponseModel;

import l.y.c.j;

public final class EmptyResponseFallback<T, R> implements u.a.x.d_2 {
    public static final EmptyResponseFallback INSTANCE = new EmptyResponseFallback<>();
    
    @java.lang.Override
    public java.lang.Object a(java.lang.Object input) {
        java.lang.Throwable throwable = (java.lang.Throwable) input;
        j.e(throwable, "it");
        // Every error, whatever its type, produces the same offline list.
        ResponseModel responseModel = new ResponseModel<>(OfflineData.defaultCollections());
        return responseModel;
    }
    
    public EmptyResponseFallback() {
        super();
    }
}

// Adapter: the minified name of RxJava 2's io.reactivex.functions.Action.
package u.a.x;

import io.reactivex.functions.Action;

public interface a extends Action {
}

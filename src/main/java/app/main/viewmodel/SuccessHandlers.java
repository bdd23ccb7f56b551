/*
 * f passes the label "sendFeedback" and its String value, as an array, to l.y.c.j.e.
 */
package app.main.viewmodel;

public final class SuccessHandlers<T> implements u.a.x.c {

    public static final SuccessHandlers INSTANCE = new SuccessHandlers<>();

    @Override
    public void f(Object o) {
        l.y.c.j.e(new Object[]{"sendFeedback", (String) o}, "objects");
    }
}

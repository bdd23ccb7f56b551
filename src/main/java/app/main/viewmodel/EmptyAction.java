/*
 * A shared instance whose b method returns l.r_2.a and has no other effect.
 */
package app.main.viewmodel;

import l.y.b.a;

public final class EmptyAction extends l.y.c.k implements a<l.r_2> {

    public static final EmptyAction INSTANCE = new EmptyAction();

    public EmptyAction() {
        super(0);
    }

    @Override
    public Object b() {
        return l.r_2.a;
    }
}

/*
 * Serves as one ComponentFactory for several constructions, using the integer tag a to choose
 * which static method builds the instance from the stored object b and the container.
 */
package com.google.firebase.components;

import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;

public final class a_2 implements ComponentFactory {
    public final int a;
    public final Object b;

    public a_2(int i, Object obj) {
        this.a = i;
        this.b = obj;
    }

    @Override // com.google.firebase.components.ComponentFactory
    public final Object create(ComponentContainer componentContainer) {
        int i = this.a;
        Object obj = this.b;
        switch (i) {
            case 0:
                return Component.c(obj, componentContainer);
            case 1:
                return Component.e(obj, componentContainer);
            case 2:
                return Component.d(obj, componentContainer);
            case 3:
                return Component.b(obj, componentContainer);
            case 4:
                return Component.a(obj, componentContainer);
            // Any tag outside 0 to 4 lands here, so b must be a Qualified or the cast throws
            // ClassCastException.
            default:
                return DefaultHeartBeatController.c((Qualified) obj, componentContainer);
        }
    }
}

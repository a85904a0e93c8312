/*
 * Builds a DefaultVideoRenderer backed by a new GLSurfaceView. It gives the renderer a
 * ReentrantLock, asks for an OpenGL ES 2 context, passes a new w_2 to setRenderer and turns on
 * media-overlay Z-ordering. Render mode 0 is RENDERMODE_WHEN_DIRTY, so a frame draws only when
 * requested. The static Q_2 is built when the class loads, and any failure is rethrown unchecked.
 */
package com.opentok.android;

import android.content.Context;
import android.opengl.GLSurfaceView;

import java.util.concurrent.locks.ReentrantLock;

public abstract class e0_2 {
    public static final Q_2 a;

    static {
        try {
            a = new Q_2();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static b_2 a(Context context) {
        a.getClass();
        DefaultVideoRenderer renderer = new DefaultVideoRenderer();
        renderer.b = new ReentrantLock();
        GLSurfaceView view = new GLSurfaceView(context);
        renderer.a = view;
        // GLSurfaceView needs the context version set before setRenderer, so these two calls must
        // stay in this order.
        view.setEGLContextClientVersion(2);
        view.setRenderer(new w_2(renderer));
        view.setRenderMode(0);
        view.setZOrderMediaOverlay(true);
        return renderer;
    }

    // Rethrows a checked throwable without declaring it.
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws E {
        throw (E) throwable;
    }
}

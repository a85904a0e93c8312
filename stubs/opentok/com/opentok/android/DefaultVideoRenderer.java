// Stand-in for the video-conference client library's default renderer (the library is not
// served): only the members this project calls. It shows an empty GL surface.
package com.opentok.android;

import android.opengl.GLSurfaceView;
import android.view.View;

import java.util.concurrent.locks.ReentrantLock;

public final class DefaultVideoRenderer extends b_2 {
    public GLSurfaceView a;
    public ReentrantLock b;

    @Override
    public View a() {
        return a;
    }

    @Override
    public void b() {
        a.onPause();
    }

    @Override
    public void c() {
        a.onResume();
    }

    @Override
    public void d(String statName, String status) {
    }
}

// Stand-in for the video-conference client library's GL renderer of DefaultVideoRenderer (the
// library is not served): it clears the surface, as there are no frames to draw.
package com.opentok.android;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public final class w_2 implements GLSurfaceView.Renderer {
    public final DefaultVideoRenderer renderer;

    public w_2(DefaultVideoRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        GLES20.glClearColor(0f, 0f, 0f, 1f);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
    }
}

package com.opentok.android;

import android.view.View;

/**
 * Abstract base whose subclasses return a View from a and implement b, c and d, where d takes two
 * strings.
 */
public abstract class b_2 {
    public b_2() {
    }

    public abstract View a();

    public abstract void b();

    public abstract void c();

    public abstract void d(String statName, String status);

    public b_2(int i) {
    }
}

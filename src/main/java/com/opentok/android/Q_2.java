/*
 * Builds bracketed tags. The no-argument constructor derives the tag from the call stack; the
 * Object constructor uses the owner's canonical class name and keeps the owner in field a.
 */
package com.opentok.android;

import helpers.StringBuilderExtensions;

public final class Q_2 {
    public Object a;

    // Builds "[Name]" from the first caller on the stack outside S_2 and this class.
    private static String buildTag() throws ClassNotFoundException {
        StringBuilder builder = new StringBuilder("[");
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        String sourceName = S_2.class.getName();
        String ownName = Q_2.class.getName();
        String tag = sourceName;
        boolean found = false;
        // Frames are skipped until the first Q_2 frame, then the first later frame from neither
        // Q_2 nor S_2 names the tag. For example, a stack of getStackTrace, Q_2.buildTag, Q_2
        // constructor, a_2 static initializer yields "[a_2]".
        for (StackTraceElement stackTraceElement : stackTrace) {
            if (found ^ true) {
                if (stackTraceElement.getClassName().equals(ownName)) {
                    found = true;
                }
            } else if (!stackTraceElement.getClassName().equals(ownName) && !stackTraceElement.getClassName().equals(sourceName)) {
                try {
                    // Uses the simple name without the package; if the class cannot be loaded, the
                    // full name from the frame is used instead.
                    tag = Class.forName(stackTraceElement.getClassName()).getSimpleName();
                } catch (ClassNotFoundException e) {
                    tag = stackTraceElement.getClassName();
                }
                return StringBuilderExtensions.appendAndBuild(tag, "]", builder);
            }
        }
        // Reached when no such frame exists; the tag is then S_2's full class name.
        return StringBuilderExtensions.appendAndBuild(tag, "]", builder);
    }

    public Q_2() throws ClassNotFoundException {
        this(buildTag());
    }

    public Q_2(String tag) {
    }

    public Q_2(Object owner) {
        // owner must be non-null, because getClass is called on it.
        this("[" + owner.getClass().getCanonicalName() + "]");
        this.a = owner;
    }
}

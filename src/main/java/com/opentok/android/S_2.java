package com.opentok.android;

/**
 * The client's log facade. Q_2 skips this class's stack frames when it builds a log tag from the
 * calling class.
 */
public final class S_2 {
}

/*
 * Callback interface receiving a root detection result type and a heuristic score, both as ints.
 */
package com.telrofen.welcome_sdk;

public interface RootDetectionListener {
    void onRootDetectionResultReceived(int rootDetectionResultType, int heuristicScoreValue);
}

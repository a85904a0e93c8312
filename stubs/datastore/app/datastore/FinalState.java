// Stand-in for DataStore 1.1's final state (the store is closed and reads no more data); the served
// datastore-core 1.0.0 keeps its own states private.
package app.datastore;

public final class FinalState {
    private FinalState() {
    }
}

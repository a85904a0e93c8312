/*
 * Shared INSTANCE stands for the loading case of ESignState and carries no data.
 */
package esign;

public final class LoadingState extends ESignState {
    public static final LoadingState INSTANCE = new LoadingState();
}

/*
 * Shared INSTANCE stands for the ready case of ESignState and carries no data.
 */
package esign;

public final class ReadyState extends ESignState {
    public static final ReadyState INSTANCE = new ReadyState();
}

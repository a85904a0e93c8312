/*
 * Shared INSTANCE stands for the default case of ESignState and carries no data.
 */
package esign;

public final class DefaultState extends ESignState {
    public static final DefaultState INSTANCE = new DefaultState();
}

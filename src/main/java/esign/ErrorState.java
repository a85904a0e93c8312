/*
 * Shared INSTANCE stands for the error case of ESignState and carries no data.
 */
package esign;

public final class ErrorState extends ESignState {
    public static final ErrorState INSTANCE = new ErrorState();
}

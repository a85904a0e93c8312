/*
 * Shared INSTANCE stands for the cancelled case of VerificationState and carries no data.
 */
package esign;

public final class CancelledState extends VerificationState {
    public static final CancelledState INSTANCE = new CancelledState();
}

/*
 * Shared INSTANCE stands for the empty case of VerificationState and carries no data.
 */
package esign;

public final class EmptyState extends VerificationState {
    public static final EmptyState INSTANCE = new EmptyState();
}

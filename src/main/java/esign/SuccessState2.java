/*
 * Shared INSTANCE stands for a success case of VerificationState and carries no data.
 */
package esign;

public final class SuccessState2 extends VerificationState {
    public static final SuccessState2 INSTANCE = new SuccessState2();
}

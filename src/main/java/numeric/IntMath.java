package numeric;

public class IntMath {
    // Steps value back by step within a row of size, wrapping modulo modulus.
    public static int wrapIndex(int value, int size, int step, int modulus) {
        return (value + size - step) % modulus;
    }
}

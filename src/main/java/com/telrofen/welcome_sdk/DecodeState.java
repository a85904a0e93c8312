package com.telrofen.welcome_sdk;

// State and lookups of a hidden-string routine; they decode nothing and load no class.
public final class DecodeState {
    public int ApiManager;
    public int CameraFacing;
    public int accA;
    public int accB;
    public int accumulator;
    public char charA;
    public char charB;
    public int charIndex;
    public char character;
    public int count;
    public int counter;
    public char current;
    public char currentChar;
    public char currentState;
    public int cursor;
    public int factor;
    public char first;
    public char firstChar;
    public int firstColumn;
    public int firstRow;
    public int gamma;
    public int index;
    public int key;
    public int keyA;
    public int keyB;
    public int left;
    public int length;
    public int mod;
    public char nextChar;
    public int offsetA;
    public int offsetB;
    public int offsetC;
    public int pairIndex;
    public int pos;
    public int position;
    public char previous;
    public char previousChar;
    public char previousState;
    public int readPosition;
    public int relativeIndex;
    public int right;
    public int rotation;
    public char second;
    public char secondChar;
    public int secondColumn;
    public int secondRow;
    public int seed;
    public int shift;
    public char sourceChar;
    public int step;
    public int subtitleTrack;
    public char value;
    public int valueIndex;
    public int values;
    public int width;

    public static char[] decipher(long key, char[] chars, int seed) {
        return chars;
    }

    public static char[] decode(long key, char[] chars, int seed) {
        return chars;
    }

    public static int mix(int word) {
        return word;
    }

    public static void mix(int[] keys) {
    }

    public static void prepareKeys(int[] keys) {
    }

    public static int step(int word) {
        return word;
    }

    public static void swapKeys(int[] keys) {
    }
}

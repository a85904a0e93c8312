package com.telrofen.welcome_sdk;

// Substitution tables of the hidden-string round function; they hold no table data, so the round
// function decodes nothing.
public final class SboxTables {
    public static final class Holder {
        public static final int[][] sboxes = new int[4][256];
    }
}

package com.makeramen.roundedimageview;

/**
 * The order of the ids matters, because attributes are read back by their index in this array.
 */
public abstract class a_2 {

    // Styleable attribute ids of the rounded image view
    public static final int[] a = { 16843037, 2130969505, 2130969506, 2130969507, 2130969508, 2130969509, 2130969510,
            2130969511, 2130969512, 2130969513, 2130969514, 2130969515, 2130969516 };
}

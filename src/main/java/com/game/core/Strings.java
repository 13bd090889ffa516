package com.game.core;

/**
 * Hidden strings stay as they are given.
 */
public class Strings {
    public static String decode(String text) {
        return text;
    }
}

/*
 * Two constants, SEQUENCE and PARALLEL, for other code to choose between.
 */
package app.core;

public enum Mode {
    SEQUENCE,
    PARALLEL
}

/*
 * A Listener under another name that adds nothing to act(float).
 */
package com.game.core;

public interface Updatable extends Listener {
}

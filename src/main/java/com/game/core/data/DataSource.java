package com.game.core.data;

/**
 * A source of the screen's progress data.
 */
public interface DataSource {
}

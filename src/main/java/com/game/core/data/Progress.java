/*
 * Keeps a DataSource reference until dispose(); the screen argument is not stored.
 */
package com.game.core.data;

import com.game.core.BaseScreen;

/**
 * Holds the screen's data source.
 */
public class Progress {
    private DataSource dataSource;

    public Progress(BaseScreen screen) {
    }

    public void setDataSource(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    public void dispose() {
        dataSource = null;
    }
}

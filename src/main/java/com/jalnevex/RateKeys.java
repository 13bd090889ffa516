package com.jalnevex;

/**
 * Pref keys of the rate prompt's schedule.
 */
interface RateKeys {
    /**
     * These names are the stored keys; renaming one leaves the value under the old name unread.
     */
    String LAUNCH_COUNT = "LaunchCount";
    String FIRST_LAUNCH = "FirstLaunch";
    String NEXT_SHOW_TIME = "NextShowTime";
    String SNOOZE_UNTIL = "SnoozeUntil";
}

/*
 * Keeps a coin balance and a once-per-day bonus in prefs slot 1 of the screen's CacheStore, under
 * "prevDay" and "coins". claimReward treats a missing "prevDay" as a first visit, flags a new day
 * when the stored day differs from today, and writes both values back. The getters report the
 * outcome of the last claim.
 */
package com.game.core;

import com.game.core.data.Prefs;

public class DailyRewardManager {
    public static boolean ON = true;
    public static boolean OFF = false;

    private Prefs prefs = null;
    private Long coins = 100l;
    private boolean newDayReward = false;
    private boolean firstVisit = false;
    private BaseScreen screen;

    public DailyRewardManager(BaseScreen screen){
        this.screen = screen;
    }

    private void ensurePrefs(){
        if (prefs == null)
            prefs = screen.getCacheStore().getPrefs(1);
    }

    //day number counted from a fixed start time, beginning at 1
    private long currentDay(){
        // Integer division truncates elapsed milliseconds to whole days; 1.5 days elapsed gives 1,
        // then +1 makes day 2.
        return ((System.currentTimeMillis() - 1451599200200L)/1000/60/60/24) + 1;
    }


    public void reset(){
        prefs = null;
        coins = 100l;
        newDayReward = false;
        firstVisit = false;
    }

    public void claimReward(){

        ensurePrefs();

        firstVisit = !prefs.contains("prevDay");

        long prev = prefs.getLong("prevDay");
        long day = currentDay();

        // A first visit sets coins to 12; otherwise a changed day adds 5 to the stored balance, so
        // 12 becomes 17 the next day and stays 12 on a repeat the same day.
        if (firstVisit) {
            newDayReward = true;
            coins = 12l;
        } else {
            newDayReward = (day == prev ? false: true);
            coins = prefs.getLong("coins");

            if (newDayReward)
                coins += 5l;
        }

        // Both keys are written on every claim, even when nothing changed.
        prefs.putLong("coins", coins);
        prefs.putLong("prevDay", day);
        prefs.save();
    }

    public boolean isFirstVisit(){
        return firstVisit;
    }

    public boolean hasNewDayReward(){
        return newDayReward;
    }
}

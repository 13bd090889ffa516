/*
 * Decides when to ask for a rating and builds the dialog. Launch count, first launch time, next
 * show time, snooze time and click count persist in prefs slot 1. recordLaunch() counts launches
 * and, on the first one, schedules the first showing. shouldShow() compares the stored times with
 * the clock. showDialog() picks its text and button style from the click count, and
 * RateClickListener calls recordClick() to update the schedule. After clearReferences(),
 * recordLaunch(), getLaunchCount() and shouldShow() dereference a null prefs.
 */
package com.jalnevex;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.res.R;
import com.badlogic.gdx.Gdx;
import com.game.core.BaseScreen;
import com.game.core.Strings;
import com.game.core.data.Prefs;

import java.util.Random;

public class RatePrompt {
volatile Dialog dialog;
volatile BaseScreen game;
volatile Context context;
volatile String packageName;
private volatile Prefs prefs;
private volatile int sampleRate;
private volatile long firstDelayMillis;
private volatile long repeatDelayMillis;
private volatile int minHours;
private volatile int randomHours;
private volatile boolean dismissed;
private volatile String appId;
private volatile boolean logEnabled;
private volatile int intervalDays;
private static final String unusedKey = Strings.decode("eogpcmcahegigbgoglhd");
static final String offlineToastKey = Strings.decode("hcgbhegfeogfheefhchcgphc");
static final String rateToastKey = Strings.decode("hcgbhegfefgogdgphfhcgbghgf");
private static final String laterButtonKey = Strings.decode("hcgbhegfemgbhegfhc");
private static final String rateButtonKey = Strings.decode("hcgbhegfechfhehegpgo");
private static final String firstRateButtonKey = Strings.decode("hcgbhegfechfhehegpgoda");
private static final String reserveKey = Strings.decode("hcgbhegfengfhdhdgbghgf");
private static final String firstMessageKey = Strings.decode("hcgbhegfengfhdhdgbghgfda");
private static final String rateMessageKey = Strings.decode("hcgfhggjgfhhengfhdhdgbghgf");
private static final String titleKey = Strings.decode("hcgbhegffegjhegmgf");
public RatePrompt(boolean logEnabled, Context context, BaseScreen game, String appId, long firstDelayMinutes, long repeatDelayMinutes, int minHours, int randomHours) {
    this.game = game;
    this.logEnabled = logEnabled;
     dismissed = false;
    sampleRate = 1;
    intervalDays = 0;
    this.context = context;
    prefs = game.getCacheStore().getPrefs(1);
    packageName = this.context.getPackageName();
    this.appId = appId;
    // Minute arguments become milliseconds; 30 minutes gives 1,800,000.
    firstDelayMillis = firstDelayMinutes * 60000;
    repeatDelayMillis = repeatDelayMinutes * 60000;
    this.minHours = minHours;
    this.randomHours = randomHours;
}

final void flushAnalytics() {
    if (logEnabled) {
        Gdx.app.d();
    }
}

private long getClickCount() {
    return prefs != null ? prefs.getLong("ClickRateCount").longValue() : 0;
}

final void recordClick() {
    // The snooze time is written only while it is still 0, so later clicks never move it.
    if (prefs != null && prefs.getLong(RateKeys.SNOOZE_UNTIL).longValue() == 0) {
        Random random = new Random();
        int hours =  minHours;
        // nextInt needs randomHours above 0. Example: minHours 24 and a draw of 5 give 29 hours,
        // or 104,400,000 ms, from now.
        hours += random.nextInt(randomHours);

        prefs.putLong(RateKeys.SNOOZE_UNTIL, (hours * 3600000L) + System.currentTimeMillis());
        prefs.save();
    }

    if (prefs != null) {
        long count = getClickCount() + 1;
        prefs.putLong("ClickRateCount", count);
        // Each click pushes the next eligible time repeatDelayMillis past now.
        prefs.putLong(RateKeys.NEXT_SHOW_TIME, repeatDelayMillis + System.currentTimeMillis());
        prefs.save();
        // Counts above 5 are logged under a single "5+" label.
        game.getConfig().logEvent("zStartRate", count <= 5 ? String.valueOf(count) : "5+", "");
    }
}

public String resolveString(String s) {
    String str = context.getPackageName();
    // Resolves the key as a string resource name in this package. getIdentifier returns 0 when the
    // name is not found, and the "#" prefix then makes the missing text visible.
    int i = context.getResources().getIdentifier(s, "string", str);
    if (i <= 0) {
        return "#" + s;
    }
    return context.getString(i);
}

public void clearReferences() {
    prefs =  null;
    dialog = null;
}

public void showDialog(long clickCount) {
    dialog = new Dialog(context, R.style.myBackgroundStyle);
    dialog.setTitle(resolveString(titleKey));
    RateClickListener firstClickListener = new RateClickListener( this);
    LaterClickListener laterClickListener = new LaterClickListener( this);
    LinearLayout obj = createLayout(10, 0, 10, 0, LinearLayout.VERTICAL, Gravity.TOP);
    // Click count 0 uses the first-time message and button. A count of 1 switches to the repeat
    // message. Two or more keep that message but change the button's background and use white
    // text.
    if (clickCount == 0) {
        obj.addView(createLabel(firstMessageKey));
        obj.addView(createButton(-4197773, Color.BLACK, firstRateButtonKey, firstClickListener));
    } else if (clickCount == 1) {
        obj.addView(createLabel(rateMessageKey));
        obj.addView(createButton(-4197773, Color.BLACK, rateButtonKey, firstClickListener));
    } else {
        obj.addView(createLabel(rateMessageKey));
        obj.addView(createButton(-4583424, Color.WHITE, rateButtonKey, firstClickListener));
    }
    // The later button is always added last, below the rate button.
    obj.addView(createButton(-2697514, Color.BLACK, laterButtonKey, laterClickListener));
    dialog.setContentView(obj);
    dialog.show();
}

private Button createButton(int backgroundColor, int textColor, String labelKey, android.view.View.OnClickListener onClickListener) {
    Button button = new Button(context);
    Drawable buttonBackground = button.getBackground();
    // MULTIPLY tints the button's default background by the given color instead of replacing it.
    buttonBackground.setColorFilter(backgroundColor, PorterDuff.Mode.MULTIPLY);
    button.setText(resolveString(labelKey));
    button.setTextScaleX(1.25f);
    button.setTextColor(textColor);
    button.setOnClickListener(onClickListener);
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    layoutParams.setMargins(0, 10, 0, 0);
    button.setLayoutParams(layoutParams);
    return button;
}

private LinearLayout createLayout(int paddingLeft, int paddingTop, int paddingRight, int paddingBottom, int orientation, int gravity) {
    LinearLayout linearLayout = new LinearLayout(context);
    linearLayout.setOrientation(orientation);
    linearLayout.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    linearLayout.setGravity(gravity);
    return linearLayout;
}

private TextView createLabel(String textKey) {
    TextView textView = new TextView(context);
    textView.setText(resolveString(textKey));
    textView.setPadding(4, 0, 4, 0);
    return textView;
}

public long getLaunchCount() {
    return prefs.getLong(RateKeys.LAUNCH_COUNT);
}

public void recordLaunch() {
    // The launch count is incremented and saved on every call; the first-launch branch runs only
    // while FIRST_LAUNCH is still 0.
    long launchCount = prefs.getLong(RateKeys.LAUNCH_COUNT) + 1;
    prefs.putLong(RateKeys.LAUNCH_COUNT, launchCount);
    if (prefs.getLong(RateKeys.FIRST_LAUNCH).longValue() == 0) {
        long currentTimeMillis = System.currentTimeMillis();
        prefs.putLong(RateKeys.FIRST_LAUNCH, currentTimeMillis);
        // With intervalDays 0 the first showing is firstDelayMillis after the first launch.
        prefs.putLong(RateKeys.NEXT_SHOW_TIME, (intervalDays * 86400000L) + currentTimeMillis + firstDelayMillis);
    }
    prefs.save();
}

public boolean shouldShow() {
    long launchCount = getLaunchCount();
    long nextShowTime = prefs.getLong(RateKeys.NEXT_SHOW_TIME);
    long snoozeUntil = prefs.getLong(RateKeys.SNOOZE_UNTIL);
    long currentTimeMillis = System.currentTimeMillis();
    // A set snooze time ends eligibility: the prompt can show only before that moment, never
    // after. sampleRate 1 lets every launch pass the modulo test.
    return launchCount > 0 && launchCount % sampleRate == 0 && currentTimeMillis >= nextShowTime && (snoozeUntil == 0 || currentTimeMillis < snoozeUntil);
}

public void runAsync() {
    RateTask task = new RateTask(this);
    task.start();
}

public void show() {
    // The stored click count selects which dialog variant is built.
    showDialog(getClickCount());
}
}

/*
 * Schedules float tweens in parallel arrays and plays them back frame by frame. A tween is staged
 * through the package fields that TimelineConfig fills, then committed with push(). Its start time
 * comes from a stack of nested sequence and parallel groups, which getInstance(), beginSequence()
 * and beginParallel() open and end() closes; closing a group folds its length into the parent.
 * start() closes any open groups and starts the clock, after which advance() eases each started
 * tween, writes the value through the accessor, and fires a tween's callback when it completes.
 * init() creates one shared instance on first use.
 */
package app.core;

public class Timeline {

    /**
     * Capacity of every per-tween array; push() does no bounds check, so pushing more than this
     * many tweens between resets throws ArrayIndexOutOfBoundsException.
     */
    private static final int TOTAL_SLOTS = 4096;

    /**
     * For pending slots this is the absolute start time on the timeline clock; for looping slots
     * above lastIndex advance() uses it as the running local time instead.
     */
    private float[] startTimes = new float[TOTAL_SLOTS];
    private float[] durations = new float[TOTAL_SLOTS];
    private float[] fromValues = new float[TOTAL_SLOTS];
    private float[] toValues = new float[TOTAL_SLOTS];
    private float[] deltas = new float[TOTAL_SLOTS];
    private int[] typeIds = new int[TOTAL_SLOTS];
    private Easing[] easings = new Easing[TOTAL_SLOTS];
    private Object[] targets = new Object[TOTAL_SLOTS];
    private TweenCallback[] callbacks = new TweenCallback[TOTAL_SLOTS];
    private boolean[] finished = new boolean[TOTAL_SLOTS];

    private int size = 0;
    /**
     * Slots lastIndex+1 up to TOTAL_SLOTS-1 form the looping region; with the initial value that
     * region is empty and the first loop in advance() does nothing.
     */
    private int lastIndex = TOTAL_SLOTS - 1;

    private static final int STACK_DEPTH = 256;

    /**
     * One entry per open group, indexed by depth: the group's mode, its start time, its
     * accumulated length, and the slot whose callback should fire when the group ends (-1 for
     * none).
     */
    private Mode[] modes = new Mode[STACK_DEPTH];
    private float[] baseTimes = new float[STACK_DEPTH];
    private float[] offsets = new float[STACK_DEPTH];
    private int[] callbackIndices = new int[STACK_DEPTH];

    private int depth = 0;
    private volatile boolean running = false;
    private float elapsed = 0.0f;
    private boolean autoReset = true;

    static Timeline instance = null;

    /**
     * Staging fields for the next tween, written by the TimelineConfig setters and copied by
     * push(); tolerance becomes the tween's duration.
     */
    Object target;
    float startValue;
    float endValue;
    float tolerance;
    int tweenType;
    Easing easing;
    Accessor accessor;

    /**
     * A single-element buffer reused for every accessor write, so the accessor sees the same array
     * on each call.
     */
    private float[] valueBuffer;

    /**
     * Level 0 is the root group with base time 0, so getEndTime(0) returns 0 and the first group
     * opened under it starts at time 0.
     */
    private Timeline(Mode mode) {
        valueBuffer = new float[]{0};
        running = false;
        depth = 0;
        resetSlot(0);
        modes[0] = mode;
    }
    String[] typeNames = {
            "A",
            "X",
            "Y",
            "RO",
            "SC",
            "VI",
            "DE",
            "WI",
            "HE",
            "SX",
            "SY"
    };

    public void advance(float delta) {
        // A negative delta clears the finished flags, so completed tweens can be evaluated again
        // as the clock moves back.
        if (delta < 0.0f) {
            this.resetFlags();
        }

        // Slots above lastIndex hold repeating tweens that wrap around their duration.
        int i;
        int start = this.lastIndex + 1;
        for (i = start; i < TOTAL_SLOTS; ++i) {
            this.startTimes[i] += delta;
            if (this.startTimes[i] > this.durations[i]) {
                this.startTimes[i] -= this.durations[i];
            }

            // Looping value is easing(localTime / duration) * (to - from) + from; the wrap above
            // subtracts one duration, so one step longer than two durations leaves the fraction
            // above 1.
            this.valueBuffer[0] = this.easings[i].apply(this.startTimes[i] / this.durations[i]) * this.deltas[i] + this.fromValues[i];
            this.accessor.setValues(this.targets[i], this.typeIds[i], this.valueBuffer);
        }

        if (!this.running) {
            return;
        }

        this.elapsed += delta;
        this.valueBuffer[0] = 0.0f;

        // Starts at 1 and drops to 0 on any unfinished slot, including one that completes in this
        // pass, so auto-reset happens on the advance() after the last tween finishes. With no
        // pending tweens it resets at once.
        int allFinished = 1;
        for (int i2 = 0; i2 < this.size; ++i2) {
            if (this.finished[i2]) {
                continue;
            }

            // Stops the pass as soon as running goes false, for example when a callback fired
            // earlier in this pass called reset().
            if (!this.running) {
                return;
            }

            allFinished = 0;
            if (this.elapsed >= this.startTimes[i2]) {
                float localElapsed = this.elapsed - this.startTimes[i2];
                if (localElapsed >= this.durations[i2]) {
                    this.finished[i2] = true;
                    // A completed tween is written exactly at its end value instead of the eased
                    // value, so overshoot from a large delta is never applied.
                    this.valueBuffer[0] = this.toValues[i2];
                    if (this.callbacks[i2] != null) {
                        this.callbacks[i2].onEvent(0, null);
                    }
                } else {
                    // Example: from 10, to 30, start 1, duration 2, elapsed 2 gives localElapsed 1
                    // and fraction 0.5; if the easing returns its input, the value is 0.5 * 20 +
                    // 10 = 20.
                    this.valueBuffer[0] = this.easings[i2].apply(localElapsed / this.durations[i2]) * this.deltas[i2] + this.fromValues[i2];
                }

                this.accessor.setValues(this.targets[i2], this.typeIds[i2], this.valueBuffer);
            }
        }

        // Auto-reset drops the pending tweens and returns the group stack to the root, but the
        // looping region is left alone.
        if (allFinished != 0 && this.autoReset) {
            this.running = false;
            this.clearPending();
            this.depth = 0;
            this.resetSlot(0);
        }
    }

    public static void init() {
        if (instance == null) {
            instance = new Timeline(Mode.PARALLEL);
        }
    }

    /**
     * Reopens a fresh top-level sequence at depth 1 on the shared instance; tweens already pushed
     * stay in place, and new ones start after the root's end time.
     */
    public static Timeline getInstance() {
        init();
        Timeline timeline = instance;
        timeline.depth = 0;
        timeline.beginSequence();
        return timeline;
    }
    public Timeline delay(float delay) {
        // Valid only inside a sequence; the delay moves the start of the next push() and also adds
        // to the length this group hands to its parent on end().
        assert modes[depth] == Mode.SEQUENCE;
        offsets[depth] += delay;
        return this;
    }
    /**
     * Commits the staged fields as a new slot. When the argument is a TimelineConfig setter call,
     * Java evaluates that call first, so its value is staged before push() reads it.
     */
    public Timeline push(TimelineConfig timelineConfig) {
        targets[size] = target;
        typeIds[size] = tweenType;
        // In a sequence the tween starts where the previous item ended; in a parallel group it
        // starts at the group's start.
        startTimes[size] = getEndTime(depth);
        durations[size] = tolerance;
        fromValues[size] = startValue;
        toValues[size] = endValue;
        deltas[size] = endValue - startValue;
        easings[size] = easing;
        finished[size] = false;
        callbacks[size] = null;
        size++;

        accumulate(tolerance, size - 1);
        return this;
    }

    /**
     * Attaches the callback to the slot recorded for the current group: the last tween in a
     * sequence, or the longest in a parallel group. If the group has no tween yet, the callback is
     * fired at once with -1.
     */
    public Timeline setCallback(TweenCallback tweenCallback) {
        int index = callbackIndices[depth];
        if (index >= 0) {
            callbacks[index] = tweenCallback;
        } else {
            tweenCallback.onEvent(-1, null);
        }
        return this;
    }
    public void start(TimelineListener listener) {
        // Closing each open group with end() pushes its length and callback slot down to the root
        // before the clock starts at 0.
        while (depth > 0) {
            end();
        }
        running = true;
        elapsed = 0.0f;
        listener.onStart(this);
    }
    /**
     * Example: at depth 1, pushes of length 2 and 3 start at 0 and 2 and raise the offset to 5. A
     * parallel group opened next gets base 5.
     */
    public Timeline beginSequence() {
        depth += 1;
        modes[depth] = Mode.SEQUENCE;
        baseTimes[depth] = getEndTime(depth - 1);
        offsets[depth] = 0.0f;
        callbackIndices[depth] = -1;
        return this;
    }

    public Timeline beginParallel() {
        depth += 1;
        modes[depth] = Mode.PARALLEL;
        baseTimes[depth] = getEndTime(depth - 1);
        offsets[depth] = 0.0f;
        callbackIndices[depth] = -1;
        return this;
    }


    public Timeline end() {
        // Both values are read before resetSlot() zeroes them; they are then folded into the
        // parent level.
        float duration = offsets[depth];
        int savedCallbackIndex = callbackIndices[depth];

        resetSlot(depth);

        depth -= 1;
        accumulate(duration, savedCallbackIndex);

        return this;
    }


    public void reset() {
        running = false;
        clearPending();
        clearFreed();
        depth = 0;
        resetSlot(0);
    }
    /**
     * A sequence ends at its start plus its accumulated offset; a parallel group reports only its
     * start, because all of its children begin there.
     */
    private float getEndTime(int level) {
        if (modes[level] == Mode.SEQUENCE) {
            return baseTimes[level] + offsets[level];
        }
        return baseTimes[level];
    }

    private void resetSlot(int level) {
        baseTimes[level] = 0.0f;
        offsets[level] = 0.0f;
        callbackIndices[level] = -1;
    }

    private void clearPending() {
        for (int i = 0; i < size; ++i) {
            easings[i] = null;
            callbacks[i] = null;
            targets[i] = null;
        }
        size = 0;
    }

    private void clearFreed() {
        for (int i = lastIndex + 1; i < TOTAL_SLOTS; ++i) {
            easings[i] = null;
            callbacks[i] = null;
            targets[i] = null;
        }
        lastIndex = TOTAL_SLOTS - 1;
    }

    private void resetFlags() {
        for (int i = 0; i < size; ++i) {
            finished[i] = false;
        }
    }
    /**
     * A sequence adds each child length; a parallel group keeps the maximum. Example: parallel
     * children of 1 and 4 leave offset 4 and the index of the 4-length tween. A tie keeps the
     * earlier child, because only a strictly longer one replaces it.
     */
    private void accumulate(float endTime, int callbackIndex) {
        if (modes[depth] == Mode.SEQUENCE) {
            offsets[depth] += endTime;
            if (callbackIndex != -1) {
                callbackIndices[depth] = callbackIndex;
            }
        } else if (offsets[depth] < endTime) {
            offsets[depth] = endTime;
            if (callbackIndex != -1) {
                callbackIndices[depth] = callbackIndex;
            }
        }
    }
}

/*
 * Steps through the BadgeWidgets in ticker layer 5 one per call, hiding the previous badge and
 * tweening the next one on the owner's stage root. Each animateNext advances index while running
 * is true; once index reaches the layer size, no further tween is started. GameInputProcessor
 * calls animateNext on each handled tap and reads isRunning to gate taps.
 */
package com.game.core;

import app.core.Timeline;
import app.core.TimelineConfig;
import app.core.TweenCallback;
import com.badlogic.gdx.utils.Array;
import com.d.a.tween.LinearEasing;
import com.d.a.widget.BadgeWidget;

/**
 * responsible for the incremental badge reward
 */
public class RewardAnimator {
    public static boolean ON = true;
    public static boolean OFF = false;

    private BadgeWidget target = null;
    /**
     * -1 means no badge yet; the first animateNext moves it to 0.
     */
    private int index = -1;
    private boolean running = false;
    private TweenCallback onFinish = null;
    private BaseScreen owner;

    public RewardAnimator(BaseScreen owner){
        this.owner = owner;
    }

    public RewardAnimator setOnFinish(TweenCallback callback) {
        onFinish = callback;
        return this;
    }

    public RewardAnimator setRunning(boolean value) {
        running = value;
        return this;
    }

    public void reset() {
        target = null;
        index = -1;
        running = false;
        onFinish = null;
    }

    public void animateNext() {
        Array items = owner.getTicker().getLayer(5, false);

        // The previous badge is hidden even when running is false.
        if (target != null)
            target.visible = false;

        if (running) {
            index++;

            if (index < items.size) {
                target = ((BadgeWidget) items.get(index));

                // frame counts 30 per second, so a frame of 45 gives a 1.5 second delay.
                Timeline timer = Timeline.getInstance().delay(target.frame / 30f); //delay in secs
                TimelineConfig.setTarget(target, 5);
                Timeline seq = timer.
                        push(TimelineConfig.setEndValue(1.0F));

                // Only badges with a positive level get linear easing over level/30 seconds, for
                // example 2 seconds for level 60.
                if (target.level > 0) {
                    TimelineConfig.setTargetWithTolerance(null, -1, target.level / 30f);
                    seq.push(TimelineConfig.setEasing(LinearEasing.INOUT));
                    
                    seq.setCallback(new TweenCallback() {

                        @Override
                        public void onEvent(int type, Timeline src) {
                            // Marking the badge done means findTappedItem stops requiring taps
                            // inside it.
                            if (target != null)
                                target.done = true;
                            animateNext();
                        }
                        
                    });
                }

                seq.setCallback(onFinish);
                seq.start(owner.getStage().root);
            }
        }
    }

    /**
     * Resets only the position; the next animateNext starts again at badge 0 with running and
     * target unchanged.
     */
    public void rewind() {
        index = -1;
    }

    public boolean isRunning() {
        return running;
    }
}

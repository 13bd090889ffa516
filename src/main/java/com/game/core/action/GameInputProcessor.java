/*
 * Turns mouse and touch input into actions on the labels in one ticker layer, unprojecting screen
 * coordinates through the camera, which must be set before any event arrives. Pointer moves
 * underline the label under the pointer. A release finds the topmost visible label hit, advances
 * the reward animator and runs the ItemAction registered for the label's text, falling back to
 * "-". While the reward animator runs, taps must also fall inside every pending badge in layer 5.
 */
package com.game.core.action;

import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Array;
import com.game.core.BaseScreen;
import com.d.a.widget.BadgeWidget;
import com.d.a.widget.LabelWidget;
import com.d.a.widget.WidgetType;

import java.util.HashMap;
import java.util.Iterator;

public class GameInputProcessor extends InputAdapter {

    protected BaseScreen screen;
    /**
     * Defaults to 0 and selects the ticker layer searched for labels.
     */
    protected int layerIndex;
    protected Camera camera;
    /**
     * Filled by setHandlers; it must have run before a label is hit, or findTappedItem's lookup
     * fails.
     */
    protected HashMap handlers;//item name to corresponding action
    protected int dragIndex = -1;
    protected Vector3 touchPoint = new Vector3();
    /**
     * Track replayed on release while input is disabled; -1 means none.
     */
    protected int hitIndex = -1;
    protected PauseToggleListener listener;
    protected int hoverIndex = -1;
    protected volatile boolean enabled;
    /**
     * World coordinates of the last processed move, used for the movement threshold.
     */
    int lastX;
    int lastY;
    LabelWidget selected;

    public GameInputProcessor(BaseScreen screen) {
        this.screen = screen;
        enabled = true;
        listener = new PauseToggleListener(this);
    }

    public void reset() {
    }

    public void setCamera(Camera cam) {
        camera = cam;
    }

    public void setEnabled(boolean state) {
        enabled = state;
    }

    public void setHandlers(ItemAction... handlers) {
        // A new map replaces the old one on each call; a repeated name keeps the later action.
        this.handlers = new HashMap();
        for (ItemAction r : handlers)
            this.handlers.put(r.getName(), r);
    }

    private void deselect() {
    }

    @Override
    public boolean mouseMoved(int x, int y) {
        camera.unproject(touchPoint.set(x, y, 0.0F));

        // Manhattan distance threshold: a move from (0,0) to (4,3) totals 7 and is processed,
        // while (3,3) totals 6 and is ignored.
        if (Math.abs((int) touchPoint.x - lastX) + Math.abs((int) touchPoint.y - lastY) > 6) {
            lastX = (int) touchPoint.x;
            lastY = (int) touchPoint.y;

            Iterator it = screen.getTicker().getLayer(layerIndex).iterator();
            LabelWidget item = null;

            while (it.hasNext()) {
                item = (LabelWidget) it.next();

                // Edges are inclusive, and the first label in layer order wins, unlike the
                // back-to-front tap search.
                if (lastX >= item.posX && lastX <= item.posX + item.width &&
                        lastY >= item.posY && lastY <= item.posY + item.height) {
                    break;
                } else
                    item = null;
            }

            // The old underline is always cleared, so pointing at empty space leaves nothing
            // underlined.
            if (selected != null) {
                selected.underlined = false;
                selected = null;
            }

            if (item != null) {
                item.underlined = true;
                selected = item;
            }


        }

        return true;
    }

    @Override
    public boolean touchDown(int x, int y, int pointer, int button) {
        return false;
    }

    public PauseToggleListener getListener() {
        return listener;
    }

    protected LabelWidget findTappedItem(int x, int y) {
        LabelWidget item = null;

        // Any visible, not-done badge that misses the tap ends the search with null. If every
        // badge is done or hidden, any is true and valid false, so all taps are refused; an empty
        // layer lets taps through.
        if (screen.getRewardAnimator().isRunning()) {

            boolean valid = false;
            boolean any = false;

            for (WidgetType w : (Iterable<WidgetType>) screen.getTicker().getLayer(5)) {
                BadgeWidget bw = (BadgeWidget) w;

                if (!bw.done && bw.visible) {
                    if (x > bw.originX && x < bw.originX + bw.sizeX && y > bw.originY && y < bw.originY + bw.sizeY)
                        valid = true;
                    else
                        return null;
                } else {
                    any = true;
                }
            }

            if (any && !valid)
                return null;
        }

        Array items = screen.getTicker().getLayer(layerIndex);

        // Scans from the last label to the first, so the label added last wins where labels
        // overlap.
        for (int i = items.size - 1; i >= 0; i--) {
            item = (LabelWidget) items.get(i);

            if (item.visible && x >= item.posX && x <= item.posX + item.width &&
                    y >= item.posY && y <= item.posY + item.height) {

                ItemAction handler = (ItemAction) handlers.get(item.getText());

                if (handler == null) handler = (ItemAction) handlers.get("-");

                // With no matching action the hit label is still returned, so touchUp reports
                // success without running anything.
                if (handler != null) {
                    screen.getRewardAnimator().animateNext();
                    deselect();
                    handler.handleTap(item);
                }
                break;
            } else item = null;
        }

        return item;
    }

    @Override
    public boolean keyUp(int keycode) {
        // Always returns false so the key event still reaches later processors.
        if (keycode == 248){
            screen.getConfig().togglePause();
        }

        return false;
    }

    @Override
    public boolean touchUp(int x, int y, int pointer, int button) {
        boolean success = false;

        // While disabled, a release only replays the hitIndex track and reports false.
        if (!enabled) {
            if (hitIndex != -1) screen.getSoundController().playFrom(hitIndex);
        } else {
            camera.unproject(touchPoint.set(x, y, 0.0F));
            LabelWidget item = findTappedItem((int) touchPoint.x, (int) touchPoint.y);

            if (item != null) {
                success = true;
            }

            //right mouse button
            if (!success && button == 1)
                screen.getConfig().openMenu();
        }

        // True only when input is enabled and a label was hit.
        return success;
    }
}

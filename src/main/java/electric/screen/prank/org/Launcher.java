/*
 * Declares a subclass that inherits all of GameActivity's behavior unchanged.
 */
package electric.screen.prank.org;

import com.app.game.activity.GameActivity;

public class Launcher extends GameActivity {

}

/*
 * Swaps the back button's normal image for its pressed image while touched and restores it on
 * release. The release also hides the item pick-up window, if one exists, and rechecks inventory
 * visibility before the base handling runs.
 */
package com.brivarix.paranormal_escape.basic.listeners;

import com.brivarix.paranormal_escape.basic.Inventory;
import com.brivarix.paranormal_escape.game.GameScreen;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

public class BackListener extends ClickListenerMod {

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        GameScreen.getMoveButtons().getBack().setVisible(false);
        GameScreen.getMoveButtons().getBackPressed().setVisible(true);
        return super.touchDown(event, x, y, pointer, button);
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        GameScreen.getMoveButtons().getBack().setVisible(true);
        GameScreen.getMoveButtons().getBackPressed().setVisible(false);
        // The pick-up window is created elsewhere and may not exist yet.
        if (Inventory.pickUpItemWindow != null) {
            Inventory.pickUpItemWindow.setVisible(false);
            Inventory.checkInventoryVisible();
        }
        super.touchUp(event, x, y, pointer, button);
    }
}

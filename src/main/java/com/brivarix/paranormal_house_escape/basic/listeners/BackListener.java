/*
 * Gives the back move button pressed feedback by swapping its two images, and on release also
 * hides the inventory pick-up window if one exists.
 */
package com.brivarix.paranormal_house_escape.basic.listeners;

import com.brivarix.paranormal_house_escape.basic.Inventory;
import com.brivarix.paranormal_house_escape.game.GameScreen;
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

        // The window is a static field that may be null, so it is checked before it is hidden, and
        // inventory visibility is checked again afterwards.
        if (Inventory.pickUpItemWindow != null) {
            Inventory.pickUpItemWindow.setVisible(false);
            Inventory.checkInventoryVisible();
        }


        super.touchUp(event, x, y, pointer, button);
    }
}

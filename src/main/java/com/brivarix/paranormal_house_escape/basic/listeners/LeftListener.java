/*
 * Shows the pressed left-arrow image while a touch is held and the normal one after release. Both
 * overrides call the base class, so its press tracking still runs and a release over the button
 * still reaches clicked.
 */
package com.brivarix.paranormal_house_escape.basic.listeners;

import com.brivarix.paranormal_house_escape.game.GameScreen;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

public class LeftListener extends ClickListenerMod {
    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        GameScreen.getMoveButtons().getLeftImage().setVisible(false);
        GameScreen.getMoveButtons().getLeftPressed().setVisible(true);

        return super.touchDown(event, x, y, pointer, button);
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        GameScreen.getMoveButtons().getLeftPressed().setVisible(false);
        GameScreen.getMoveButtons().getLeftImage().setVisible(true);
        super.touchUp(event, x, y, pointer, button);
    }
}

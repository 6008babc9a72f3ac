/*
 * Shows the acid close-up, where an item called "token" is dropped in and later taken out with
 * tweezers as "token2". Progress is two flags saved as a space-separated string: "1 0" after the
 * token is placed and "1 1" after it is taken. load() replays those flags onto the images and the
 * click area, while the click handler on acidArea changes the images and saves. token2 appears one
 * second after token1 through a delayed action, so both paths that hide it clear its pending
 * actions first.
 */
package com.brivarix.paranormal_escape.game.rooms.room8.scenes;

import com.brivarix.paranormal_escape.GameMain;
import com.brivarix.paranormal_escape.basic.FinalLayer;
import com.brivarix.paranormal_escape.basic.Inventory;
import com.brivarix.paranormal_escape.basic.Scene;
import com.brivarix.paranormal_escape.basic.listeners.ClickListenerMod;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class AcidScene extends Scene {

    private Image token1, token2;
    /**
     * Set once the token has been placed; the tweezers are accepted only after that.
     */
    private boolean tokenIsCleared;
    private Actor acidArea;

    @Override
    public void load() {
        // If elements has fewer entries than are checked, the IndexOutOfBoundsException is
        // swallowed. Earlier steps stay applied and later ones are skipped; for example, elements
        // holding only "1" shows the tokens and stops.
        try {
        if (elements[0].equals("1")) {
            token1.addAction(visible());
            token2.addAction(Actions.delay(1, visible()));
            tokenIsCleared = true;
        }
        if (elements[1].equals("1")) {
            // Drops the delayed show above, so token2 stays hidden.
            token2.clearActions();
            token1.addAction(unVisible());
            token2.addAction(unVisible());
            // An invisible actor takes no clicks in scene2d, so hiding the area ends all
            // interaction here.
            acidArea.setVisible(false);
        }
        } catch (IndexOutOfBoundsException e) {}
    }

    @Override
    protected void loadResources() {
        GameMain.getGame().getManager().load("data/rooms/room8/5.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room8/5-1.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room8/5-2.png", Texture.class);
        super.loadResources();
    }

    /**
     * Textures are fetched from the same manager that loadResources() queues them in, so they must
     * already be loaded when this runs.
     */
    public AcidScene() {
        backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room8/5.jpg", Texture.class));
        token1 = new Image(GameMain.getGame().getManager().get("data/rooms/room8/5-1.png", Texture.class));
        token1.addAction(unVisible());
        token2 = new Image(GameMain.getGame().getManager().get("data/rooms/room8/5-2.png", Texture.class));
        token2.addAction(unVisible());
        addActor(backGround);
        addActor(token1);
        addActor(token2);
        // FinLayer is added last so its click area lies above the three images.
        addActor(new FinLayer(false));
    }

    private class FinLayer extends FinalLayer {
        public FinLayer(boolean main) {
            super(main);
            acidArea = new Actor();
            acidArea.setBounds(262, 24, 273, 359);
            acidArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if (Inventory.getSelectedItemName().equals("token")) {
                        Inventory.clearInventorySlot("token");
                        token1.addAction(visible());
                        token2.addAction(Actions.delay(1,visible()));
                        tokenIsCleared=true;
                        save("1 0");
                    } else if (tokenIsCleared && Inventory.getSelectedItemName().equals("tweezers")) {
                        Inventory.clearInventorySlot("tweezers");
                        Inventory.addItemToInventory("token2",getGroup());
                        token1.addAction(unVisible());
                        // Clearing actions cancels the one-second delayed show if the tweezers are
                        // used within that second; otherwise token2 would reappear after being
                        // hidden.
                        token2.clearActions();
                        token2.addAction(unVisible());
                        acidArea.setVisible(false);
                        save("1 1");
                    }
                    super.clicked(event, x, y);
                }
            });
            addActor(acidArea);
        }
    }
}

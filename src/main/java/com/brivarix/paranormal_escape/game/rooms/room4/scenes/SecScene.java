/*
 * Shows the sec close-up. Using the magnetwire on one spot swaps it for tap2 in the inventory and
 * removes the tap image. A single saved flag lets load restore the emptied state.
 */
package com.brivarix.paranormal_escape.game.rooms.room4.scenes;

import com.brivarix.paranormal_escape.GameMain;
import com.brivarix.paranormal_escape.basic.FinalLayer;
import com.brivarix.paranormal_escape.basic.Inventory;
import com.brivarix.paranormal_escape.basic.Scene;
import com.brivarix.paranormal_escape.basic.listeners.ClickListenerMod;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class SecScene extends Scene {

    private Actor magnetArea;
    private Image tap;

    @Override
    public void load() {
        try {
            // Restoring hides only the area and the image. No inventory calls are made here, and a
            // missing flag is skipped by the catch below.
            if (elements[0].equals("1")) {
                magnetArea.setVisible(false);
                tap.addAction(unVisible());
                System.out.println("wtf");
            }
        } catch (IndexOutOfBoundsException ignored) {

        }

    }

    protected void loadResources() {
        GameMain.getGame().getManager().load("data/rooms/room4/4.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room4/4-1.png", Texture.class);

        super.loadResources();
    }

    public SecScene() {
        backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room4/4.jpg", Texture.class));

        // The tap image gets no hiding action, so it stays shown until a click or load removes it.
        tap = new Image(GameMain.getGame().getManager().get("data/rooms/room4/4-1.png", Texture.class));


        addActor(backGround);
        addActor(tap);
        addActor(new FinLayer(false));
    }

    private class FinLayer extends FinalLayer {
        public FinLayer(boolean main) {
            super(main);

            magnetArea = new Actor();
            // Spans x 303–519 and y 69–261 in stage units.
            magnetArea.setBounds(303, 69, 216, 192);
            magnetArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // Any other selected item does nothing. After a swap the area is hidden, so
                    // the swap happens once.
                    if (Inventory.getSelectedItemName().equals("magnetwire")) {
                        Inventory.clearInventorySlot("magnetwire");
                        Inventory.addItemToInventory("tap2", getGroup());
                        magnetArea.setVisible(false);
                        tap.addAction(unVisible());

                        save("1");
                    }

                    super.clicked(event, x, y);
                }
            });
            this.addActor(magnetArea);
        }
    }
}

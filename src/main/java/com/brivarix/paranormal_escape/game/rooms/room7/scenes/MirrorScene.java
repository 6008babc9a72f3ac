/*
 * Close-up where the "mirror2" item is fitted into a frame. Fitting it, or restoring the saved
 * "1", shows the mirror here and also calls MainScene.setMirror. This keeps the main view in step,
 * so Room7 must have a built MainScene whenever either path runs.
 */
package com.brivarix.paranormal_escape.game.rooms.room7.scenes;

import com.brivarix.paranormal_escape.GameMain;
import com.brivarix.paranormal_escape.basic.FinalLayer;
import com.brivarix.paranormal_escape.basic.Inventory;
import com.brivarix.paranormal_escape.basic.Scene;
import com.brivarix.paranormal_escape.basic.listeners.ClickListenerMod;
import com.brivarix.paranormal_escape.game.rooms.room7.Room7;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class MirrorScene extends Scene {
    private Image mirror;
    private Actor mirrorArea;

    @Override
    public void load() {
        try {
            // Restoring repeats the click's effects except for the inventory change, since the
            // item was already used when "1" was saved.
            if (elements[0].equals("1")) {
                mirrorArea.setVisible(false);
                mirror.addAction(visible());
                Room7.getMainScene().setMirror();
            }
        } catch (IndexOutOfBoundsException ignored) {
        }
    }

    @Override
    protected void loadResources() {
        GameMain.getGame().getManager().load("data/rooms/room7/2.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room7/2-1.png", Texture.class);
        super.loadResources();
    }

    public MirrorScene() {
        backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room7/2.jpg", Texture.class));
        mirror = new Image(GameMain.getGame().getManager().get("data/rooms/room7/2-1.png", Texture.class));
        mirror.addAction(vis0());
        addActor(backGround);
        addActor(mirror);
        addActor(new FinLayer(false));
    }

    private class FinLayer extends FinalLayer {
        public FinLayer(boolean main) {
            super(main);
            mirrorArea = new Actor();
            // Large hit rectangle, 340 by 286 units, starting at (251, 93) and covering the frame.
            mirrorArea.setBounds(251, 93, 340, 286);
            mirrorArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // Any other selected item falls through to super.clicked with nothing changed,
                    // so the area stays active for later attempts.
                    if (Inventory.getSelectedItemName().equals("mirror2")) {
                        Inventory.clearInventorySlot("mirror2");
                        mirrorArea.setVisible(false);
                        mirror.addAction(visible());
                        Room7.getMainScene().setMirror();
                        // Saved after the scene and MainScene are updated, so the stored "1"
                        // matches what is on screen.
                        save("1");
                    }
                    super.clicked(event, x, y);
                }
            });
            addActor(mirrorArea);
        }
    }
}

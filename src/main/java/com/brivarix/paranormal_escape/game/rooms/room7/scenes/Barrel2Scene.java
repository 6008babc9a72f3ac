/*
 * Shows a close-up where a key can be collected only after water appears. BarrelScene calls
 * setWater to reveal the water, the key and its click area. One click then adds "key3" to the
 * inventory, hides the key and saves "1". load reads that flag back so the key stays hidden on
 * restore.
 */
package com.brivarix.paranormal_escape.game.rooms.room7.scenes;

import com.brivarix.paranormal_escape.GameMain;
import com.brivarix.paranormal_escape.basic.FinalLayer;
import com.brivarix.paranormal_escape.basic.Inventory;
import com.brivarix.paranormal_escape.basic.Scene;
import com.brivarix.paranormal_escape.basic.listeners.ClickListenerMod;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class Barrel2Scene extends Scene {
    /**
     * Assigned inside the FinLayer constructor, so it is null until the outer constructor reaches
     * addActor(new FinLayer(false)).
     */
    private Actor keyArea;
    private Image water;
    private Image key;

    @Override
    public void load() {
        // If elements is shorter than one entry, reading elements[0] throws and is caught here, so
        // the scene keeps the state the constructor gave it.
        try {
            if (elements[0].equals("1")) {
                key.addAction(unVisible());
                keyArea.setVisible(false);
            }
        } catch (IndexOutOfBoundsException ignored) {
        }
    }

    /**
     * keyArea changes at once here, while load hides the key through an action. If this runs after
     * load has hidden the area, the area becomes clickable again.
     */
    public void setWater() {
        water.setVisible(true);
        key.setVisible(true);
        keyArea.setVisible(true);
    }

    @Override
    protected void loadResources() {
        GameMain.getGame().getManager().load("data/rooms/room7/4.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room7/4-1.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room7/4-2.png", Texture.class);
        super.loadResources();
    }

    public Barrel2Scene() {
        backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room7/4.jpg", Texture.class));
        water = new Image(GameMain.getGame().getManager().get("data/rooms/room7/4-1.png", Texture.class));
        water.setVisible(false);
        key = new Image(GameMain.getGame().getManager().get("data/rooms/room7/4-2.png", Texture.class));
        key.setVisible(false);
        addActor(backGround);
        addActor(water);
        addActor(key);
        addActor(new FinLayer(false));
    }

    private class FinLayer extends FinalLayer {

        public FinLayer(boolean main) {
            super(main);
            keyArea = new Actor();
            keyArea.setVisible(false);
            // The hit rectangle starts at (131, 120) and is 593 by 264 units. It takes no clicks
            // until setWater makes it visible.
            keyArea.setBounds(131, 120, 593, 264);
            keyArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    Inventory.addItemToInventory("key3", getGroup());
                    key.addAction(unVisible());
                    keyArea.setVisible(false);
                    // "1" is the only value this scene saves, and it is the value load checks for.
                    save("1");
                    super.clicked(event, x, y);
                }
            });
            addActor(keyArea);
        }
    }
}

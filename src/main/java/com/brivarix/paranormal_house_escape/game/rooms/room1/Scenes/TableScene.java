/*
 * Builds a room 1 close-up of a table where the player can pick up an aquarium and a mirror.
 * Textures are queued in loadResources and read back in the constructor. The constructor stacks
 * the background, aquarium and mirror images, then adds a transparent click layer last. Each
 * pickup adds an icon to the inventory, hides the item here and in the room's main scene, and
 * disables its own click area.
 */
package com.brivarix.paranormal_house_escape.game.rooms.room1.Scenes;

import com.brivarix.paranormal_house_escape.GameMain;
import com.brivarix.paranormal_house_escape.basic.FinalLayer;
import com.brivarix.paranormal_house_escape.basic.Inventory;
import com.brivarix.paranormal_house_escape.basic.Scene;
import com.brivarix.paranormal_house_escape.basic.listeners.ClickListenerMod;
import com.brivarix.paranormal_house_escape.game.rooms.room1.Room1;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class TableScene extends Scene {
    private Image aquarium;
    private Image mirror;

    @Override
    protected void loadResources() {
        // Queues the scene image, the two item overlays and the two inventory icons used by the
        // click handlers; the constructor's get calls need all of them loaded.
        GameMain.getGame().getManager().load("data/rooms/room1/2.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room1/2-1.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room1/2-2.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room1/obj4.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room1/obj2.png", Texture.class);
        super.loadResources();
    }

    public TableScene() {
        super();
        backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room1/2.jpg", Texture.class));
        aquarium = new Image(GameMain.getGame().getManager().get("data/rooms/room1/2-1.png", Texture.class));
        mirror = new Image(GameMain.getGame().getManager().get("data/rooms/room1/2-2.png", Texture.class));
        addActor(backGround);
        addActor(aquarium);
        addActor(mirror);
        // Added after the images so its hit areas sit on top and receive the touches.
        addActor(new FinLayer(false));
    }

    private class FinLayer extends FinalLayer{
        private Actor aquariumArea;
        private Actor mirrorArea;

        public FinLayer(boolean main){
            super(main);

            aquariumArea = new Actor();
            // Covers x 396 to 702 and y 105 to 379 of the layer.
            aquariumArea.setBounds(396, 105, 306, 274);
            aquariumArea.addListener(new ClickListenerMod(){
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    Inventory.addItemToInventory("data/rooms/room1/obj4.png", "aquarium", TableScene.this.getGroup());
                    Room1.getMainScene().hideAquarium();
                    aquarium.addAction(unVisible());
                    // An invisible actor is skipped by scene2d hit testing, so the aquarium can be
                    // taken only once.
                    aquariumArea.setVisible(false);
                    super.clicked(event, x, y);
                }
            });

            mirrorArea = new Actor();
            mirrorArea.setBounds(205, 90, 141, 126);
            mirrorArea.addListener(new ClickListenerMod(){
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    Inventory.addItemToInventory("data/rooms/room1/obj2.png", "mirror", TableScene.this.getGroup());
                    mirror.addAction(unVisible());
                    // Same guard as the aquarium: hiding the area blocks a second pickup of the
                    // mirror.
                    mirrorArea.setVisible(false);

                    Room1.getMainScene().hideMirror();
                    super.clicked(event, x, y);
                }
            });

            addActor(aquariumArea);
            addActor(mirrorArea);
        }
    }
}

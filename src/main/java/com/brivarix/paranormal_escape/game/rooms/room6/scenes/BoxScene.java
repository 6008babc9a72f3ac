/*
 * Shows the box close-up of room 6: a locked box that opens when "key2" is the selected item,
 * revealing a flashlight that can be taken once into the inventory as "lighter". Two tap areas on
 * a top layer drive this, and only one of them is visible at a time, since scene2d skips hidden
 * actors when it looks for a touch target. Progress is written through save as two space-separated
 * flags, box opened and then item taken, and load replays them from elements.
 */
package com.brivarix.paranormal_escape.game.rooms.room6.scenes;

import com.brivarix.paranormal_escape.GameMain;
import com.brivarix.paranormal_escape.basic.FinalLayer;
import com.brivarix.paranormal_escape.basic.Inventory;
import com.brivarix.paranormal_escape.basic.Scene;
import com.brivarix.paranormal_escape.basic.listeners.ClickListenerMod;
import com.brivarix.paranormal_escape.game.rooms.room6.Room6;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class BoxScene extends Scene {

    private Image openedBox;
    private Actor boxArea;

    private Image flashLight;
    private Actor flashlightArea;

    @Override
    public void load() {
        try {
            if (elements[0].equals("1")) {
                openedBox.addAction(visible());
                flashLight.addAction(visible());
                flashlightArea.setVisible(true);
                boxArea.setVisible(false);
                // Keeps the box picture in the main view in step with this close-up.
                Room6.getMainScene().setOpenedBox();
            }

            if (elements[1].equals("1")) {
                flashLight.addAction(unVisible());
                flashlightArea.setVisible(false);
            }
        } catch (IndexOutOfBoundsException ignored) {

        }
    }

    @Override
    protected void loadResources() {
        GameMain.getGame().getManager().load("data/rooms/room6/2.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room6/2-1.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room6/2-2.png", Texture.class);
        super.loadResources();
    }

    public BoxScene() {
        // The textures must already be loaded into the manager by loadResources, since the
        // manager's get fails for an asset that is not loaded.
        backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room6/2.jpg", Texture.class));
        openedBox = new Image(GameMain.getGame().getManager().get("data/rooms/room6/2-1.png", Texture.class));
        openedBox.addAction(vis0());
        flashLight = new Image(GameMain.getGame().getManager().get("data/rooms/room6/2-2.png", Texture.class));
        flashLight.addAction(vis0());

        this.addActor(backGround);
        this.addActor(openedBox);
        this.addActor(flashLight);


        // The tap layer is added last, so its areas sit above the images and receive touches
        // first.
        this.addActor(new FinLayer(false));
    }

    private class FinLayer extends FinalLayer {

        public FinLayer(boolean main) {
            super(main);
            flashlightArea = new Actor();
            flashlightArea.setVisible(false);
            // The rectangle spans x 276 to 544 and y 165 to 351. It overlaps the box area (x 296
            // to 455, y 42 to 194) in the band y 165 to 194, but the two areas are never visible
            // together.
            flashlightArea.setBounds(276, 165, 268, 186);
            flashlightArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    Inventory.addItemToInventory("lighter", getGroup());
                    flashLight.addAction(unVisible());
                    flashlightArea.setVisible(false);
                    // Writes both flags, because the flashlight can only be reached after the box
                    // was opened.
                    save("1 1");
                    super.clicked(event, x, y);
                }
            });

            boxArea = new Actor();
            boxArea.setBounds(296, 42, 159, 152);
            boxArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // Any other selected item only plays the locked sound and leaves the box shut.
                    if (Inventory.getSelectedItemName().equals("key2")) {

                        // The key is removed from the inventory, so the box takes it only once.
                        Inventory.clearInventorySlot("key2");

                        openedBox.addAction(visible());
                        flashLight.addAction(visible());
                        flashlightArea.setVisible(true);
                        boxArea.setVisible(false);
                        Room6.getMainScene().setOpenedBox();
                        // Records the box as open and the flashlight as not yet taken.
                        save("1 0");

                    } else {
                        GameMain.getGame().getSoundManager().playClosedDoor();
                    }
                    super.clicked(event, x, y);
                }
            });


            this.addActor(flashlightArea);
            this.addActor(boxArea);
        }
    }
}

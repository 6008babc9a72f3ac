/*
 * Shows the box close-up: using the scrap1 item on the box opens it, revealing a rubin and a wire
 * that can each be picked up. State is kept as a three-flag save string, "opened rubinTaken
 * wireTaken". The click handlers write it through save, and load replays it as the same visibility
 * changes. Opening also calls setOpenedBox on Well2Scene through Room5. Invisible click areas in
 * the FinLayer above the images receive the taps.
 */
package com.brivarix.paranormal_escape.game.rooms.room5.seenes;

import com.brivarix.paranormal_escape.GameMain;
import com.brivarix.paranormal_escape.basic.FinalLayer;
import com.brivarix.paranormal_escape.basic.Inventory;
import com.brivarix.paranormal_escape.basic.Scene;
import com.brivarix.paranormal_escape.basic.listeners.ClickListenerMod;
import com.brivarix.paranormal_escape.game.rooms.room5.Room5;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class BoxScene extends Scene {

    /**
     * Public static so other scenes can reach it; each new FinLayer reassigns it.
     */
    public static Actor boxArea;
    private Image rubin, wire, bg2;
    private Actor rubinArea, wireArea;
    private Sound sound;

    @Override
    protected void loadResources() {
        GameMain.getGame().getManager().load("data/rooms/room5/5.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room5/5-1.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room5/5-2.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room5/5-3.png", Texture.class);
        super.loadResources();
    }

    @Override
    public void load() {
        // A save string shorter than three flags, such as "1", stops at the first missing index
        // and leaves the remaining items as built.
        try {
            // Flag 0 repeats the opening step; flags 1 and 2 are checked after it so they can hide
            // items that step just made visible.
            if (elements[0].equals("1")) {
                bg2.addAction(visible());
                rubin.addAction(visible());
                boxArea.setVisible(false);
                rubinArea.setVisible(true);
                wireArea.setVisible(true);
                wire.addAction(visible());
                Room5.getWell2Scene().setOpenedBox();
            }
            if (elements[1].equals("1")) {
                rubin.addAction(unVisible());
                rubinArea.setVisible(false);
            }
            if (elements[2].equals("1")) {
                wire.addAction(unVisible());
                wireArea.setVisible(false);
            }
        } catch (IndexOutOfBoundsException e) {
        }
    }

    public BoxScene() {
        backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room5/5.jpg", Texture.class));
        bg2 = new Image(GameMain.getGame().getManager().get("data/rooms/room5/5-1.jpg", Texture.class));
        rubin = new Image(GameMain.getGame().getManager().get("data/rooms/room5/5-2.png", Texture.class));
        wire = new Image(GameMain.getGame().getManager().get("data/rooms/room5/5-3.png", Texture.class));
        // Layered in add order: base background, opened background, rubin, wire, then the FinLayer
        // whose areas catch the clicks.
        bg2.addAction(vis0());
        rubin.addAction(vis0());
        wire.addAction(vis0());
        addActor(backGround);
        addActor(bg2);
        addActor(rubin);
        addActor(wire);
        addActor(new FinLayer(false));
        sound = GameMain.getGame().getManager().get("data/sounds/smash.mp3", Sound.class);
    }

    private class FinLayer extends FinalLayer {



        public FinLayer(boolean main) {
            super(main);
            boxArea = new Actor();
            boxArea.setBounds(166, 26, 513, 354);
            boxArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // Only a selected scrap1 opens the box; any other tap just falls through to
                    // super.clicked.
                    if (Inventory.getSelectedItemName().equals("scrap1")) {
                        if (!GameMain.getGame().getSoundManager().volumeOff) {
                            sound.play();
                        }
                        // The scrap1 slot is cleared only when SkeletonScene's skeletonArea is
                        // hidden; while that area is visible the item stays in the inventory.
                        if (!SkeletonScene.skeletonArea.isVisible()) {
                            Inventory.clearInventorySlot("scrap1");
                        }
                        bg2.addAction(visible());
                        rubin.addAction(visible());
                        boxArea.setVisible(false);
                        rubinArea.setVisible(true);
                        wireArea.setVisible(true);
                        wire.addAction(visible());
                        Room5.getWell2Scene().setOpenedBox();
                        // Written as "1 0 0": opened, nothing taken yet.
                        save("1 0 0");
                    }
                    super.clicked(event, x, y);
                }
            });
            rubinArea = new Actor();
            // Starts hidden so the rubin cannot be taken before the box is opened.
            rubinArea.setVisible(false);
            rubinArea.setBounds(316, 208, 125, 107);
            rubinArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    Inventory.addItemToInventory("rubin", getGroup());
                    rubin.addAction(unVisible());
                    rubinArea.setVisible(false);
                    // A visible wireArea means the wire is still in the box, so only the rubin
                    // flag is set; e.g. taking the wire first gives "1 0 1", then this tap gives
                    // "1 1 1".
                    save(wireArea.isVisible() ? "1 1 0" : "1 1 1");
                    super.clicked(event, x, y);
                }
            });
            wireArea = new Actor();
            wireArea.setVisible(false);
            wireArea.setBounds(495, 143, 193, 256);
            wireArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    Inventory.addItemToInventory("wire", getGroup());
                    wire.addAction(unVisible());
                    wireArea.setVisible(false);
                    // Mirror of the rubin handler: "1 0 1" while the rubin remains, otherwise both
                    // flags are set.
                    save(rubinArea.isVisible() ? "1 0 1" : "1 1 1");
                    super.clicked(event, x, y);
                }
            });
            addActor(boxArea);
            addActor(rubinArea);
            addActor(wireArea);
        }
    }
}

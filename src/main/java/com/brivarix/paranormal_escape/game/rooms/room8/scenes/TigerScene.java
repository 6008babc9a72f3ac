/*
 * Runs a room-eight puzzle in which the player fills a tiger's two eyes with a diamond and a
 * rubin, which opens the mouth and then yields a token. Clicks on two invisible hotspots change
 * the overlay images, bump a shared gem counter and write a four-flag progress string through
 * save. load reads the same flags back from elements to rebuild the view. Once both gems are in,
 * the eyes hotspot is hidden and the mouth hotspot takes its place.
 */
package com.brivarix.paranormal_escape.game.rooms.room8.scenes;

import com.brivarix.paranormal_escape.GameMain;
import com.brivarix.paranormal_escape.basic.FinalLayer;
import com.brivarix.paranormal_escape.basic.Inventory;
import com.brivarix.paranormal_escape.basic.Scene;
import com.brivarix.paranormal_escape.basic.listeners.ClickListenerMod;
import com.brivarix.paranormal_escape.game.rooms.room8.Room8;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class TigerScene extends Scene {

    /**
     * Overlays stacked over the background; the two mouth images open together, and only mouth2 is
     * hidden again once the token is taken.
     */
    private Image mouth1, mouth2, red, blue;
    /**
     * Number of gems placed; both load and the eyes click add to it, and reaching 2 in the click
     * handler opens the mouth.
     */
    private int counter;
    /**
     * Clickable regions with no image, created in FinLayer; mouthArea starts hidden and is shown
     * only while the mouth is open and the token not yet taken.
     */
    private Actor mouthArea, eyesArea;

    /**
     * Restores progress from the saved flags in order: blue eye, red eye, mouth opened, token
     * taken, and a flag counts only when it is exactly "1". If elements is shorter than four, the
     * first missing index throws and the catch ends the restore there; with two entries "1 1",
     * both eyes reappear and counter becomes 2, but the mouth stays closed because elements[2] is
     * never reached.
     */
    @Override
    public void load() {
        try {
            if (elements[0].equals("1")) {
                blue.setVisible(true);
                blue.addAction(visible());
                counter++;
            }

            if (elements[1].equals("1")) {
                red.addAction(visible());
                red.setVisible(true);
                counter++;
            }

            // Opening the mouth also hides the eyes hotspot so no gem can be placed again, and
            // notifies the main room scene through setLion.
            if (elements[2].equals("1")) {
                mouth1.addAction(visible());
                mouth2.addAction(visible());
                mouthArea.setVisible(true);
                eyesArea.setVisible(false);
                Room8.getMainScene().setLion();
            }

            // Token already taken: close off mouth2 and its hotspot so the token cannot be
            // collected a second time.
            if (elements[3].equals("1")) {
                mouth2.addAction(unVisible());
                mouthArea.setVisible(false);
            }

        } catch (IndexOutOfBoundsException ignored) {

        }
    }

    /**
     * Queues the five textures this scene uses; the constructor fetches the same paths with get,
     * so they must be loaded before it runs.
     */
    protected void loadResources() {
        GameMain.getGame().getManager().load("data/rooms/room8/4.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room8/4-1.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room8/4-2.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room8/4-3.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room8/4-4.png", Texture.class);
        super.loadResources();
    }

    /**
     * Builds the layers back to front: background, the two eye overlays, the two mouth overlays,
     * then the hotspot layer, so the hotspots sit on top and receive clicks first.
     */
    public TigerScene() {
        backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room8/4.jpg", Texture.class));
        blue = new Image(GameMain.getGame().getManager().get("data/rooms/room8/4-1.png", Texture.class));
        blue.addAction(unVisible());
        red = new Image(GameMain.getGame().getManager().get("data/rooms/room8/4-2.png", Texture.class));
        red.addAction(unVisible());
        mouth1 = new Image(GameMain.getGame().getManager().get("data/rooms/room8/4-3.png", Texture.class));
        mouth1.addAction(unVisible());
        mouth2 = new Image(GameMain.getGame().getManager().get("data/rooms/room8/4-4.png", Texture.class));
        mouth2.addAction(unVisible());

        // The gem overlays are also hidden outright because the eyes click decides what to save by
        // reading red.isVisible and blue.isVisible.
        blue.setVisible(false);
        red.setVisible(false);

        addActor(backGround);
        addActor(blue);
        addActor(red);
        addActor(mouth1);
        addActor(mouth2);

        addActor(new FinLayer(false));
    }

    /**
     * Hotspot layer; it assigns the outer eyesArea and mouthArea fields, so those stay null until
     * the constructor adds this layer.
     */
    private class FinLayer extends FinalLayer {
        public FinLayer(boolean main) {
            super(main);

            eyesArea = new Actor();
            // Eye region 267 by 129 at (287, 208), directly above the mouth region, which spans y
            // 22 to 185.
            eyesArea.setBounds(287, 208, 267, 129);
            eyesArea.addListener(new ClickListenerMod() {

                @Override
                public void clicked(InputEvent event, float x, float y) {

                    // Only the selected inventory item matters; any other item falls through to
                    // the counter check without change.
                    if (Inventory.getSelectedItemName().equals("diamond")) {
                        Inventory.clearInventorySlot("diamond");
                        blue.setVisible(true);
                        blue.addAction(visible());
                        counter++;
                        // The saved string keeps the other eye's state: placing the diamond while
                        // red is already visible saves "1 1 0 0", otherwise "1 0 0 0".
                        save(!red.isVisible() ? "1 0 0 0" : "1 1 0 0");
                    } else if (Inventory.getSelectedItemName().equals("rubin")) {
                        Inventory.clearInventorySlot("rubin");
                        red.addAction(visible());
                        red.setVisible(true);
                        counter++;
                        save(!blue.isVisible() ? "0 1 0 0" : "1 1 0 0");
                    }
                    // Checked after either gem. With the rubin first, counter becomes 1 and "0 1 0
                    // 0" is saved; the diamond then makes it 2 and saves "1 1 0 0", which this
                    // block at once overwrites with "1 1 1 0".
                    if (counter == 2) {
                        mouth1.addAction(visible());
                        mouth2.addAction(visible());
                        mouthArea.setVisible(true);
                        eyesArea.setVisible(false);
                        Room8.getMainScene().setLion();
                        save("1 1 1 0");
                    }
                    super.clicked(event, x, y);
                }
            });

            mouthArea = new Actor();
            mouthArea.setVisible(false);
            mouthArea.setBounds(287, 22, 267, 163);
            mouthArea.addListener(new ClickListenerMod() {

                @Override
                public void clicked(InputEvent event, float x, float y) {

                    // Gives the token and sets all four flags; the hotspot hides itself so the
                    // token is handed out once.
                    Inventory.addItemToInventory("token", getGroup());
                    mouth2.addAction(unVisible());
                    mouthArea.setVisible(false);
                    save("1 1 1 1");
                    super.clicked(event, x, y);
                }
            });

            addActor(eyesArea);
            addActor(mouthArea);
        }
    }
}

/*
 * Drives a room-eight wall puzzle in three steps: using the mirror on a wall spot reveals a safe,
 * entering the right symbols on a code panel opens it, and clicking the open safe takes a key.
 * Each step changes overlays and hotspots, calls the main room scene and saves a three-flag
 * string. load replays the same flags from elements to rebuild the view. The safeIsOpened field
 * lets the single panel hotspot either show the code panel or hand out the key.
 */
package com.brivarix.paranormal_escape.game.rooms.room8.scenes;

import com.brivarix.paranormal_escape.GameMain;
import com.brivarix.paranormal_escape.basic.FinalLayer;
import com.brivarix.paranormal_escape.basic.Inventory;
import com.brivarix.paranormal_escape.basic.Panel;
import com.brivarix.paranormal_escape.basic.Scene;
import com.brivarix.paranormal_escape.basic.listeners.ClickListenerMod;
import com.brivarix.paranormal_escape.game.rooms.room8.Room8;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class WallScene extends Scene {

    /**
     * Overlays over the background: closed safe, open safe, and the key inside it.
     */
    private Image safe, safe2, key;
    private Panel panel;
    private Actor mirrorArea, panelArea;
    /**
     * Set once the code is solved or restored; until then, panelArea opens the code panel instead
     * of giving the key.
     */
    private boolean safeIsOpened;

    /**
     * Flags in order: mirror used, safe opened, key taken, and only an exact "1" counts. A short
     * elements array throws at the first missing index and the catch stops the restore there, so a
     * single "1" shows the closed safe and leaves the code unsolved.
     */
    @Override
    public void load() {
        try {
            if (elements[0].equals("1")) {
                panelArea.setVisible(true);
                safe.addAction(visible());
                mirrorArea.setVisible(false);
                Room8.getMainScene().setSafe();
            }
            if (elements[1].equals("1")) {
                panel.setVisible(false);
                safe2.addAction(visible());
                key.addAction(visible());
                safeIsOpened = true;
                Room8.getMainScene().setSafe2();
            }
            // Key taken: hide its overlay and the panel hotspot so key1 cannot be collected again;
            // safeIsOpened stays true from the previous flag.
            if (elements[2].equals("1")) {
                panelArea.setVisible(false);
                key.addAction(unVisible());
            }
        } catch (IndexOutOfBoundsException ignored) {

        }
    }

    /**
     * Queues the four textures the constructor fetches by the same paths, so they must be loaded
     * before it runs.
     */
    protected void loadResources() {
        GameMain.getGame().getManager().load("data/rooms/room8/2.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room8/2-1.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room8/2-2.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room8/2-3.png", Texture.class);
        super.loadResources();
    }

    public WallScene() {
        backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room8/2.jpg", Texture.class));
        safe = new Image(GameMain.getGame().getManager().get("data/rooms/room8/2-1.jpg", Texture.class));
        safe.addAction(vis0());
        safe2 = new Image(GameMain.getGame().getManager().get("data/rooms/room8/2-2.jpg", Texture.class));
        safe2.addAction(vis0());
        key = new Image(GameMain.getGame().getManager().get("data/rooms/room8/2-3.png", Texture.class));
        key.addAction(vis0());
        // Code panel whose check passes only for symbol 2 on the first line, 2 on the second, 0 on
        // the third and 3 on the fourth; on a match it hides itself, opens the safe, removes
        // token2 and saves "1 1 0".
        panel = new Panel() {
            @Override
            protected void checkRightCombination() {
                if (panel.firstLineSymbol2.isVisible() && panel.secondLineSymbol2.isVisible() && panel.thirdLineSymbol0.isVisible() && panel.fourthLineSymbol3.isVisible()) {
                    panel.setVisible(false);
                    safe2.addAction(visible());
                    key.addAction(visible());
                    safeIsOpened = true;
                    Room8.getMainScene().setSafe2();
                    Inventory.clearInventorySlot("token2");
                    save("1 1 0");
                }
                // The base check runs after the match test, whether or not it passed.
                super.checkRightCombination();
            }
        };

        addActor(backGround);
        addActor(safe);
        addActor(safe2);
        addActor(key);
        addActor(key);
        // The hotspot layer goes in before the panel, so the panel, added last, is drawn above the
        // hotspots and takes clicks over them while shown.
        addActor(new FinLayer(false));
        addActor(panel);
    }

    private class FinLayer extends FinalLayer {
        public FinLayer(boolean main) {
            super(main);

            mirrorArea = new Actor();
            // Mirror region 180 by 162 at (571, 79); it is hidden once the mirror is used, so it
            // works only once.
            mirrorArea.setBounds(571, 79, 180, 162);
            mirrorArea.addListener(new ClickListenerMod() {

                @Override
                public void clicked(InputEvent event, float x, float y) {

                    // Any other selected item is ignored.
                    if (Inventory.getSelectedItemName().equals("mirror")) {
                        Inventory.clearInventorySlot("mirror");
                        panelArea.setVisible(true);
                        safe.addAction(visible());
                        mirrorArea.setVisible(false);
                        Room8.getMainScene().setSafe();
                        save("1 0 0");
                    }
                    super.clicked(event, x, y);
                }
            });

            panelArea = new Actor();
            panelArea.setVisible(false);
            // Panel region 257 by 229 at (249, 139), hidden until the mirror is used.
            panelArea.setBounds(249, 139, 257, 229);
            panelArea.addListener(new ClickListenerMod() {

                @Override
                public void clicked(InputEvent event, float x, float y) {

                    // Same hotspot, two roles: before the code is solved it shows the panel;
                    // afterward it gives key1, hides itself and saves all three flags.
                    if (!safeIsOpened) {
                        panel.setVisible(true);
                    } else {
                        Inventory.addItemToInventory("key1", getGroup());
                        panelArea.setVisible(false);
                        key.addAction(unVisible());
                        save("1 1 1");
                    }
                    super.clicked(event, x, y);
                }
            });

            addActor(mirrorArea);
            addActor(panelArea);
        }
    }
}

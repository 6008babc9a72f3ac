/*
 * Shows the box close-up: scissors to pick up, a locked panel whose symbol combination opens the
 * box, and a tap that appears inside once it is open. Progress is saved as three space-separated
 * flags: scissors taken, box opened and tap taken. Load replays these flags onto the images and
 * hotspots. The hotspots sit in an inner layer added above the images. Each click rebuilds the
 * whole three-flag string from which hotspots are still visible. Opening the box also shows the
 * opened-box image in the main scene.
 */
package com.brivarix.paranormal_escape.game.rooms.room3.scenes;

import com.brivarix.paranormal_escape.GameMain;
import com.brivarix.paranormal_escape.basic.FinalLayer;
import com.brivarix.paranormal_escape.basic.Inventory;
import com.brivarix.paranormal_escape.basic.Panel;
import com.brivarix.paranormal_escape.basic.Scene;
import com.brivarix.paranormal_escape.basic.listeners.ClickListenerMod;
import com.brivarix.paranormal_escape.game.rooms.room3.Room3;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class BoxScene extends Scene {

    /**
     * panelArea and tapArea share the same bounds, and only one of them is visible at a time, so
     * that region opens the panel before the box is solved and gives the tap after.
     */
    private Actor panelArea, scissorsArea, tapArea;
    private Image bg2, tap, scissors;
    private Panel panel;

    @Override
    protected void loadResources() {
        GameMain.getGame().getManager().load("data/rooms/room3/2.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room3/2-1.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room3/2-2.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room3/2-3.png", Texture.class);
        super.loadResources();
    }

    public void load() {
        // A record with fewer than three fields stops at the first missing index, and the flags
        // read before it stay applied.
        try {
            // elements holds the saved flags in order: scissors taken, box opened, tap taken. For
            // example, "1 1 0" hides the scissors and shows the opened box with the tap still in
            // it.
            if (elements[0].equals("1")) {
                scissors.addAction(unVisible());
                scissorsArea.setVisible(false);
            }
            if (elements[1].equals("1")) {
                panel.setVisible(false);
                panelArea.setVisible(false);
                bg2.addAction(visible());
                tap.addAction(visible());
                tapArea.setVisible(true);
                Room3.getMainScene().setOpenedBox();
            }
            // The tap flag is read after the box flag, so hiding a taken tap is applied after the
            // box-open branch has shown it.
            if (elements[2].equals("1")) {
                tap.addAction(unVisible());
                tapArea.setVisible(false);
            }
        } catch (IndexOutOfBoundsException e) {
        }
    }

    public BoxScene() {
        backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room3/2.jpg", Texture.class));
        bg2 = new Image(GameMain.getGame().getManager().get("data/rooms/room3/2-1.jpg", Texture.class));
        // The opened-box background and the tap start at vis0 and are shown only once the box
        // opens.
        bg2.addAction(vis0());
        tap = new Image(GameMain.getGame().getManager().get("data/rooms/room3/2-2.png", Texture.class));
        scissors = new Image(GameMain.getGame().getManager().get("data/rooms/room3/2-3.png", Texture.class));
        tap.addAction(vis0());
        panel = new Panel() {
            @Override
            protected void checkRightCombination() {
                // The box opens only when symbol 9, 1, 5 and 4 are showing on lines one to four
                // respectively.
                if (panel.firstLineSymbol9.isVisible()
                        && panel.secondLineSymbol1.isVisible()
                        && panel.thirdLineSymbol5.isVisible()
                        && panel.fourthLineSymbol4.isVisible()) {
                    panel.setVisible(false);
                    panelArea.setVisible(false);
                    bg2.addAction(visible());
                    tap.addAction(visible());
                    tapArea.setVisible(true);
                    Inventory.clearInventorySlot("sticker");
                    Room3.getMainScene().setOpenedBox();
                    // The tap cannot have been taken yet, so the third flag is 0. The first flag
                    // is 1 only when the scissors hotspot is already hidden; for example, scissors
                    // taken earlier gives "1 1 0".
                    save(scissorsArea.isVisible() ? "0 1 0" : "1 1 0");
                }
                // The base check runs after the solve test whether or not the combination matched.
                super.checkRightCombination();
            }
        };
        addActor(backGround);
        addActor(bg2);
        addActor(tap);
        addActor(scissors);
        addActor(new FinLayer(false));
        addActor(panel);
    }

    private class FinLayer extends FinalLayer {
        public FinLayer(boolean isMain) {
            super(isMain);
            // The layer assigns the outer scene's hotspot fields, which the panel's solve check
            // and load read after construction.
            panelArea = new Actor();
            panelArea.setBounds(215, 87, 371, 239);
            panelArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent e, float x, float y) {
                    panel.setVisible(true);
                    super.clicked(e, x, y);
                }
            });
            scissorsArea = new Actor();
            scissorsArea.setBounds(7, 4, 211, 233);
            scissorsArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent e, float x, float y) {
                    scissors.addAction(unVisible());
                    scissorsArea.setVisible(false);
                    Inventory.addItemToInventory("scissors", getGroup());
                    // The other two flags are rebuilt from visibility. A panel hotspot still
                    // showing means the box is unsolved ("1 0 0"). Otherwise a visible tap hotspot
                    // means the tap is untaken ("1 1 0"), and a hidden one means both items are
                    // taken ("1 1 1").
                    save(panelArea.isVisible() ? "1 0 0" : (tapArea.isVisible() ? "1 1 0" : "1 1 1"));
                    super.clicked(e, x, y);
                }
            });
            tapArea = new Actor();
            // tapArea is added above panelArea with the same bounds, and hiding it lets clicks
            // fall through to the panel hotspot until the box opens.
            tapArea.setVisible(false);
            tapArea.setBounds(215, 87, 371, 239);
            tapArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent e, float x, float y) {
                    Inventory.addItemToInventory("tap", getGroup());
                    tap.addAction(unVisible());
                    tapArea.setVisible(false);
                    // This hotspot only becomes visible after the box opens, so the middle flag is
                    // always 1 here.
                    save(scissorsArea.isVisible() ? "0 1 1" : "1 1 1");
                    super.clicked(e, x, y);
                }
            });
            addActor(panelArea);
            addActor(tapArea);
            addActor(scissorsArea);
        }
    }
}

/*
 * Shows the box close-up. Here a box breaks when the player uses scrap1 on it, and it then yields
 * a chain. The click handler moves through three states: intact, crushed with the chain, and chain
 * taken. Each change is mirrored on MainScene's crushed-box and chain images. load replays the
 * same steps from saved flags, so the main view and this view agree after a restart.
 */
package com.brivarix.paranormal_escape.game.rooms.room4.scenes;

import com.brivarix.paranormal_escape.GameMain;
import com.brivarix.paranormal_escape.basic.FinalLayer;
import com.brivarix.paranormal_escape.basic.Inventory;
import com.brivarix.paranormal_escape.basic.Scene;
import com.brivarix.paranormal_escape.basic.listeners.ClickListenerMod;
import com.brivarix.paranormal_escape.game.rooms.room4.Room4;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class BoxScene extends Scene {

    private Image crushedBox;
    private Image chain;

    private Actor boxArea;

    private Sound sound;

    /**
     * Set when the box is crushed, either by a click or by load. It selects which branch a click
     * on boxArea takes.
     */
    private boolean boxIsCrushed;

    protected void loadResources() {
        GameMain.getGame().getManager().load("data/rooms/room4/3.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room4/3-1.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room4/3-2.png", Texture.class);

        super.loadResources();
    }

    @Override
    public void load() {
        // Flags are checked in order. If the saved data has fewer entries, the array index
        // exception ends restoring and keeps whatever was already applied.
        try {
            if (elements[0].equals("1")) {

            }
            if (elements[1].equals("1")) {
                crushedBox.addAction(visible());
                chain.addAction(visible());
                boxIsCrushed = true;
                // toggleChain toggles, so each state change calls it exactly once: the first call
                // shows the chain after crushing, the second hides it after taking.
                Room4.getMainScene().setCrushedBox();
                Room4.getMainScene().toggleChain();

            }
            // Taking the chain relies on the crushed step having run first, as in the saved string
            // "1 1 1". This toggleChain call then hides the chain that the earlier call showed.
            if (elements[2].equals("1")) {
                chain.addAction(unVisible());
                boxArea.setVisible(false);
                Room4.getMainScene().toggleChain();
            }
        } catch (IndexOutOfBoundsException ignored) {

        }

    }

    public BoxScene() {
        backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room4/3.jpg", Texture.class));

        crushedBox = new Image(GameMain.getGame().getManager().get("data/rooms/room4/3-1.png", Texture.class));
        crushedBox.addAction(vis0());

        chain = new Image(GameMain.getGame().getManager().get("data/rooms/room4/3-2.png", Texture.class));
        chain.addAction(vis0());

        addActor(backGround);
        addActor(crushedBox);
        addActor(chain);
        addActor(new FinLayer(false));
        sound = GameMain.getGame().getManager().get("data/sounds/smash.mp3", Sound.class);
    }

    private class FinLayer extends FinalLayer {
        public FinLayer(boolean main) {
            super(main);

            boxArea = new Actor();
            // Covers x 353–685 and y 116–371 in stage units, measured from the bottom-left corner.
            boxArea.setBounds(353, 116, 332, 255);
            boxArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // Crushing needs scrap1 selected and an intact box. Once the box is crushed,
                    // any click takes the chain, whatever item is selected.
                    if (Inventory.getSelectedItemName().equals("scrap1") && !boxIsCrushed) {
                        if (!GameMain.getGame().getSoundManager().volumeOff) sound.play();
                        crushedBox.addAction(visible());
                        chain.addAction(visible());
                        boxIsCrushed = true;
                        Room4.getMainScene().setCrushedBox();
                        Room4.getMainScene().toggleChain();
                        // These flags match the ones load checks, so a restart restores the
                        // crushed box with the chain still present.
                        save("1 1 0");
                    } else if (boxIsCrushed) {
                        Inventory.addItemToInventory("chain", getGroup());
                        chain.addAction(unVisible());
                        // Hiding the area stops all further clicks, so the chain can be taken only
                        // once.
                        boxArea.setVisible(false);
                        Room4.getMainScene().toggleChain();
                        save("1 1 1");
                    }

                    super.clicked(event, x, y);
                }
            });

            this.addActor(boxArea);
        }
    }
}

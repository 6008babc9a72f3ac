/*
 * Runs the fire close-up as a three-step puzzle: a first click on openArea opens it, using
 * "aquarium2" there puts the fire out and reveals tweezers, and a click on tweezersArea picks them
 * up. Each step saves a growing flag string, "1 0", then "1 1", then "1 1 1", which load() replays
 * in the same order. The first two steps also switch on the fire and fire2 overlays in the main
 * view through Room8.getMainScene(), so that view matches progress made here.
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

public class FireScene extends Scene {

    private Image bg2, fireOff, tweezers;
    private Actor openArea, tweezersArea;
    private boolean isOpened;

    @Override
    public void load() {
        // Missing entries throw IndexOutOfBoundsException, which is swallowed, so a shorter saved
        // state applies only its first steps.
        try {
        if (elements[0].equals("1")) {
            bg2.addAction(visible());
            Room8.getMainScene().setFire();
            isOpened = true;
        }
        if (elements[1].equals("1")) {
            fireOff.addAction(visible());
            tweezers.addAction(visible());
            openArea.setVisible(false);
            tweezersArea.setVisible(true);
            Room8.getMainScene().setFire2();
        }
        // This flag only hides what the elements[1] step revealed; every saved string with a third
        // flag also has the second set to "1".
        if (elements[2].equals("1")) {
            tweezers.addAction(unVisible());
            tweezersArea.setVisible(false);
        }
        } catch (IndexOutOfBoundsException e) {}
    }

    @Override
    protected void loadResources() {
        GameMain.getGame().getManager().load("data/rooms/room8/3.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room8/3-1.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room8/3-2.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room8/3-3.png", Texture.class);
        super.loadResources();
    }

    public FireScene() {
        backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room8/3.jpg", Texture.class));
        bg2 = new Image(GameMain.getGame().getManager().get("data/rooms/room8/3-1.jpg", Texture.class));
        bg2.addAction(vis0());
        fireOff = new Image(GameMain.getGame().getManager().get("data/rooms/room8/3-2.png", Texture.class));
        fireOff.addAction(vis0());
        tweezers = new Image(GameMain.getGame().getManager().get("data/rooms/room8/3-3.png", Texture.class));
        tweezers.addAction(vis0());
        addActor(backGround);
        addActor(bg2);
        addActor(fireOff);
        addActor(tweezers);
        addActor(new FinLayer(false));
    }

    private class FinLayer extends FinalLayer {
        public FinLayer(boolean main) {
            super(main);
            openArea = new Actor();
            // openArea's rectangle (218..550 by 72..370) contains tweezersArea's (334..521 by
            // 117..247). For that reason openArea is hidden when the tweezers appear, and
            // tweezersArea is added after it, on top.
            openArea.setBounds(218, 72, 332, 298);
            openArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // The first click opens the fire whatever item is selected. Later clicks act
                    // only with "aquarium2" selected; any other item leads only to the base click
                    // handling.
                    if (!isOpened) {
                        bg2.addAction(visible());
                        Room8.getMainScene().setFire();
                        isOpened = true;
                        save("1 0");
                    } else if (Inventory.getSelectedItemName().equals("aquarium2")) {
                            Inventory.clearInventorySlot("aquarium2");
                            fireOff.addAction(visible());
                            tweezers.addAction(visible());
                            openArea.setVisible(false);
                            tweezersArea.setVisible(true);
                            Room8.getMainScene().setFire2();
                            save("1 1");
                    }
                    super.clicked(event, x, y);
                }
            });
            tweezersArea = new Actor();
            // Starts hidden, so it takes no clicks until the aquarium2 step shows it.
            tweezersArea.setVisible(false);
            tweezersArea.setBounds(334, 117, 187, 130);
            tweezersArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    Inventory.addItemToInventory("tweezers", getGroup());
                    tweezers.addAction(unVisible());
                    tweezersArea.setVisible(false);
                    // All three flags are saved at once; the first two are already true here
                    // because this area only becomes visible after step two.
                    save("1 1 1");
                    super.clicked(event, x, y);
                }
            });
            addActor(openArea);
            addActor(tweezersArea);
        }
    }
}

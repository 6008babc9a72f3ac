/*
 * Handles a barrel close-up where a tap item is fitted and then opened to let water run. Progress
 * is kept as two flags: save("1 0") once tap2 is fitted and save("1 1") once the water runs, which
 * load replays on restore. Opening the tap, live or on restore, calls Barrel2Scene.setWater, so
 * that scene must already be built.
 */
package com.brivarix.paranormal_escape.game.rooms.room7.scenes;

import com.brivarix.paranormal_escape.GameMain;
import com.brivarix.paranormal_escape.basic.FinalLayer;
import com.brivarix.paranormal_escape.basic.Inventory;
import com.brivarix.paranormal_escape.basic.Scene;
import com.brivarix.paranormal_escape.basic.listeners.ClickListenerMod;
import com.brivarix.paranormal_escape.game.rooms.room7.Room7;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class BarrelScene extends Scene {
    private Image tap;
    private Image water1;
    private Image water2;
    private Image water3;
    /**
     * Set once tap2 is fitted, either by a click or by elements[0] in load. The tap area pours
     * water only while this is true.
     */
    private boolean tapIsPuted;
    private Actor tapArea;
    private Sound sound;

    @Override
    public void load() {
        try {
            // Both checks can apply in turn. For a saved "1 1", the first shows the tap and the
            // second hides it again and shows the water, so the tap ends up hidden.
            if (elements[0].equals("1")) {
                tap.addAction(visible());
                tapIsPuted = true;
            }
            if (elements[1].equals("1")) {
                tap.addAction(unVisible());
                water1.addAction(visible());
                water3.addAction(visible());
                tapArea.setVisible(false);
                // Room7 must return a constructed Barrel2Scene here, or its keyArea is still null.
                Room7.getBarrel2Scene().setWater();
            }
        } catch (IndexOutOfBoundsException ignored) {
        }
    }

    @Override
    protected void loadResources() {
        GameMain.getGame().getManager().load("data/rooms/room7/3.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room7/3-1.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room7/3-2.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room7/3-3.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room7/3-4.png", Texture.class);
        super.loadResources();
    }

    /**
     * The get calls expect the textures queued in loadResources to be loaded already. The water
     * sound is fetched here as well but is not queued by this class.
     */
    public BarrelScene() {
        backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room7/3.jpg", Texture.class));
        tap = new Image(GameMain.getGame().getManager().get("data/rooms/room7/3-1.png", Texture.class));
        tap.addAction(vis0());
        water1 = new Image(GameMain.getGame().getManager().get("data/rooms/room7/3-2.png", Texture.class));
        water1.addAction(vis0());
        water2 = new Image(GameMain.getGame().getManager().get("data/rooms/room7/3-3.png", Texture.class));
        water2.addAction(vis0());
        water3 = new Image(GameMain.getGame().getManager().get("data/rooms/room7/3-4.png", Texture.class));
        water3.addAction(vis0());
        addActor(backGround);
        addActor(tap);
        addActor(water1);
        addActor(water2);
        addActor(water3);
        addActor(new FinLayer(false));

        sound = GameMain.getGame().getManager().get("data/sounds/water.mp3", Sound.class);
    }

    private class FinLayer extends FinalLayer {
        public FinLayer(boolean main) {
            super(main);
            tapArea = new Actor();
            tapArea.setBounds(232, 217, 144, 153);
            tapArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // The tap2 check comes first, so the click that fits the tap does not also
                    // pour. A click with neither tap2 selected nor a tap fitted only reaches
                    // super.clicked.
                    if (Inventory.getSelectedItemName().equals("tap2")) {
                        Inventory.clearInventorySlot("tap2");
                        tap.addAction(visible());
                        tapIsPuted = true;
                        // "1 0" records the tap as fitted with no water yet, which load turns back
                        // into a visible tap and tapIsPuted set to true.
                        save("1 0");
                    } else if (tapIsPuted) {
                        if (!GameMain.getGame().getSoundManager().volumeOff)
                            sound.play();
                        tap.addAction(unVisible());
                        water1.addAction(visible());
                        // The water layers are staggered: water1 shows at once, water2 after 0.5 s
                        // and water3 after 1 s. All of them stay shown.
                        water2.addAction(new SequenceAction(Actions.delay(0.5f), visible()));
                        water3.addAction(new SequenceAction(Actions.delay(1f), visible()));
                        // Hiding the area makes pouring a one-time step. The later save of "1 1"
                        // keeps it hidden after a restore.
                        tapArea.setVisible(false);
                        Room7.getBarrel2Scene().setWater();
                        save("1 1");
                    }
                    super.clicked(event, x, y);
                }
            });
            addActor(tapArea);
        }
    }
}

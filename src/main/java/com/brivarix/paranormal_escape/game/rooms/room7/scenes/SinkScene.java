/*
 * Sink close-up with four progress flags, kept in this order: mirror piece taken, plug fitted,
 * basin filled, fish placed. Each click handler rebuilds the whole flag string from which hit
 * areas are still visible, because the areas double as the record of finished steps. Running the
 * tap without the plug only flashes draining water. With the plug in, the basin fills and the fish
 * area opens. The mirror piece can be taken at any point.
 */
package com.brivarix.paranormal_escape.game.rooms.room7.scenes;

import com.brivarix.paranormal_escape.GameMain;
import com.brivarix.paranormal_escape.basic.FinalLayer;
import com.brivarix.paranormal_escape.basic.Inventory;
import com.brivarix.paranormal_escape.basic.Scene;
import com.brivarix.paranormal_escape.basic.listeners.ClickListenerMod;
import com.brivarix.paranormal_escape.game.rooms.AllRooms;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class SinkScene extends Scene {
    private Image plug;
    private Actor plugArea;
    /**
     * Decides the tap's behaviour: while false, the water flashes and drains; once true, the basin
     * fills for good.
     */
    private boolean plugIsPuted;
    private Image mirrorPart;
    private Actor mirrorArea;
    private Image fish;
    private Actor fishArea;
    private Actor tapArea;
    private Image water4;
    private Image water5;
    private Image water6;
    private Image water1;
    private Image water2;
    private Image water3;
    private Sound sound;

    @Override
    public void load() {
        // Saves of three flags, such as "0 1 0", have no elements[3]. Reading it throws, and the
        // exception is caught after the first three checks have already applied.
        try {
            if (elements[0].equals("1")) {
                mirrorPart.addAction(unVisible());
                mirrorArea.setVisible(false);
            }
            if (elements[1].equals("1")) {
                plug.addAction(visible());
                plugArea.setVisible(false);
                plugIsPuted = true;
            }
            // This check runs before elements[3], so a saved fish hides fishArea again right after
            // this shows it. Only the last fill layer, water6, is restored.
            if (elements[2].equals("1")) {
                water6.addAction(visible());
                tapArea.setVisible(false);
                fishArea.setVisible(true);
            }
            if (elements[3].equals("1")) {
                fish.addAction(visible());
                fishArea.setVisible(false);
            }
        } catch (IndexOutOfBoundsException ignored) {
        }
    }

    @Override
    protected void loadResources() {
        GameMain.getGame().getManager().load("data/rooms/room7/5.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room7/5-1.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room7/5-2.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room7/5-3.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room7/5-4.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room7/5-5.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room7/5-6.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room7/5-7.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room7/5-8.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room7/5-8.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room7/5-9.png", Texture.class);
        super.loadResources();
    }

    public SinkScene() {
        backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room7/5.jpg", Texture.class));
        water1 = new Image(GameMain.getGame().getManager().get("data/rooms/room7/5-1.png", Texture.class));
        water1.addAction(vis0());
        water2 = new Image(GameMain.getGame().getManager().get("data/rooms/room7/5-2.png", Texture.class));
        water2.addAction(vis0());
        water3 = new Image(GameMain.getGame().getManager().get("data/rooms/room7/5-3.png", Texture.class));
        water3.addAction(vis0());
        // Texture numbers do not follow field order: water4 to water6 use 5-5 to 5-7, and the plug
        // uses 5-4.
        water4 = new Image(GameMain.getGame().getManager().get("data/rooms/room7/5-5.png", Texture.class));
        water4.addAction(vis0());
        water5 = new Image(GameMain.getGame().getManager().get("data/rooms/room7/5-6.png", Texture.class));
        water5.addAction(vis0());
        water6 = new Image(GameMain.getGame().getManager().get("data/rooms/room7/5-7.png", Texture.class));
        water6.addAction(vis0());
        plug = new Image(GameMain.getGame().getManager().get("data/rooms/room7/5-4.png", Texture.class));
        plug.addAction(vis0());
        fish = new Image(GameMain.getGame().getManager().get("data/rooms/room7/5-8.png", Texture.class));
        fish.addAction(vis0());
        // Unlike the other overlays, mirrorPart gets no vis0() action. It is removed by the mirror
        // click or by load.
        mirrorPart = new Image(GameMain.getGame().getManager().get("data/rooms/room7/5-9.png", Texture.class));
        addActor(backGround);
        addActor(water1);
        addActor(water2);
        addActor(water3);
        // The plug is added before water4 to water6, so the filled water draws over it.
        addActor(plug);
        addActor(water4);
        addActor(water5);
        addActor(water6);
        addActor(fish);
        addActor(mirrorPart);
        // FinLayer is added last, so its hit areas sit above every image.
        addActor(new FinLayer(false));

        sound = GameMain.getGame().getManager().get("data/sounds/water.mp3", Sound.class);
    }

    private class FinLayer extends FinalLayer {
        public FinLayer(boolean main) {
            super(main);
            plugArea = new Actor();
            plugArea.setBounds(349, 114, 85, 83);
            plugArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if (Inventory.getSelectedItemName().equals("plug")) {
                        Inventory.clearInventorySlot("plug");
                        plug.addAction(visible());
                        plugArea.setVisible(false);
                        plugIsPuted = true;
                        // The mirror flag comes from whether mirrorArea is still visible. The fill
                        // and fish flags are always 0 here, because the tap cannot fill before the
                        // plug is in.
                        save(mirrorArea.isVisible() ? "0 1 0" : "1 1 0");
                    }
                    super.clicked(event, x, y);
                }
            });
            mirrorArea = new Actor();
            mirrorArea.setBounds(327, 267, 118, 117);
            mirrorArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    mirrorPart.addAction(unVisible());
                    mirrorArea.setVisible(false);
                    AllRooms.addMirrorParts(getGroup());
                    // Whichever area is still visible marks the first unfinished step. If plugArea
                    // is visible, nothing is done ("1 0 0 0"). If tapArea is visible, only the
                    // plug is done ("1 1 0 0"). If fishArea is visible, the basin is filled ("1 1
                    // 1 0"). Otherwise every step is done.
                    save(plugArea.isVisible() ? "1 0 0 0" :
                            tapArea.isVisible() ? "1 1 0 0" :
                                    fishArea.isVisible() ? "1 1 1 0" : "1 1 1 1");
                    super.clicked(event, x, y);
                }
            });
            tapArea = new Actor();
            tapArea.setBounds(476, 217, 85, 83);
            tapArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // Each drain chain's delays add up to 1.5 s. water1 starts at once, water2
                    // after 0.5 s and water3 after 1 s, so they appear one by one and then hide
                    // together.
                    if (!plugIsPuted) {
                        water1.addAction(new SequenceAction(visible(), Actions.delay(1.5f), unVisible()));
                        water2.addAction(new SequenceAction(Actions.delay(0.5f), visible(), Actions.delay(1f), unVisible()));
                        water3.addAction(new SequenceAction(Actions.delay(1f), visible(), Actions.delay(0.5f), unVisible()));
                    } else {
                        water4.addAction(visible());
                        // Actions.delay(duration, action) shows water5 after 0.5 s and water6
                        // after 1 s. These layers stay shown, unlike the drain sequence.
                        water5.addAction(Actions.delay(0.5f, visible()));
                        water6.addAction(Actions.delay(1f, visible()));
                        // Filling is a one-time step: the tap stops responding and the fish area
                        // opens.
                        tapArea.setVisible(false);
                        fishArea.setVisible(true);
                        // The plug and fill flags are always 1 here, so only the mirror flag
                        // depends on whether the piece has been taken.
                        save(mirrorArea.isVisible() ? "0 1 1" : "1 1 1");
                    }
                    if (!GameMain.getGame().getSoundManager().volumeOff)
                        sound.play();
                    super.clicked(event, x, y);
                }
            });
            fishArea = new Actor();
            fishArea.setVisible(false);
            // This rectangle covers plugArea's and is added after it, so when visible it gets
            // clicks there first. It only becomes visible after the basin fills, and by then
            // plugArea is already hidden.
            fishArea.setBounds(200, 43, 355, 211);
            fishArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if (Inventory.getSelectedItemName().equals("aquarium")) {
                        Inventory.clearInventorySlot("aquarium");
                        // The aquarium is swapped for aquarium2 in the inventory rather than
                        // simply removed.
                        Inventory.addItemToInventory("aquarium2", getGroup());
                        fish.addAction(visible());
                        fishArea.setVisible(false);
                        // A placed fish means every step except possibly the mirror piece is done,
                        // so only the first flag varies.
                        save(mirrorArea.isVisible() ? "0 1 1 1" : "1 1 1 1");
                    }
                    super.clicked(event, x, y);
                }
            });
            addActor(tapArea);
            addActor(plugArea);
            addActor(fishArea);
            // mirrorArea is added last, so it is hit first. It spans y 267 to 384 and does not
            // overlap fishArea, which ends at y 254, or tapArea, which lies further right.
            addActor(mirrorArea);
        }
    }
}

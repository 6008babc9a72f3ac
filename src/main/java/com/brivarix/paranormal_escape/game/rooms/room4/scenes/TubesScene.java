/*
 * Shows the tubes close-up, where the player inserts a tap, turns it, and can pick up a mirror
 * part. The tap area takes two clicks. The first, with tap selected, inserts it. The next runs a
 * staged animation, shows the second background and calls MainScene.setBg2 to open the main view's
 * other areas. The mirror area works independently. Both handlers save a two-flag string, tap
 * first and mirror second, and load rebuilds the view from it.
 */
package com.brivarix.paranormal_escape.game.rooms.room4.scenes;

import com.brivarix.paranormal_escape.GameMain;
import com.brivarix.paranormal_escape.basic.FinalLayer;
import com.brivarix.paranormal_escape.basic.Inventory;
import com.brivarix.paranormal_escape.basic.Scene;
import com.brivarix.paranormal_escape.basic.listeners.ClickListenerMod;
import com.brivarix.paranormal_escape.game.rooms.AllRooms;
import com.brivarix.paranormal_escape.game.rooms.room4.Room4;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class TubesScene extends Scene {

    private Image bg2;
    private Image tap1;
    private Image tap2;
    private Image tap3;
    private Image tap4;
    private Image tap5;
    private Image mirrorPart;

    private Actor mirrorArea;
    private Actor tapArea;

    /**
     * Set only when the tap is inserted and never cleared. load does not set it; it hides tapArea
     * instead, so the turn branch cannot be reached again.
     */
    private boolean tapIsPutted;

    private Sound sound;

    @Override
    public void load() {
        try {
            // elements[0]: tap installed, elements[1]: mirror part taken
            if (elements[0].equals("1")) {
                // A saved tap flag restores the finished state at once: tap5, the second
                // background and MainScene.setBg2. None of the insert or turn steps run in
                // between.
                tap5.addAction(visible());
                tapArea.setVisible(false);
                bg2.addAction(visible());
                Room4.getMainScene().setBg2();
            }
            if (elements[1].equals("1")) {
                mirrorPart.addAction(unVisible());
                mirrorArea.setVisible(false);

            }
        } catch (IndexOutOfBoundsException ignored) {

        }
    }

    protected void loadResources() {
        GameMain.getGame().getManager().load("data/rooms/room4/5.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room4/6.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room4/5-1.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room4/5-2.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room4/5-3.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room4/5-4.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room4/5-5.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room4/5-6.png", Texture.class);

        super.loadResources();
    }

    public TubesScene() {
        backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room4/5.jpg", Texture.class));

        bg2 = new Image(GameMain.getGame().getManager().get("data/rooms/room4/6.jpg", Texture.class));
        // Every overlay except mirrorPart starts with vis0; mirrorPart shows until it is taken.
        bg2.addAction(vis0());

        tap1 = new Image(GameMain.getGame().getManager().get("data/rooms/room4/5-1.png", Texture.class));
        tap2 = new Image(GameMain.getGame().getManager().get("data/rooms/room4/5-2.png", Texture.class));
        tap3 = new Image(GameMain.getGame().getManager().get("data/rooms/room4/5-3.png", Texture.class));
        tap4 = new Image(GameMain.getGame().getManager().get("data/rooms/room4/5-4.png", Texture.class));
        tap5 = new Image(GameMain.getGame().getManager().get("data/rooms/room4/5-5.png", Texture.class));

        mirrorPart = new Image(GameMain.getGame().getManager().get("data/rooms/room4/5-6.png", Texture.class));

        tap1.addAction(vis0());
        tap2.addAction(vis0());
        tap3.addAction(vis0());
        tap4.addAction(vis0());
        tap5.addAction(vis0());

        addActor(backGround);
        addActor(bg2);
        addActor(tap1);
        addActor(tap2);
        addActor(tap3);
        addActor(tap4);
        addActor(tap5);
        addActor(mirrorPart);
        // The hit-area layer goes last so it lies above the images. Its constructor sets tapArea
        // and mirrorArea, which load relies on.
        addActor(new FinLayer(false));
        sound = GameMain.getGame().getManager().get("data/sounds/screw.mp3", Sound.class);
    }

    private class FinLayer extends FinalLayer {

        public FinLayer(boolean main) {
            super(main);

            tapArea = new Actor();
            // Spans x 214–380 and y 197–355 in stage units.
            tapArea.setBounds(214, 197, 166, 158);
            tapArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if (Inventory.getSelectedItemName().equals("tap")) {
                        Inventory.clearInventorySlot("tap");
                        tap1.addAction(visible());
                        tapIsPutted = true;
                        // Keeps the mirror flag from the current view. If the part is still there
                        // this writes "1 0"; if it was already taken, "1 1".
                        save(mirrorArea.isVisible() ? "1 0" : "1 1");
                    } else if (tapIsPutted) {
                        if (!GameMain.getGame().getSoundManager().volumeOff) sound.play();
                        // The four frames tween to full alpha 0.5 s apart, each over 0.5 s: tap2
                        // over 0–0.5 s, tap3 over 0.5–1 s, tap4 over 1–1.5 s and tap5 over 1.5–2
                        // s. The whole turn takes 2 s.
                        tap2.addAction(Actions.alpha(1, 0.5f));
                        tap3.addAction(new SequenceAction(Actions.delay(0.5f), Actions.alpha(1, 0.5f)));
                        tap4.addAction(new SequenceAction(Actions.delay(1), Actions.alpha(1, 0.5f)));
                        tap5.addAction(new SequenceAction(Actions.delay(1.5f), Actions.alpha(1, 0.5f)));
                        tapArea.setVisible(false);
                        // The second background appears at 1.5 s, when tap5 starts to fade, while
                        // MainScene is updated at once. Nothing is saved in this branch; the
                        // insert already wrote the tap flag.
                        bg2.addAction(new SequenceAction(Actions.delay(1.5f), visible()));
                        Room4.getMainScene().setBg2();
                    }

                    super.clicked(event, x, y);
                }
            });
            mirrorArea = new Actor();
            // Spans x 82–220 and y 26–159, apart from tapArea.
            mirrorArea.setBounds(82, 26, 138, 133);
            mirrorArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    mirrorPart.addAction(unVisible());
                    mirrorArea.setVisible(false);
                    // The mirror part is added through AllRooms. Hiding the area first means a
                    // click can reach this only once.
                    AllRooms.addMirrorParts(getGroup());
                    // The tap flag is 1 once the tap is inserted, or when tapArea is hidden after
                    // the tap is turned or restored. Before that, this writes "0 1".
                    save(tapArea.isVisible() && !tapIsPutted ? "0 1" : "1 1");
                    super.clicked(event, x, y);
                }
            });
            this.addActor(tapArea);
            this.addActor(mirrorArea);
        }
    }
}

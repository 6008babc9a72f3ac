/*
 * Shows the grass close-up, where scissors cut the grass and reveal a mirror part that can then be
 * collected. Both steps go through one click area and a two-flag save string, "cut taken", which
 * load replays. Cutting also hides the grass image on Room5's MainScene.
 */
package com.brivarix.paranormal_escape.game.rooms.room5.seenes;

import com.brivarix.paranormal_escape.GameMain;
import com.brivarix.paranormal_escape.basic.FinalLayer;
import com.brivarix.paranormal_escape.basic.Inventory;
import com.brivarix.paranormal_escape.basic.Scene;
import com.brivarix.paranormal_escape.basic.listeners.ClickListenerMod;
import com.brivarix.paranormal_escape.game.rooms.AllRooms;
import com.brivarix.paranormal_escape.game.rooms.room5.Room5;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class GrassScene extends Scene {

    private Image mirrorPart, bg2;
    private Actor cutArea;
    /**
     * Not saved itself; load rebuilds it from flag 0. It gates the pickup branch so the mirror
     * part can't be taken before the cut.
     */
    private boolean grassIsCuted;
    private Sound sound;

    @Override
    protected void loadResources() {
        GameMain.getGame().getManager().load("data/rooms/room5/2.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room5/2-1.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room5/2-2.png", Texture.class);
        super.loadResources();
    }

    @Override
    public void load() {
        try {
            // Flag 1 is applied after flag 0 so a mirror part made visible by the cut is hidden
            // again if it was already taken.
            if (elements[0].equals("1")) {
                bg2.addAction(visible());
                mirrorPart.addAction(visible());
                grassIsCuted = true;
                Room5.getMainScene().hideGrass();
            }
            if (elements[1].equals("1")) {
                mirrorPart.addAction(unVisible());
                cutArea.setVisible(false);
            }
        } catch (IndexOutOfBoundsException e) {
        }
    }

    public GrassScene() {
        backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room5/2.jpg", Texture.class));
        bg2 = new Image(GameMain.getGame().getManager().get("data/rooms/room5/2-1.jpg", Texture.class));
        bg2.addAction(vis0());
        mirrorPart = new Image(GameMain.getGame().getManager().get("data/rooms/room5/2-2.png", Texture.class));
        mirrorPart.addAction(vis0());
        addActor(backGround);
        addActor(bg2);
        addActor(mirrorPart);
        addActor(new FinLayer(false));
        sound = GameMain.getGame().getManager().get("data/sounds/cutter.mp3", Sound.class);
    }

    private class FinLayer extends FinalLayer {

        public FinLayer(boolean main) {
            super(main);
            cutArea = new Actor();
            cutArea.setBounds(223, 53, 352, 303);
            cutArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // With scissors selected the tap cuts the grass; otherwise it collects the
                    // mirror part once the grass is cut, and does nothing before that.
                    if (Inventory.getSelectedItemName().equals("scissors")) {
                        // The scissors are used up by the cut.
                        Inventory.clearInventorySlot("scissors");
                        if (!GameMain.getGame().getSoundManager().volumeOff) {
                            sound.play();
                        }
                        bg2.addAction(visible());
                        mirrorPart.addAction(visible());
                        grassIsCuted = true;
                        Room5.getMainScene().hideGrass();
                        save("1 0");
                    } else if (grassIsCuted){
                        AllRooms.addMirrorParts(getGroup());
                        mirrorPart.addAction(unVisible());
                        // Hiding the area after pickup stops both branches from running again; the
                        // state is then saved as "1 1".
                        cutArea.setVisible(false);
                        save("1 1");
                    }
                    super.clicked(event, x, y);
                }
            });
            addActor(cutArea);
        }
    }
}

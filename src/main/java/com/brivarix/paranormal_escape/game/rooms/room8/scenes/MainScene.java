/*
 * Draws the main view of room 8: a background, five overlay images that start hidden, and a top
 * layer of four click areas. Each click area starts the move into one close-up through Room8's
 * static methods. The package-private setters let close-up scenes in the same package reveal
 * overlays as the player progresses; FireScene, for example, calls setFire and setFire2. Unlike
 * the close-ups, this scene makes itself visible and opaque on construction, so it is the view
 * present when Room8 itself becomes visible.
 */
package com.brivarix.paranormal_escape.game.rooms.room8.scenes;

import com.brivarix.paranormal_escape.GameMain;
import com.brivarix.paranormal_escape.basic.FinalLayer;
import com.brivarix.paranormal_escape.basic.Scene;
import com.brivarix.paranormal_escape.basic.listeners.ClickListenerMod;
import com.brivarix.paranormal_escape.game.rooms.room8.Room8;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class MainScene extends Scene {

    private Image safe, safe2, lion, fire, fire2;
    private boolean doorIsOpened;

    /**
     * Overlays are switched on with setVisible rather than an action, so they appear at once, and
     * no method here hides them again.
     */
    void setSafe() {
        safe.setVisible(true);
    }
    void setSafe2() {
        safe2.setVisible(true);
    }
    void setLion() {
        lion.setVisible(true);
    }
    void setFire() {
        fire.setVisible(true);
    }
    void setFire2() {
        fire2.setVisible(true);
    }

    @Override
    protected void loadResources() {
        GameMain.getGame().getManager().load("data/rooms/room8/1.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room8/1-1.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room8/1-2.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room8/1-3.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room8/1-4.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room8/1-5.png", Texture.class);
        super.loadResources();
    }

    public MainScene() {
        setVisible(true);
        // A zero-length alpha action sets full opacity on the next act instead of fading in.
        addAction(Actions.alpha(1,0));
        backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room8/1.jpg", Texture.class));
        safe = new Image(GameMain.getGame().getManager().get("data/rooms/room8/1-1.png", Texture.class));
        safe.addAction(vis0());
        safe2 = new Image(GameMain.getGame().getManager().get("data/rooms/room8/1-2.png", Texture.class));
        safe2.setVisible(false);
        fire = new Image(GameMain.getGame().getManager().get("data/rooms/room8/1-3.png", Texture.class));
        fire.setVisible(false);
        fire2 = new Image(GameMain.getGame().getManager().get("data/rooms/room8/1-4.png", Texture.class));
        fire2.setVisible(false);
        lion = new Image(GameMain.getGame().getManager().get("data/rooms/room8/1-5.png", Texture.class));
        lion.setVisible(false);
        // Add order sets stacking: background at the bottom, then the overlays, then FinLayer's
        // click areas on top, so no image catches clicks meant for them.
        addActor(backGround);
        addActor(safe);
        addActor(safe2);
        addActor(fire);
        addActor(fire2);
        addActor(lion);
        addActor(new FinLayer(true));
    }

    private class FinLayer extends FinalLayer {

        private Actor wallArea, tigerArea, fireArea, acidArea, pictureArea, room9Area;

        public FinLayer(boolean main) {
            super(main);
            wallArea = new Actor();
            // The four rectangles do not overlap (wall 113..242 by 225..310, tiger 490..587 by
            // 294..391, fire 479..580 by 79..182, acid 252..373 by 45..132), so each click reaches
            // exactly one area.
            wallArea.setBounds(113, 225, 129, 85);
            wallArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // Room8 ignores the call while another transition is running, so a quick
                    // double click starts only one move.
                    Room8.goFromMainToWall();
                    super.clicked(event, x, y);
                }
            });
            tigerArea = new Actor();
            tigerArea.setBounds(490, 294, 97, 97);
            tigerArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // Opens the tiger close-up; its back listener, tigerMain, brings the player
                    // back here.
                    Room8.goFromMainToTiger();
                    super.clicked(event, x, y);
                }
            });
            fireArea = new Actor();
            fireArea.setBounds(479, 79, 101, 103);
            fireArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // Opens the fire close-up, whose progress also reveals the fire and fire2
                    // overlays in this view.
                    Room8.goFromMainToFire();
                    super.clicked(event, x, y);
                }
            });
            acidArea = new Actor();
            acidArea.setBounds(252, 45, 121, 87);
            acidArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // Opens the acid close-up; acidMain on the back button brings the player back
                    // here.
                    Room8.goFromMainToAcid();
                    super.clicked(event, x, y);
                }
            });

            addActor(wallArea);
            addActor(tigerArea);
            addActor(fireArea);
            addActor(acidArea);
        }
    }
}

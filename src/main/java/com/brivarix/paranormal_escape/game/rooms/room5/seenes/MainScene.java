/*
 * Builds the room's entry view: a background with a grass overlay and two click areas that start
 * Room5's transitions to the well and grass scenes. GrassScene calls hideGrass once the grass is
 * cut, including when restoring a save.
 */
package com.brivarix.paranormal_escape.game.rooms.room5.seenes;

import com.brivarix.paranormal_escape.GameMain;
import com.brivarix.paranormal_escape.basic.FinalLayer;
import com.brivarix.paranormal_escape.basic.Scene;
import com.brivarix.paranormal_escape.basic.listeners.ClickListenerMod;
import com.brivarix.paranormal_escape.game.rooms.room5.Room5;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class MainScene extends Scene {

    private Image grass;

    /**
     * Hides only the overlay image; grassArea stays clickable, so the grass scene remains
     * reachable.
     */
    public void hideGrass() {
        grass.setVisible(false);
    }

    @Override
    protected void loadResources() {
        GameMain.getGame().getManager().load("data/rooms/room5/1.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room5/1-1.png", Texture.class);
        super.loadResources();
    }

    public MainScene() {
        // Unlike the other scenes, this one is shown at full opacity at once (duration 0), so the
        // room opens on it.
        setVisible(true);
        addAction(Actions.alpha(1, 0));
        backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room5/1.jpg", Texture.class));
        grass = new Image(GameMain.getGame().getManager().get("data/rooms/room5/1-1.png", Texture.class));
        addActor(backGround);
        addActor(grass);
        addActor(new FinLayer(true));
    }

    private class FinLayer extends FinalLayer {

        private Actor wellArea = new Actor(), grassArea;

        public FinLayer(boolean main) {
            super(main);
            wellArea.setBounds(293, 179, 178, 167);
            // Both areas only call Room5's static methods, which ignore the tap while a transition
            // is still running.
            wellArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    Room5.goFromMainToWell();
                    super.clicked(event, x, y);
                }
            });
            grassArea = new Actor();
            grassArea.setBounds(113, 83, 134, 98);
            grassArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    Room5.goFromMainToGrass();
                    super.clicked(event, x, y);
                }
            });
            addActor(grassArea);
            addActor(wellArea);
        }
    }
}

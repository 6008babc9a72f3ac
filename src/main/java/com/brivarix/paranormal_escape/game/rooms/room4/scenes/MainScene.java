/*
 * Shows the room's main view and its clickable openings. Other scenes change it through public
 * setters. BoxScene shows the crushed box and toggles the chain. TubesScene calls setBg2, which
 * swaps in the second background and enables the sec and box openings. Clicks on the openings call
 * Room4's static transition methods, or AllRooms to leave for the third room.
 */
package com.brivarix.paranormal_escape.game.rooms.room4.scenes;

import com.brivarix.paranormal_escape.GameMain;
import com.brivarix.paranormal_escape.basic.FinalLayer;
import com.brivarix.paranormal_escape.basic.Scene;
import com.brivarix.paranormal_escape.basic.listeners.ClickListenerMod;
import com.brivarix.paranormal_escape.game.rooms.AllRooms;
import com.brivarix.paranormal_escape.game.rooms.room4.Room4;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class MainScene extends Scene {

    private Actor backArea;
    private Actor tubesArea;
    private Actor secSceneArea;
    private Actor boxArea;

    private Image bg2;
    private Image crushedBox;
    private Image chain;

    /**
     * Only shows the crushed box; nothing in this class hides it again.
     */
    public void setCrushedBox() {
        crushedBox.setVisible(true);
    }

    /**
     * Callers must call it once per change: the first call shows the chain and the second hides
     * it. One extra call puts this view out of step with BoxScene.
     */
    public void toggleChain() {
        if (chain.isVisible()) {
            chain.setVisible(false);
        } else {
            chain.setVisible(true);
        }
    }

    /**
     * The sec and box openings start hidden and are enabled only here. Their close-ups become
     * reachable only after TubesScene calls this.
     */
    public void setBg2() {
        bg2.setVisible(true);
        secSceneArea.setVisible(true);
        boxArea.setVisible(true);
    }


    protected void loadResources() {
        GameMain.getGame().getManager().load("data/rooms/room4/1.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room4/2.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room4/2-1.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room4/2-2.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room4/2-3.png", Texture.class);

        super.loadResources();
    }

    public MainScene() {
        // Starts visible and fully opaque at once, unlike the close-ups, which Room4 fades in on
        // demand.
        setVisible(true);
        addAction(Actions.alpha(1, 0));
        backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room4/1.jpg", Texture.class));

        bg2 = new Image(GameMain.getGame().getManager().get("data/rooms/room4/2.jpg", Texture.class));
        bg2.setVisible(false);

        crushedBox = new Image(GameMain.getGame().getManager().get("data/rooms/room4/2-1.png", Texture.class));
        crushedBox.setVisible(false);

        chain = new Image(GameMain.getGame().getManager().get("data/rooms/room4/2-2.png", Texture.class));
        chain.setVisible(false);

        // Overlays go on top of the backgrounds in this order, with bg2 covering the first
        // background once it is shown.
        addActor(backGround);
        addActor(bg2);
        addActor(crushedBox);
        addActor(chain);
        // FinLayer comes last, so its hit areas lie above every image. Its constructor fills the
        // four area fields, so they are null until this line runs.
        addActor(new FinLayer(true));
    }

    private class FinLayer extends FinalLayer {

        public FinLayer(boolean main) {
            super(main);
            backArea = new Actor();
            // Bounds are in stage units from the bottom-left corner. This area spans x 427–605 and
            // y 241–394.
            backArea.setBounds(427, 241, 178, 153);
            backArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // Leaving the room goes through AllRooms; Room4's go flag is not checked on
                    // this path.
                    AllRooms.goFromRoom4ToRoom3();
                    super.clicked(event, x, y);
                }
            });

            tubesArea = new Actor();
            tubesArea.setBounds(46, 139, 133, 109);
            tubesArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    Room4.goFromMainToTubes();
                    super.clicked(event, x, y);
                }
            });

            secSceneArea = new Actor();
            // Hidden until setBg2 runs, so clicks on this spot reach nothing before then.
            secSceneArea.setVisible(false);
            secSceneArea.setBounds(519, 23, 115, 61);
            secSceneArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    Room4.goFromMainToSec();
                    super.clicked(event, x, y);
                }
            });

            boxArea = new Actor();
            boxArea.setVisible(false);
            boxArea.setBounds(424, 122, 114, 77);
            boxArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    Room4.goFromMainToBox();
                    super.clicked(event, x, y);
                }
            });

            this.addActor(backArea);
            this.addActor(tubesArea);
            this.addActor(secSceneArea);
            this.addActor(boxArea);
        }
    }
}

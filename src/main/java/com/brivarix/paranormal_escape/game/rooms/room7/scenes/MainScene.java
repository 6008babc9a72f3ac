/*
 * Main view of the room, where four invisible hit rectangles pass clicks to Room7's navigation
 * methods for the mirror, barrel, second barrel and sink close-ups. It has no load of its own. Its
 * mirror image is revealed only through setMirror, which MirrorScene calls when the mirror is
 * placed or restored.
 */
package com.brivarix.paranormal_escape.game.rooms.room7.scenes;

import com.brivarix.paranormal_escape.GameMain;
import com.brivarix.paranormal_escape.basic.FinalLayer;
import com.brivarix.paranormal_escape.basic.Scene;
import com.brivarix.paranormal_escape.basic.listeners.ClickListenerMod;
import com.brivarix.paranormal_escape.game.rooms.room7.Room7;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class MainScene extends Scene {
    private Image mirror;

    /**
     * Called by MirrorScene. It uses setVisible rather than an action, so the mirror appears in
     * the same frame.
     */
    public void setMirror() {
        mirror.setVisible(true);
    }

    @Override
    protected void loadResources() {
        GameMain.getGame().getManager().load("data/rooms/room7/1.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room7/1-1.png", Texture.class);
        super.loadResources();
    }

    public MainScene() {
        // Unlike the close-ups, this scene is made visible and given an alpha of 1 over zero
        // seconds when it is constructed.
        setVisible(true);
        addAction(Actions.alpha(1, 0));
        backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room7/1.jpg", Texture.class));
        mirror = new Image(GameMain.getGame().getManager().get("data/rooms/room7/1-1.png", Texture.class));
        mirror.setVisible(false);
        addActor(backGround);
        addActor(mirror);
        // Only this scene passes true to FinalLayer. Each close-up in this room passes false.
        addActor(new FinLayer(true));
    }

    private class FinLayer extends FinalLayer {
        private Actor mirrorArea;
        private Actor barrelArea;
        private Actor barrel2Area;
        private Actor sinkArea;

        public FinLayer(boolean main) {
            super(main);
            mirrorArea = new Actor();
            // None of the four rectangles overlap. For example, the sink covers y 121 to 197 and
            // the mirror starts at y 231, so the order in which they are added never decides which
            // one gets a click.
            mirrorArea.setBounds(542, 231, 92, 141);
            mirrorArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // Each listener navigates first and then calls super.clicked, so the
                    // ClickListenerMod handling runs after the scene change has been requested.
                    Room7.goFromMainToMirror();
                    super.clicked(event, x, y);
                }
            });
            barrelArea = new Actor();
            barrelArea.setBounds(160, 25, 114, 72);
            barrelArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    Room7.goFromMainToBarrel();
                    super.clicked(event, x, y);
                }
            });
            barrel2Area = new Actor();
            barrel2Area.setBounds(171, 131, 109, 96);
            barrel2Area.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    Room7.goFromMainToBarrel2();
                    super.clicked(event, x, y);
                }
            });
            sinkArea = new Actor();
            sinkArea.setBounds(488, 121, 125, 76);
            sinkArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    Room7.goFromMainToSink();
                    super.clicked(event, x, y);
                }
            });
            addActor(mirrorArea);
            addActor(barrelArea);
            addActor(barrel2Area);
            addActor(sinkArea);
        }
    }
}

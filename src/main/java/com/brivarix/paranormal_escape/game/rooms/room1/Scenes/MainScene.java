/*
 * Builds the room's starting view: a background with overlay images for objects whose look changes
 * as puzzles are solved, and three click areas that start Room1's moves to the table, locker and
 * door close-ups. The overlays begin unsolved. They are switched by the package-level setters and
 * hide methods, which the close-up scenes call through Room1.getMainScene() when a step is done or
 * restored. The scene makes itself visible and opaque in its constructor, as it is the first view
 * shown.
 */
package com.brivarix.paranormal_escape.game.rooms.room1.Scenes;

import com.brivarix.paranormal_escape.GameMain;
import com.brivarix.paranormal_escape.basic.FinalLayer;
import com.brivarix.paranormal_escape.basic.Scene;
import com.brivarix.paranormal_escape.basic.listeners.ClickListenerMod;
import com.brivarix.paranormal_escape.game.GameScreen;
import com.brivarix.paranormal_escape.game.rooms.room1.Room1;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class MainScene extends Scene {
    /**
     * Overlays are drawn above the background in add order; aquarium, closedDoor and mirror start
     * shown, and the other three start hidden.
     */
    private Image aquarium;
    private Image closedDoor;
    private Image openedLocker;
    private Image openedSafe;
    private Image openedDoor;
    private Image mirror;

    @Override
    protected void loadResources() {
        GameMain.getGame().getManager().load("data/rooms/room1/1.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room1/1-1.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room1/1-2.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room1/1-3.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room1/1-4.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room1/1-5.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room1/1-6.png", Texture.class);
        super.loadResources();
    }

    /**
     * The hide methods hide their overlay; the setters show theirs.
     */
    void setOpenedDoor() {
        openedDoor.setVisible(true);
    }

    void hideMirror() {
        mirror.setVisible(false);
    }

    void setOpenedLocker() {
        openedLocker.setVisible(true);
    }

    void setOpenedSafe() {
        openedSafe.setVisible(true);
    }

    void hideAquarium() {
        aquarium.setVisible(false);
    }

    void hideClosedDoor() {
        closedDoor.setVisible(false);
    }

    public MainScene() {
        setVisible(true);
        // The zero-length alpha action sets full opacity as soon as the scene acts, so the first
        // view needs no fade.
        addAction(Actions.alpha(1f, 0f));
        backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room1/1.jpg",Texture.class));
        // Back is hidden because only close-ups use it. Room1 builds this scene first, so
        // GameScreen's move buttons must already exist by then.
        GameScreen.getMoveButtons().setBackVisible(false);
        aquarium = new Image(GameMain.getGame().getManager().get("data/rooms/room1/1-1.png", Texture.class));
        closedDoor = new Image(GameMain.getGame().getManager().get("data/rooms/room1/1-2.png", Texture.class));
        openedLocker = new Image(GameMain.getGame().getManager().get("data/rooms/room1/1-3.png", Texture.class));
        openedLocker.setVisible(false);
        openedSafe = new Image(GameMain.getGame().getManager().get("data/rooms/room1/1-4.png", Texture.class));
        openedSafe.setVisible(false);
        openedDoor = new Image(GameMain.getGame().getManager().get("data/rooms/room1/1-5.png", Texture.class));
        openedDoor.setVisible(false);
        mirror = new Image(GameMain.getGame().getManager().get("data/rooms/room1/1-6.png", Texture.class));
        addActor(backGround);
        addActor(aquarium);
        addActor(closedDoor);
        addActor(openedLocker);
        addActor(openedSafe);
        // openedDoor comes after closedDoor, so when both show, the open door is drawn over the
        // closed one.
        addActor(openedDoor);
        addActor(mirror);
        // The final layer goes last so its click areas sit above every overlay.
        addActor(new FinLayer(true));
    }

    private class FinLayer extends FinalLayer{
        private Actor tableArea;
        private Actor lockerArea;
        private Actor doorArea;

        public FinLayer(boolean main) {
            super(main);
            tableArea = new Actor();
            // Table area: x 231 to 384, y 56 to 137. Each area only asks Room1 to move, and Room1
            // ignores the request while its go flag is set.
            tableArea.setBounds(231, 56, 153, 81);
            tableArea.addListener(new ClickListenerMod(){
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    Room1.goFromMainToTable();
                    super.clicked(event, x, y);
                }
            });
            lockerArea = new Actor();
            // Locker area: x 272 to 344, y 173 to 337.
            lockerArea.setBounds(272, 173, 72, 164);
            lockerArea.addListener(new ClickListenerMod(){
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    Room1.goFromMainToLocker();
                    super.clicked(event, x, y);
                }
            });
            doorArea = new Actor();
            // Door area: x 642 to 785, y 45 to 388.
            doorArea.setBounds(642, 45, 143, 343);
            doorArea.addListener(new ClickListenerMod(){
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    Room1.goFromMainToDoor();
                    super.clicked(event, x, y);
                }
            });
            addActor(tableArea);
            addActor(lockerArea);
            addActor(doorArea);
        }
    }
}

/*
 * Draws the first room's overview: a background with overlay images that reflect progress made in
 * the close-ups, plus three click areas that open the table, locker and door views through Room1.
 * The package-private show and hide methods link the overview to that progress, and the door and
 * locker scenes call them through Room1.getMainScene. The constructor also registers the scrap and
 * key inventory slots that those scenes later check by name.
 */
package com.brivarix.paranormal_house_escape.game.rooms.room1.Scenes;

import com.brivarix.paranormal_house_escape.GameMain;
import com.brivarix.paranormal_house_escape.basic.FinalLayer;
import com.brivarix.paranormal_house_escape.basic.Inventory;
import com.brivarix.paranormal_house_escape.basic.Scene;
import com.brivarix.paranormal_house_escape.basic.listeners.ClickListenerMod;
import com.brivarix.paranormal_house_escape.game.GameScreen;
import com.brivarix.paranormal_house_escape.game.rooms.room1.Room1;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class MainScene extends Scene {

    private Image closedDoor, openedDoor, aquarium, mirror, openedLocker, openedSafe;

    @Override
    protected void loadResources(){
        // Queues nine textures, including obj5 and obj6 for the inventory slots; the constructor
        // reads them all with get, so each must be loaded by then.
        GameMain.getGame().getManager().load("data/rooms/room1/1.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room1/1-1.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room1/1-2.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room1/1-3.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room1/1-4.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room1/1-5.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room1/1-6.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room1/obj5.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room1/obj6.png", Texture.class);
        super.loadResources();
    }

    /**
     * Called from the door scene once the door is opened.
     */
    void setOpenedDoor(){
        openedDoor.setVisible(true);
    }

    void hideMirror(){
        mirror.setVisible(false);
    }

    /**
     * Called from the locker scene when the key opens the locker.
     */
    void setOpenedLocker(){
        openedLocker.setVisible(true);
    }

    /**
     * Called from the locker scene when the combination matches.
     */
    void setOpenedSafe(){
        openedSafe.setVisible(true);
    }

    void hideAquarium(){
        aquarium.setVisible(false);
    }

    /**
     * Called from the door scene when the last plank is removed.
     */
    void hideClosedDoor(){
        closedDoor.setVisible(false);
    }

    public MainScene(){
        // The overview is the starting view, so it is made visible and set to full opacity at once
        // with a 0 s alpha action.
        this.setVisible(true);
        this.addAction(Actions.alpha(1, 0));
        // These slot names must match the strings that DoorScene and LockerScene compare with the
        // selected item name: scrap and key.
        Inventory.Slots.addSlot("scrap", GameMain.getGame().getManager().get("data/rooms/room1/obj5.png", Texture.class));
        Inventory.Slots.addSlot("key", GameMain.getGame().getManager().get("data/rooms/room1/obj6.png", Texture.class));
        backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room1/1.jpg", Texture.class));
        // No close-up is open at the start, so the back button is hidden.
        GameScreen.getMoveButtons().setBackVisible(false);

        aquarium = new Image(GameMain.getGame().getManager().get("data/rooms/room1/1-1.png", Texture.class));
        closedDoor = new Image(GameMain.getGame().getManager().get("data/rooms/room1/1-2.png", Texture.class));
        // Overlays for state changed in other scenes. The opened locker, safe and door start
        // hidden. The aquarium, closed door and mirror start shown, and their hide methods hide them.
        openedLocker = new Image(GameMain.getGame().getManager().get("data/rooms/room1/1-3.png", Texture.class));
        openedLocker.setVisible(false);
        openedSafe = new Image(GameMain.getGame().getManager().get("data/rooms/room1/1-4.png", Texture.class));
        openedSafe.setVisible(false);
        openedDoor = new Image(GameMain.getGame().getManager().get("data/rooms/room1/1-5.png", Texture.class));
        openedDoor.setVisible(false);
        mirror = new Image(GameMain.getGame().getManager().get("data/rooms/room1/1-6.png", Texture.class));
        // Drawing order follows adding order, so the mirror lies over the door and locker
        // overlays, and the click layer, added last, lies above every image.
        this.addActor(backGround);
        this.addActor(aquarium);
        this.addActor(closedDoor);
        this.addActor(openedLocker);
        this.addActor(openedSafe);
        this.addActor(openedDoor);
        this.addActor(mirror);
        this.addActor(new FinLayer(true));
    }

    private class FinLayer extends FinalLayer{

        private Actor tableArea = new Actor();
        private Actor lockerArea;
        private Actor doorArea;
        public FinLayer(boolean main){
            super(main);
            // The table hotspot spans x 231 to 384 and y 56 to 137; the locker and door hotspots
            // below use the same x, y, width, height form.
            tableArea.setBounds(231, 56, 153, 81);
            tableArea.addListener(new ClickListenerMod(){
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // The transition checks go, so clicks made during a fade are ignored; once the
                    // overview turns invisible, its hotspots no longer take clicks.
                    Room1.goFromMainToTable();
                    super.clicked(event, x, y);
                }
            });
            lockerArea = new Actor();
            lockerArea.setBounds(272, 173, 72, 164);
            lockerArea.addListener(new ClickListenerMod(){
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    Room1.goFromMainToLocker();
                    super.clicked(event, x, y);
                }
            });
            doorArea = new Actor();
            doorArea.setBounds(642, 45, 143, 343);
            doorArea.addListener(new ClickListenerMod(){
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    Room1.goFromMainToDoor();
                    super.clicked(event, x, y);
                }
            });
            this.addActor(tableArea);
            this.addActor(lockerArea);
            this.addActor(doorArea);
        }
    }
}

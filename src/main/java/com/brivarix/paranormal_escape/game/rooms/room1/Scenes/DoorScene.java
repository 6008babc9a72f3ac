/*
 * Shows the boarded door close-up and runs its puzzle. Four hits with the item named scrap1 knock
 * the planks off one at a time, a later click opens the door, and a click on the open door calls
 * the move to room 5. The plank and door flags live on the scene and are shared by the inner
 * layer's click handler and by load, which restores them. Progress is saved as the single flag "1"
 * once the last plank falls. The main view's overlays are kept in step through
 * Room1.getMainScene().
 */
package com.brivarix.paranormal_escape.game.rooms.room1.Scenes;

import com.brivarix.paranormal_escape.GameMain;
import com.brivarix.paranormal_escape.basic.FinalLayer;
import com.brivarix.paranormal_escape.basic.Inventory;
import com.brivarix.paranormal_escape.basic.Scene;
import com.brivarix.paranormal_escape.basic.listeners.ClickListenerMod;
import com.brivarix.paranormal_escape.game.rooms.AllRooms;
import com.brivarix.paranormal_escape.game.rooms.room1.Room1;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class DoorScene extends Scene {
    /**
     * Becomes true only while planksOff is already true, either in the click handler or in load.
     */
    private boolean doorIsOpened;
    private boolean planksOff;
    private Image openedDoor;
    private Image plank1, plank2, plank3, plank4;

    private Sound sound;

    @Override
    protected void loadResources() {
        GameMain.getGame().getManager().load("data/rooms/room1/4-1.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room1/4.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room1/d1.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room1/d2.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room1/d3.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room1/d4.png", Texture.class);
        super.loadResources();
    }

    public DoorScene() {
        backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room1/4-1.jpg",Texture.class));
        openedDoor = new Image(GameMain.getGame().getManager().get("data/rooms/room1/4.jpg", Texture.class));
        openedDoor.addAction(vis0());
        plank1 = new Image(GameMain.getGame().getManager().get("data/rooms/room1/d1.png", Texture.class));
        plank2 = new Image(GameMain.getGame().getManager().get("data/rooms/room1/d2.png", Texture.class));
        plank3 = new Image(GameMain.getGame().getManager().get("data/rooms/room1/d3.png", Texture.class));
        plank4 = new Image(GameMain.getGame().getManager().get("data/rooms/room1/d4.png", Texture.class));
        addActor(backGround);
        addActor(openedDoor);
        // Planks are added in the order 1, 3, 4, 2, so plank2 is drawn on top and is the first one
        // knocked off.
        addActor(plank1);
        addActor(plank3);
        addActor(plank4);
        addActor(plank2);
        // The final layer is added after every image, so its click area lies above them and
        // receives the clicks.
        addActor(new FinLayer(false));
        // The smash sound is fetched here but not queued in loadResources, so it must already be
        // loaded in the asset manager when this constructor runs.
        sound = GameMain.getGame().getManager().get("data/sounds/smash.mp3", Sound.class);
    }

    @Override
    public void load() {
        // A saved "1" restores the end state at once: planks hidden and the door shown open here
        // and on the main view. With no saved entry, elements[0] throws and the catch keeps the
        // starting layout.
        try {
            if (elements[0].equals("1")) {
                planksOff = true;
                Room1.getMainScene().setOpenedDoor();
                doorIsOpened = true;
                openedDoor.addAction(visible());
                plank1.setVisible(false);
                plank2.setVisible(false);
                plank3.setVisible(false);
                plank4.setVisible(false);
            }
        } catch (IndexOutOfBoundsException e) {
            // no saved state yet
        }
    }

    private class FinLayer extends FinalLayer{
        /**
         * Counts hits and stops at 3, because the fourth hit does not increment it; that hit sets
         * planksOff, and the door opens only once it is set.
         */
        private int counter;
        private Actor planksArea = new Actor();

        public FinLayer(boolean main) {
            super(main);
            // Covers x 177 to 717 and y 1 to 425.
            planksArea.setBounds(177, 1, 540, 424);
            planksArea.addListener(new ClickListenerMod(){
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // Trace: with planks on and scrap1 selected, each click plays the sound
                    // (unless volume is off) and removes the next plank. With planks on and any
                    // other item, neither branch acts. Once planksOff, any click, scrap1 or not,
                    // opens the door, and the click after that goes to room 5.
                    if (Inventory.getSelectedItemName().equals("scrap1") && !planksOff) {
                        if (!GameMain.getGame().getSoundManager().volumeOff) sound.play();
                        // each hit knocks off one plank
                        switch (counter) {
                            case 0:
                                plank2.addAction(Actions.moveTo(0, -400, 1));
                                counter++;
                                break;
                            case 1:
                                plank4.addAction(Actions.moveTo(0, -425, 1));
                                counter++;
                                break;
                            case 2:
                                plank3.addAction(Actions.moveTo(0, -400, 1));
                                counter++;
                                break;
                            case 3:
                                // The fourth hit also hides the closed-door overlay on the main
                                // view and saves "1"; the door stays shut until the next click.
                                plank1.addAction(Actions.moveTo(0, -425, 0.8f));
                                planksOff = true;
                                Room1.getMainScene().hideClosedDoor();
                                DoorScene.this.save("1");
                                break;
                        }
                    } else if (!doorIsOpened) {
                        if (planksOff) {
                            // Nothing is saved here; the "1" saved with the last plank already
                            // makes load show the door open.
                            openedDoor.addAction(DoorScene.this.visible());
                            doorIsOpened = true;
                            Room1.getMainScene().setOpenedDoor();
                            GameMain.getGame().getSoundManager().playOpenDoor();
                        }
                    } else {
                        AllRooms.goFromRoom1ToRoom5();
                    }
                    super.clicked(event, x, y);
                }
            });
            addActor(planksArea);

        }

    }
}

/*
 * Shows the door close-up, where the selected key1 item unlocks the exit and a later click ends
 * the game. The single saved flag records the door as open. Load and the unlocking click both set
 * doorIsOpened, show the open-door image and mark the main scene's door as opened. The ending
 * fades a white overlay to full opacity over three seconds. A game timer task then returns to the
 * menu and resets the rooms.
 */
package com.brivarix.paranormal_escape.game.rooms.room3.scenes;

import com.brivarix.paranormal_escape.GameMain;
import com.brivarix.paranormal_escape.basic.FinalLayer;
import com.brivarix.paranormal_escape.basic.Inventory;
import com.brivarix.paranormal_escape.basic.Scene;
import com.brivarix.paranormal_escape.basic.listeners.ClickListenerMod;
import com.brivarix.paranormal_escape.game.rooms.AllRooms;
import com.brivarix.paranormal_escape.game.rooms.room3.Room3;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Timer;

public class DoorScene extends Scene {

    private boolean doorIsOpened;
    private Image openedDoor;
    private Actor door;
    /**
     * Added after the door images so its fade covers them; it stays at vis0 until the ending.
     */
    public static Image whiteOut;

    @Override
    protected void loadResources() {
        GameMain.getGame().getManager().load("data/rooms/room3/3.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room3/3-1.png", Texture.class);
        GameMain.getGame().getManager().load("data/whiteOut.png", Texture.class);
        super.loadResources();
    }

    public void load() {
        // A save with no fields leaves the door closed through the caught exception.
        try {
            if (elements[0].equals("1")) {
                doorIsOpened = true;
                openedDoor.addAction(visible());
                Room3.getMainScene().setOpenedDoor();
            }
        } catch (IndexOutOfBoundsException e) {
        }
    }

    public DoorScene() {
        backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room3/3.jpg", Texture.class));
        openedDoor = new Image(GameMain.getGame().getManager().get("data/rooms/room3/3-1.png", Texture.class));
        openedDoor.addAction(vis0());
        whiteOut = new Image(GameMain.getGame().getManager().get("data/whiteOut.png", Texture.class));
        whiteOut.addAction(vis0());
        addActor(backGround);
        addActor(openedDoor);
        addActor(whiteOut);
        addActor(new FinLayer(false));
    }

    private class FinLayer extends FinalLayer {

        public FinLayer(boolean isMain) {
            super(isMain);
            door = new Actor();
            door.setBounds(335, 47, 182, 326);
            door.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent e, float x, float y) {
                    // On a locked door, only key1 as the selected item opens it and removes the
                    // key from the inventory; any other selection just plays the closed-door
                    // sound.
                    if (!doorIsOpened) {
                        if (Inventory.getSelectedItemName().equals("key1")) {
                            GameMain.getGame().getSoundManager().playOpenDoor();
                            Inventory.clearInventorySlot("key1");
                            doorIsOpened = true;
                            openedDoor.addAction(visible());
                            Room3.getMainScene().setOpenedDoor();
                            // Saved after the state change, so a reload reopens the door through
                            // load.
                            save("1");
                        } else {
                            GameMain.getGame().getSoundManager().playClosedDoor();
                        }
                    } else {
                        // Once the door is open, clicking it again starts the ending.
                        whiteOut.addAction(Actions.alpha(1, 3));
                        // Hiding the hotspot stops further clicks from stacking extra fades and
                        // timer tasks during the three seconds.
                        door.setVisible(false);
                        // The 3 s delay matches the whiteOut fade, so the menu starts once the
                        // screen is fully white; the rooms are reset after the menu is started.
                        GameMain.getGame().getTimer().scheduleTask(new Timer.Task() {
                            @Override
                            public void run() {
                                GameMain.getGame().getGameScreen().startMenuAfterFinishGame();
                                AllRooms.resetRooms();
                            }
                        }, 3);
                    }
                    super.clicked(e, x, y);
                }
            });
            addActor(door);
        }
    }
}

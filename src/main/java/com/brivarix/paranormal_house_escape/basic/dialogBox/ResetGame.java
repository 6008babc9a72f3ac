/*
 * A reset dialog with yes and no buttons over a dimmed screen. Yes wipes the saved preferences,
 * empties the inventory slots, calls GameScreen.setResetGame and resets the rooms; no only calls
 * GameScreen.setResetGame.
 */
package com.brivarix.paranormal_house_escape.basic.dialogBox;

import com.brivarix.paranormal_house_escape.GameMain;
import com.brivarix.paranormal_house_escape.basic.Inventory;
import com.brivarix.paranormal_house_escape.game.GameScreen;
import com.brivarix.paranormal_house_escape.game.menu.Button;
import com.brivarix.paranormal_house_escape.game.rooms.AllRooms;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class ResetGame extends DialogBox {
    private Image backGround;
    private Button yes, no;

    /**
     * Queues the window texture before the parent blocks on loading, so the constructor can get
     * it.
     */
    protected void loadResources() {
        GameMain.getGame().getManager().load("data/menu/dialogBox/2/okno_2.png", Texture.class);
        super.loadResources();
    }

    public ResetGame() {
        setVisible(false);
        addAction(Actions.alpha(0));
        // The yes and no textures are fetched below but not queued here, so they must already be
        // loaded; AssetManager.get throws otherwise.
        loadResources();
        addActor(blackout);
        backGround = new Image(GameMain.getGame().getManager().get("data/menu/dialogBox/2/okno_2.png", Texture.class));
        yes = new Button(
                GameMain.getGame().getManager().get("data/menu/dialogBox/1/yes-2.png", Texture.class),
                GameMain.getGame().getManager().get("data/menu/dialogBox/1/yes-1.png", Texture.class), true) {
            @Override
            protected void toDo() {
                super.toDo();
                GameMain.getGame().getPreferences().clear();
                // clear only changes the preferences in memory; flush writes the emptied set to
                // storage.
                GameMain.getGame().getPreferences().flush();
                Inventory.Slots.clearSlots();
                GameScreen.setResetGame();
                AllRooms.resetRooms();
            }
        };

        no = new Button(
                GameMain.getGame().getManager().get("data/menu/dialogBox/1/no-2.png", Texture.class),
                GameMain.getGame().getManager().get("data/menu/dialogBox/1/no-1.png", Texture.class)) {
            @Override
            protected void toDo() {
                super.toDo();
                GameScreen.setResetGame();
            }
        };
        // Both areas are 146x49 at y 186: yes on the left from x 216, no on the right from x 448.
        no.setButtonArea(448, 186, 146, 49);
        yes.setButtonArea(216, 186, 146, 49);
        addActor(backGround);
        // Added after the window so the buttons draw over it; this adds each actor held in the
        // shared static Button.buttons collection.
        for (Actor s : Button.buttons) {
            addActor(s);
        }
    }
}

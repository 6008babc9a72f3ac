/*
 * Builds a three-button dialog offering cancel, exit and rate, drawn over the inherited blackout.
 * Cancel hides the dialog, exit calls the inherited exit, and rate records in the game preferences
 * that the player has rated, then runs the base button action.
 */
package com.brivarix.paranormal_house_escape.basic.dialogBox;

import com.brivarix.paranormal_house_escape.GameMain;
import com.brivarix.paranormal_house_escape.game.menu.Button;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class ExitBeforeRate extends DialogBox {

    private Image backGround;
    private Button cancel;
    private Button exit;
    private Button rate;

    @Override
    protected void loadResources() {
        GameMain.getGame().getManager().load("data/menu/dialogBox/3/okno-3.png", Texture.class);
        GameMain.getGame().getManager().load("data/menu/dialogBox/3/CANCEL-1.png", Texture.class);
        GameMain.getGame().getManager().load("data/menu/dialogBox/3/CANCEL-2.png", Texture.class);
        GameMain.getGame().getManager().load("data/menu/dialogBox/3/EXIT-1.png", Texture.class);
        GameMain.getGame().getManager().load("data/menu/dialogBox/3/EXIT-2.png", Texture.class);
        GameMain.getGame().getManager().load("data/menu/dialogBox/3/RATE-1.png", Texture.class);
        GameMain.getGame().getManager().load("data/menu/dialogBox/3/RATE-2.png", Texture.class);
        // Unlike the two-button dialog, this one does not call finishLoading itself; it hands the
        // queued textures to DialogBox.loadResources before the constructor fetches them with get.
        super.loadResources();
    }

    private void cancel() {
        setVisible(false);
        addAction(Actions.alpha(0));
    }

    public ExitBeforeRate() {

        // Starts hidden and transparent, the same state that cancel restores.
        setVisible(false);
        addAction(Actions.alpha(0));

        loadResources();

        addActor(blackout);
        backGround = new Image(GameMain.getGame().getManager().get("data/menu/dialogBox/3/okno-3.png", Texture.class));

        cancel = new Button(GameMain.getGame().getManager().get("data/menu/dialogBox/3/CANCEL-2.png", Texture.class),
                GameMain.getGame().getManager().get("data/menu/dialogBox/3/CANCEL-1.png", Texture.class), true) {
            @Override
            protected void toDo() {
                cancel();
                super.toDo();
            }
        };

        exit = new Button(GameMain.getGame().getManager().get("data/menu/dialogBox/3/EXIT-2.png", Texture.class),
                GameMain.getGame().getManager().get("data/menu/dialogBox/3/EXIT-1.png", Texture.class)) {
            @Override
            protected void toDo() {
                exit();
                super.toDo();
            }
        };

        rate = new Button(GameMain.getGame().getManager().get("data/menu/dialogBox/3/RATE-2.png", Texture.class),
                GameMain.getGame().getManager().get("data/menu/dialogBox/3/RATE-1.png", Texture.class)) {
            @Override
            protected void toDo() {
                // Writes the rated flag only once; flush saves it to storage so it lasts across
                // restarts, and a repeat tap leaves the preferences untouched.
                if (!GameMain.getGame().getPreferences().getBoolean("rated")) {
                    GameMain.getGame().getPreferences().putBoolean("rated", true);
                    GameMain.getGame().getPreferences().flush();
                }
                super.toDo();
                System.out.println("rate");
            }
        };

        // All three areas sit at y 173 with height 50, from left to right: cancel x 199 to 329,
        // exit 334 to 465, rate 473 to 605.
        cancel.setButtonArea(199f, 173f, 130f, 50f);
        exit.setButtonArea(334f, 173f, 131f, 50f);
        rate.setButtonArea(473f, 173f, 132f, 50f);

        addActor(backGround);
        // Buttons are added after the background so they draw over it; the loop takes every actor
        // in the shared Button.buttons collection.
        for (Actor actor : Button.buttons) {
            addActor(actor);
        }
    }
}

/*
 * Builds a two-button confirmation dialog: yes calls the inherited exit, and no hides the dialog
 * again. The constructor loads its textures synchronously, then adds the inherited blackout, the
 * window image and the buttons in that order, so later actors draw over earlier ones.
 */
package com.brivarix.paranormal_house_escape.basic.dialogBox;

import com.brivarix.paranormal_house_escape.GameMain;
import com.brivarix.paranormal_house_escape.game.menu.Button;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class ExitAfterRate extends DialogBox {

    protected Image backGround;
    private Button yes;
    private Button no;

    @Override
    protected void loadResources() {
        GameMain.getGame().getManager().load("data/menu/dialogBox/1/okno_1.png", Texture.class);
        GameMain.getGame().getManager().load("data/menu/dialogBox/1/yes-1.png", Texture.class);
        GameMain.getGame().getManager().load("data/menu/dialogBox/1/yes-2.png", Texture.class);
        GameMain.getGame().getManager().load("data/menu/dialogBox/1/no-1.png", Texture.class);
        GameMain.getGame().getManager().load("data/menu/dialogBox/1/no-2.png", Texture.class);
        // Blocks until the five textures are loaded, because the constructor fetches them with get
        // right afterwards.
        GameMain.getGame().getManager().finishLoading();
    }

    private void cancel() {
        setVisible(false);
        addAction(Actions.alpha(0));
    }

    public ExitAfterRate() {

        // Starts hidden and fully transparent; cancel puts the dialog back into exactly this
        // state.
        setVisible(false);
        addAction(Actions.alpha(0));

        loadResources();

        addActor(blackout);
        backGround = new Image(GameMain.getGame().getManager().get("data/menu/dialogBox/1/okno_1.png", Texture.class));

        yes = new Button(GameMain.getGame().getManager().get("data/menu/dialogBox/1/yes-2.png", Texture.class),
                GameMain.getGame().getManager().get("data/menu/dialogBox/1/yes-1.png", Texture.class), true) {
            @Override
            protected void toDo() {
                exit();
                super.toDo();
            }
        };

        no = new Button(GameMain.getGame().getManager().get("data/menu/dialogBox/1/no-2.png", Texture.class),
                GameMain.getGame().getManager().get("data/menu/dialogBox/1/no-1.png", Texture.class)) {
            @Override
            protected void toDo() {
                cancel();
                super.toDo();
            }
        };
        // Both hit areas share y 200 and height 50: no spans x 244 to 376, and yes spans x 425 to
        // 558.
        no.setButtonArea(244f, 200f, 132f, 50f);
        yes.setButtonArea(425f, 200f, 133f, 50f);

        addActor(backGround);
        // Adds whatever Button.buttons holds at this point, including the two buttons just
        // created, after the background so they sit on top of it.
        for (Actor actor : Button.buttons) {
            addActor(actor);
        }
    }
}

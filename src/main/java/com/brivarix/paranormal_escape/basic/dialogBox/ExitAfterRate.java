/*
 * Builds a hidden, transparent confirmation dialog whose yes button exits the application and
 * whose no button hides the dialog again. The constructor loads every texture it uses before
 * creating any image. It then stacks the dimming image, the window and the buttons in that order,
 * so they draw bottom to top. GameScreen makes it visible and fades it in on BACK or SPACE.
 */
package com.brivarix.paranormal_escape.basic.dialogBox;

import com.brivarix.paranormal_escape.GameMain;
import com.brivarix.paranormal_escape.game.menu.Button;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class ExitAfterRate extends DialogBox {
    protected Image backGround;
    private Button yes, no;

    @Override
    protected void loadResources() {
        GameMain.getGame().getManager().load("data/menu/dialogBox/1/window.png", Texture.class);
        GameMain.getGame().getManager().load("data/menu/dialogBox/1/yes-1.png", Texture.class);
        GameMain.getGame().getManager().load("data/menu/dialogBox/1/yes-2.png", Texture.class);
        GameMain.getGame().getManager().load("data/menu/dialogBox/1/no-1.png", Texture.class);
        GameMain.getGame().getManager().load("data/menu/dialogBox/1/no-2.png", Texture.class);
        GameMain.getGame().getManager().finishLoading();
    }

    /**
     * Returns the dialog to its constructed state, hidden and at zero alpha, so the next fade-in
     * starts from transparent.
     */
    private void cancel() {
        setVisible(false);
        addAction(Actions.alpha(0));
    }

    public ExitAfterRate() {
        setVisible(false);
        addAction(Actions.alpha(0));
        // Must run before any manager.get below, since AssetManager.get throws for assets that are
        // not loaded yet.
        loadResources();
        addActor(blackout);
        backGround = new Image(GameMain.getGame().getManager().get("data/menu/dialogBox/1/window.png", Texture.class));
        yes = new Button(
                GameMain.getGame().getManager().get("data/menu/dialogBox/1/yes-2.png", Texture.class),
                GameMain.getGame().getManager().get("data/menu/dialogBox/1/yes-1.png", Texture.class), true) {
            @Override
            protected void toDo() {
                exit();
                super.toDo();
            }
        };

        no = new Button(
                GameMain.getGame().getManager().get("data/menu/dialogBox/1/no-2.png", Texture.class),
                GameMain.getGame().getManager().get("data/menu/dialogBox/1/no-1.png", Texture.class)) {
            @Override
            protected void toDo() {
                cancel();
                super.toDo();
            }
        };
        no.setButtonArea(447, 181, 147, 58);
        yes.setButtonArea(214, 181, 151, 58);
        addActor(backGround);
        // Adds every actor held in Button's shared static collection at this point, not just yes
        // and no.
        for (Actor s : Button.buttons) {
            addActor(s);
        }
    }
}

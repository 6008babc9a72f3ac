/*
 * Base for modal dialog groups: its constructor loads one texture synchronously and builds the
 * dimming image that subclasses add beneath their window, and loadResources is the hook subclasses
 * override to queue and load their own assets.
 */
package com.brivarix.paranormal_escape.basic.dialogBox;

import com.brivarix.paranormal_escape.GameMain;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class DialogBox extends Group {
    protected Image blackout;

    protected void loadResources() {
        GameMain.getGame().getManager().finishLoading();
    }

    public DialogBox() {
        GameMain.getGame().getManager().load("data/menuItems/zzzz.png", Texture.class);
        GameMain.getGame().getManager().finishLoading();
        System.out.println("load??");
        blackout = new Image(GameMain.getGame().getManager().get("data/menuItems/zzzz.png", Texture.class));
        // The alpha is set by an action, so it takes effect on the first act call rather than at
        // construction.
        blackout.addAction(Actions.alpha(0.7f));
        blackout.setBounds(0, 0, 800, 480);
    }

    //======EXIT_________________________________
    protected void exit() {
        Gdx.app.exit();
    }
}

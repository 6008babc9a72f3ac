package com.brivarix.paranormal_house_escape.basic;

import com.brivarix.paranormal_house_escape.GameMain;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * One view of a room. It starts hidden at alpha 0: the rooms fade views in, and main views make
 * themselves visible.
 */
public class Scene extends Group {
    protected Image backGround;

    /**
     * Blocks until every queued asset is loaded. Subclasses queue their own files first, so their
     * constructors can get them.
     */
    protected void loadResources() {
        GameMain.getGame().getManager().finishLoading();
    }

    public Scene() {
        setVisible(false);
        addAction(Actions.alpha(0));
        loadResources();
    }

    /**
     * Transparent, but still visible, so a bare alpha action can fade it in.
     */
    protected Action vis0() {
        return Actions.alpha(0);
    }

    /**
     * Shows an actor at once; each call makes a fresh action.
     */
    protected Action visible() {
        return Actions.sequence(Actions.visible(true), Actions.alpha(1));
    }

    /**
     * Hides an actor at once; each call makes a fresh action.
     */
    protected Action unVisible() {
        return Actions.sequence(Actions.alpha(0), Actions.visible(false));
    }

    /**
     * The group a pick-up window is shown on.
     */
    public Group getGroup() {
        return this;
    }
}

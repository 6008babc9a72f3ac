package com.brivarix.paranormal_escape.basic;

import com.brivarix.paranormal_escape.GameMain;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * One view of a room. It starts hidden at alpha 0: the rooms fade views in, and main views make
 * themselves visible. Its saved state is a space-separated string kept in the preferences under
 * the scene's class name; elements holds it split on spaces, as it was when the scene was built.
 */
public class Scene extends Group {
    protected Image backGround;
    protected String[] elements;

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
        elements = GameMain.getGame().getPreferences().getString(getClass().getName()).split(" ");
        loadResources();
    }

    /**
     * Applies the saved state in elements. Scenes with state override it.
     */
    public void load() {
    }

    protected void save(String state) {
        GameMain.getGame().getPreferences().putString(getClass().getName(), state);
        GameMain.getGame().getPreferences().flush();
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

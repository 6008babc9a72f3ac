/*
 * On every click, runs Inventory.checkInventoryVisible before the standard click handling, so each
 * subclass listener gets that check too.
 */
package com.brivarix.paranormal_escape.basic.listeners;

import com.brivarix.paranormal_escape.basic.Inventory;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class ClickListenerMod extends ClickListener{

    @Override
    public void clicked(InputEvent event, float x, float y) {
        Inventory.checkInventoryVisible();
        super.clicked(event, x, y);
    }
}

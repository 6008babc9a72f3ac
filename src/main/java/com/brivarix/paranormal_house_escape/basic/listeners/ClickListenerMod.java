/*
 * Shared base of the move-button listeners; it checks inventory visibility on every click before
 * ClickListener's own click handling runs.
 */
package com.brivarix.paranormal_house_escape.basic.listeners;

import com.brivarix.paranormal_house_escape.basic.Inventory;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class ClickListenerMod extends ClickListener {

    @Override
    public void clicked(InputEvent event, float x, float y) {
        Inventory.checkInventoryVisible();
        super.clicked(event, x, y);
    }
}

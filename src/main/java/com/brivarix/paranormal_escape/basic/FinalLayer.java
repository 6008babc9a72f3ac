package com.brivarix.paranormal_escape.basic;

import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * The layer a scene adds last, so the hit areas it holds lie above the scene's images. main marks
 * the layer of a room's main view.
 */
public class FinalLayer extends Group {
    public FinalLayer(boolean main) {
    }
}

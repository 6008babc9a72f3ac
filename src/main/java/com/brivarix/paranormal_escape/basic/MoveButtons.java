/*
 * Builds the three move arrows as pairs of images, an idle one and a pressed one stacked on the
 * same 60x60 square, with an invisible hit area over each pair. Textures load synchronously before
 * anything is made, the images go in first and the areas last, and the show and hide methods
 * switch an arrow's images and its area together, so a hidden arrow takes no touches. The getters
 * hand out the image pairs; the areas have no getter, only their names.
 */
package com.brivarix.paranormal_escape.basic;

import com.brivarix.paranormal_escape.GameMain;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * The left and right arrows at the sides of the scene and the back arrow at the end of the
 * inventory strip. Each takes touches through a hit area named leftArea, rightArea or backArea;
 * the rooms bind a move to an area by adding a listener, which replaces the one it held.
 */
public class MoveButtons extends Group {
    private Image leftImage, leftPressed, rightImage, rightPressed, back, backPressed;
    private Actor leftArea, rightArea, backArea;

    /**
     * A hit area that holds one listener at a time.
     */
    private static class MoveArea extends Actor {
        @Override
        public boolean addListener(EventListener listener) {
            // Clearing first means a room binding a move replaces the previous binding instead of
            // adding a second one, so one tap never runs two moves.
            clearListeners();
            return super.addListener(listener);
        }
    }

    private void loadResources() {
        GameMain.getGame().getManager().load("data/moveButtons/left.png", Texture.class);
        GameMain.getGame().getManager().load("data/moveButtons/left-pressed.png", Texture.class);
        GameMain.getGame().getManager().load("data/moveButtons/right.png", Texture.class);
        GameMain.getGame().getManager().load("data/moveButtons/right-pressed.png", Texture.class);
        GameMain.getGame().getManager().load("data/moveButtons/back.png", Texture.class);
        GameMain.getGame().getManager().load("data/moveButtons/back-pressed.png", Texture.class);
        // finishLoading blocks here so image() below can get each texture at once.
        GameMain.getGame().getManager().finishLoading();
    }

    private Image image(String path, float x, float y) {
        Image image = new Image(GameMain.getGame().getManager().get(path, Texture.class));
        image.setBounds(x, y, 60, 60);
        addActor(image);
        return image;
    }

    private Actor area(String name, float x, float y) {
        Actor area = new MoveArea();
        area.setName(name);
        // Same bounds as the pair it covers; a MoveArea draws nothing, so only the images show.
        area.setBounds(x, y, 60, 60);
        addActor(area);
        return area;
    }

    public MoveButtons() {
        loadResources();
        leftImage = image("data/moveButtons/left.png", 0, 180);
        leftPressed = image("data/moveButtons/left-pressed.png", 0, 180);
        rightImage = image("data/moveButtons/right.png", 740, 180);
        rightPressed = image("data/moveButtons/right-pressed.png", 740, 180);
        back = image("data/moveButtons/back.png", 740, -58);
        backPressed = image("data/moveButtons/back-pressed.png", 740, -58);
        leftPressed.setVisible(false);
        rightPressed.setVisible(false);
        backPressed.setVisible(false);
        // Added after the images, so in scene2d's last-child-first hit test the area, not an
        // image, takes a touch on the arrow.
        leftArea = area("leftArea", 0, 180);
        rightArea = area("rightArea", 740, 180);
        backArea = area("backArea", 740, -58);
    }

    public void setBackVisible(boolean visible) {
        back.setVisible(visible);
        // The pressed image is always hidden, so showing or hiding resets the arrow to its idle
        // look; hiding the area stops its touches too.
        backPressed.setVisible(false);
        backArea.setVisible(visible);
    }

    public void setLeftRightVisible(boolean visible) {
        leftImage.setVisible(visible);
        rightImage.setVisible(visible);
        leftPressed.setVisible(false);
        rightPressed.setVisible(false);
        leftArea.setVisible(visible);
        rightArea.setVisible(visible);
    }

    public Image getLeftImage() {
        return leftImage;
    }

    public Image getLeftPressed() {
        return leftPressed;
    }

    public Image getRightImage() {
        return rightImage;
    }

    public Image getRightPressed() {
        return rightPressed;
    }

    public Image getBack() {
        return back;
    }

    public Image getBackPressed() {
        return backPressed;
    }
}

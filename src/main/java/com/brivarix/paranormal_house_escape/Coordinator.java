/*
 * Provides a half-transparent test rectangle for finding hotspot bounds by hand. The constructor
 * places it at (375, 200) with a size of 50 by 50, getHotspot hands the image out so a caller can
 * add it to a stage, and setArea polls the keyboard to move, resize or report it.
 */
package com.brivarix.paranormal_house_escape;

import com.brivarix.paranormal_house_escape.basic.Inventory;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * Class draws test hotspot and allows to change its coordinates.
 *
 * Common buttons:
 * -keys up-down              set hotspot y
 * -keys left-right           set hotspot x
 * -- shift+keys left-right   set hotspot width
 * -- shift+keys up-down      set hotspot height
 * -- space                   print hotspot's coordinates in terminal
 * -- left ctrl               print inventory slots
 *
 */
public class Coordinator {
    /**
     * The texture is loaded from the internal file when the object is created, so Gdx.files must
     * already be available.
     */
    Image hotspot = new Image(new Texture(Gdx.files.internal("data/test.png")));

    public Coordinator(){
        hotspot.setSize(50, 50);
        hotspot.setPosition(375, 200);
        hotspot.setColor(1,1,1,0.5f);
    }

    public Image getHotspot() {
        return hotspot;
    }

    /**
     * Reads held keys rather than key presses, so each call moves or resizes by one pixel per held
     * key; called once per frame, holding RIGHT for 10 frames moves x from 375 to 385. Only left
     * shift switches to resizing, and sizes have no lower limit.
     */
    public void setArea(){

        if(Gdx.input.isKeyPressed(Input.Keys.RIGHT)){
            if(Gdx.input.isKeyPressed(Input.Keys.SHIFT_LEFT)){
                hotspot.setSize(hotspot.getWidth() + 1, hotspot.getHeight());
            } else {
                hotspot.setX(hotspot.getX() + 1);
            }
        }
        if(Gdx.input.isKeyPressed(Input.Keys.LEFT)){
            if(Gdx.input.isKeyPressed(Input.Keys.SHIFT_LEFT)){
                hotspot.setSize(hotspot.getWidth() - 1, hotspot.getHeight());
            } else {
                hotspot.setX(hotspot.getX() - 1);
            }
        }
        if(Gdx.input.isKeyPressed(Input.Keys.UP)){
            if(Gdx.input.isKeyPressed(Input.Keys.SHIFT_LEFT)){
                hotspot.setSize(hotspot.getWidth() , hotspot.getHeight() + 1);
            } else {
                hotspot.setY(hotspot.getY() + 1);
            }
        }
        if(Gdx.input.isKeyPressed(Input.Keys.DOWN)){
            if(Gdx.input.isKeyPressed(Input.Keys.SHIFT_LEFT)){
                hotspot.setSize(hotspot.getWidth() , hotspot.getHeight() - 1);
            } else {
                hotspot.setY(hotspot.getY() - 1);
            }
        }
        // Prints x,y,width,height cut to whole numbers, such as 375,200,50,50 at the start, and
        // repeats on every call while space is held.
        if(Gdx.input.isKeyPressed(Input.Keys.SPACE)) {
            System.out.println( (int) hotspot.getX() + "," + (int) hotspot.getY() + "," + (int)hotspot.getWidth() + "," + (int)hotspot.getHeight());
        }
        if(Gdx.input.isKeyPressed(Input.Keys.CONTROL_LEFT)) {
            Inventory.Slots.printSlots();
        }
    }
}

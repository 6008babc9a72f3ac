package com.brivarix.paranormal_house_escape.game.menu;

import com.brivarix.paranormal_house_escape.GameMain;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import java.util.ArrayList;

public class Button extends Group {
    // Shared list of all button actors, collected by Buttons
    public static ArrayList<Actor> buttons;
    private Image buttonUnPressed;
    private Image buttonPressed;
    /**
     * Never added to this group directly; it reaches the stage only through the shared list. When
     * a parent group adds the images as well, scene2d moves them out of this group, because an
     * actor has only one parent.
     */
    private Actor buttonArea;
    public Button(Texture unpressedTexture, Texture pressedTexture) {

        buttonUnPressed = new Image(unpressedTexture);
        buttonPressed = new Image(pressedTexture);
        buttonPressed.setVisible(false);
        buttonArea = new Actor();
        // The pressed image is listed before the idle one, so the idle image is drawn above it.
        buttons.add(buttonPressed);
        buttons.add(buttonUnPressed);
        buttonArea.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                buttonUnPressed.setVisible(false);
                buttonPressed.setVisible(true);
                return super.touchDown(event, x, y, pointer, button);

            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                buttonUnPressed.setVisible(true);
                buttonPressed.setVisible(false);
                if (isOver(event.getListenerActor(), x, y)) toDo();
                super.touchUp(event, x, y, pointer, button);
            }
        });
        addActor(buttonUnPressed);
        addActor(buttonPressed);
    }
    /**
     * Same as the constructor above, but newBox true first replaces the shared list, dropping the
     * actors gathered for an earlier menu.
     */
    public Button(Texture unpressedTexture, Texture pressedTexture, boolean newBox) {

        buttonUnPressed = new Image(unpressedTexture);
        buttonPressed = new Image(pressedTexture);
        buttonPressed.setVisible(false);
        buttonArea = new Actor();
        // newBox starts a fresh shared list
        if (newBox){
            buttons = new ArrayList<Actor>();
        }
        buttons.add(buttonPressed);
        buttons.add(buttonUnPressed);
        buttonArea.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                buttonUnPressed.setVisible(false);
                buttonPressed.setVisible(true);
                return super.touchDown(event, x, y, pointer, button);

            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                buttonUnPressed.setVisible(true);
                buttonPressed.setVisible(false);
                if (isOver(event.getListenerActor(), x, y)) toDo();
                super.touchUp(event, x, y, pointer, button);
            }
        });
        addActor(buttonUnPressed);
        addActor(buttonPressed);
    }

    public void setButtonArea(float x, float y, float width, float height){
        // The area is appended after the images. Because setButtonArea is called once all buttons
        // exist, every area ends up above every image and receives the touches.
        buttonArea.setBounds(x, y, width, height);
        buttons.add(buttonArea);
    }

    /**
     * The base action only plays the click sound; overrides call it first.
     */
    protected void toDo(){
        GameMain.getGame().getSoundManager().playTik();
    }
}

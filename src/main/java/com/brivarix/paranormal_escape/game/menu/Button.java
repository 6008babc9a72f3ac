package com.brivarix.paranormal_escape.game.menu;

import com.brivarix.paranormal_escape.GameMain;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import java.util.ArrayList;

public class Button extends Group{

    private Image buttonUnPressed;
    private Image buttonPressed;
    /**
     * Second-state image for the toggle constructor, shown in place of the idle image. It goes
     * into buttons but is not added to this group.
     */
    private Image buttonPressed2;
    /**
     * Its bounds come only from setButtonArea; until then it has zero size and gets no touches. It
     * never becomes a child of this group.
     */
    private Actor buttonArea;
    /**
     * Shared by all instances and null until a Button is built with newBox true. The other two
     * constructors add to it without checking.
     */
    public static ArrayList<Actor> buttons;

    public Button(Texture unpressedTexture, Texture pressedTexture) {
        buttonUnPressed = new Image(unpressedTexture);
        buttonPressed = new Image(pressedTexture);
        buttonPressed.setVisible(false);
        buttonArea = new Actor();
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
                // Runs on a release over the area after an accepted press, once the idle image is
                // showing again. Releasing elsewhere cancels the press.
                if (isOver(event.getListenerActor(), x, y)) toDo();
                super.touchUp(event, x, y, pointer, button);
            }
        });
        // An actor has one parent at a time, so when the list's owner adds these same images they
        // move out of this group.
        addActor(buttonUnPressed);
        addActor(buttonPressed);
    }

    public Button(Texture unpressedTexture, Texture pressedTexture, Texture pressed2) {
        buttonUnPressed = new Image(unpressedTexture);
        buttonPressed = new Image(pressedTexture);
        buttonPressed2 = new Image(pressed2);
        buttonPressed.setVisible(false);

        // The starting image follows the sound setting: with volume off, the second-state image
        // shows instead of the idle one.
        if (GameMain.getGame().getSoundManager().volumeOff)
            buttonUnPressed.setVisible(false);
        else
            buttonPressed2.setVisible(false);

        buttonArea = new Actor();
        buttons.add(buttonPressed);
        buttons.add(buttonPressed2);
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
                // On a release outside, drop the pressed image and restore whichever resting image
                // was showing. touchDown never hides buttonPressed2, so while it is visible the
                // idle image stays hidden.
                if (!isOver(event.getListenerActor(), x, y)) {
                    buttonUnPressed.setVisible(!buttonPressed2.isVisible());
                    buttonPressed.setVisible(false);
                } else if (!buttonPressed2.isVisible()) {
                    buttonPressed2.setVisible(true);
                    buttonPressed.setVisible(false);
                    toDo();
                } else {
                    buttonUnPressed.setVisible(true);
                    buttonPressed.setVisible(false);
                    buttonPressed2.setVisible(false);
                    toDo();
                }
                super.touchUp(event, x, y, pointer, button);
            }
        });
        addActor(buttonUnPressed);
        addActor(buttonPressed);
    }


    public Button(Texture unpressedTexture, Texture pressedTexture, boolean newBox) {
        buttonUnPressed = new Image(unpressedTexture);
        buttonPressed = new Image(pressedTexture);
        buttonPressed.setVisible(false);
        buttonArea = new Actor();
        // True starts a fresh list and drops the actors recorded by earlier buttons, so the first
        // button of a set has to use this form.
        if(newBox) buttons = new ArrayList<Actor>();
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


    public void setButtonArea(float x, float y, float w, float h) {
        buttonArea.setBounds(x, y, w, h);
        // Areas join the list after the images. If every area is set after all buttons are built,
        // the areas sit above all images in the owner and receive the touches.
        buttons.add(buttonArea);
    }


    /**
     * Base action: plays the tick sound. Overrides call super first and then do their own work.
     */
    protected void toDo() {
        GameMain.getGame().getSoundManager().playTik();
    }
}

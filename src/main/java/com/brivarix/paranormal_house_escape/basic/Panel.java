package com.brivarix.paranormal_house_escape.basic;

import com.brivarix.paranormal_house_escape.GameMain;
import com.brivarix.paranormal_house_escape.basic.listeners.ClickListenerMod;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * A four-line code lock. Each line shows one symbol from 0 to 9, starting at 0; tapping a line
 * shows its next symbol, then checkRightCombination runs. Scenes override that check with their
 * code. The panel starts hidden.
 */
public class Panel extends Group {
    private static String folder;
    private final Image[][] lines = new Image[4][10];

    // Runs before the symbols below are made, so they draw over the window.
    {
        Image window = new Image(GameMain.getGame().getManager().get(folder + "panel.png", Texture.class));
        window.setBounds(250, 120, 300, 180);
        addActor(window);
    }

    public Image firstLineSymbol0 = symbol(0, 0), firstLineSymbol1 = symbol(0, 1), firstLineSymbol2 = symbol(0, 2), firstLineSymbol3 = symbol(0, 3),
            firstLineSymbol4 = symbol(0, 4), firstLineSymbol5 = symbol(0, 5), firstLineSymbol6 = symbol(0, 6), firstLineSymbol7 = symbol(0, 7),
            firstLineSymbol8 = symbol(0, 8), firstLineSymbol9 = symbol(0, 9);
    public Image secondLineSymbol0 = symbol(1, 0), secondLineSymbol1 = symbol(1, 1), secondLineSymbol2 = symbol(1, 2), secondLineSymbol3 = symbol(1, 3),
            secondLineSymbol4 = symbol(1, 4), secondLineSymbol5 = symbol(1, 5), secondLineSymbol6 = symbol(1, 6), secondLineSymbol7 = symbol(1, 7),
            secondLineSymbol8 = symbol(1, 8), secondLineSymbol9 = symbol(1, 9);
    public Image thirdLineSymbol0 = symbol(2, 0), thirdLineSymbol1 = symbol(2, 1), thirdLineSymbol2 = symbol(2, 2), thirdLineSymbol3 = symbol(2, 3),
            thirdLineSymbol4 = symbol(2, 4), thirdLineSymbol5 = symbol(2, 5), thirdLineSymbol6 = symbol(2, 6), thirdLineSymbol7 = symbol(2, 7),
            thirdLineSymbol8 = symbol(2, 8), thirdLineSymbol9 = symbol(2, 9);
    public Image fourthLineSymbol0 = symbol(3, 0), fourthLineSymbol1 = symbol(3, 1), fourthLineSymbol2 = symbol(3, 2), fourthLineSymbol3 = symbol(3, 3),
            fourthLineSymbol4 = symbol(3, 4), fourthLineSymbol5 = symbol(3, 5), fourthLineSymbol6 = symbol(3, 6), fourthLineSymbol7 = symbol(3, 7),
            fourthLineSymbol8 = symbol(3, 8), fourthLineSymbol9 = symbol(3, 9);

    /**
     * Queues the panel's textures: its window and one image per symbol, 0.png to 9.png.
     */
    public static void loadResources(String folder) {
        Panel.folder = folder;
        GameMain.getGame().getManager().load(folder + "panel.png", Texture.class);
        for (int symbol = 0; symbol < 10; symbol++) {
            GameMain.getGame().getManager().load(folder + symbol + ".png", Texture.class);
        }
        GameMain.getGame().getManager().finishLoading();
    }

    private Image symbol(final int line, int symbol) {
        Image image = new Image(GameMain.getGame().getManager().get(folder + symbol + ".png", Texture.class));
        image.setBounds(270 + line * 67, 150, 60, 120);
        image.setVisible(symbol == 0);
        image.addListener(new ClickListenerMod() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                nextSymbol(line);
                super.clicked(event, x, y);
            }
        });
        lines[line][symbol] = image;
        addActor(image);
        return image;
    }

    public Panel() {
        setVisible(false);
    }

    private void nextSymbol(int line) {
        for (int symbol = 0; symbol < 10; symbol++) {
            if (lines[line][symbol].isVisible()) {
                lines[line][symbol].setVisible(false);
                lines[line][(symbol + 1) % 10].setVisible(true);
                break;
            }
        }
        checkRightCombination();
    }

    /**
     * Runs after every tap on a line. Scenes override it to open what the right code opens.
     */
    protected void checkRightCombination() {
    }
}

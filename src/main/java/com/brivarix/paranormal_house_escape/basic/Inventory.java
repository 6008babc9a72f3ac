package com.brivarix.paranormal_house_escape.basic;

import com.brivarix.paranormal_house_escape.GameMain;
import com.brivarix.paranormal_house_escape.game.GameScreen;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import java.util.ArrayList;

/**
 * The strip below the scenes (y -55 to 0): the main slot showing the selected item, then one slot
 * per item held. The preference "inventory" keeps the names of the items held, separated by
 * spaces, so the game can load them again.
 */
public class Inventory extends Group {
    /**
     * Shows the item just picked up, on the scene it came from, until back is pressed. Null until
     * the first pick-up of a game.
     */
    public static Group pickUpItemWindow;
    private static Image pickedItem;
    private static Image mainSlot;
    private static String selectedItemName = "";

    private void loadResources() {
        GameMain.getGame().getManager().load("data/inventory/inventory.png", Texture.class);
        GameMain.getGame().getManager().load("data/inventory/window.png", Texture.class);
        GameMain.getGame().getManager().finishLoading();
    }

    public Inventory() {
        loadResources();
        Image strip = new Image(GameMain.getGame().getManager().get("data/inventory/inventory.png", Texture.class));
        strip.setBounds(0, -55, 800, 55);
        mainSlot = new Image();
        mainSlot.setBounds(62, -52, 50, 50);
        addActor(strip);
        addActor(mainSlot);
        pickUpItemWindow = null;
    }

    public static class Slots {
        private static final ArrayList<String> names = new ArrayList<String>();
        private static final ArrayList<Image> images = new ArrayList<Image>();

        /**
         * Shows the item in a slot of its own and keeps its name in the saved inventory.
         */
        public static void addSlot(final String name, Texture texture) {
            Image image = new Image(texture);
            image.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    tapSlot(name);
                }
            });
            names.add(name);
            images.add(image);
            GameScreen.getInventory().addActor(image);
            arrange();
            String saved = preferences().getString("inventory");
            if (!(" " + saved + " ").contains(" " + name + " ")) {
                preferences().putString("inventory", (saved + " " + name).trim());
                preferences().flush();
            }
        }

        /**
         * Empties the slots on screen and the selection; the saved inventory is left as it is.
         */
        public static void clearSlots() {
            for (Image image : images) {
                image.remove();
            }
            names.clear();
            images.clear();
            select("");
        }

        public static void printSlots() {
            System.out.println("slots: " + names);
        }

        private static void arrange() {
            for (int i = 0; i < images.size(); i++) {
                images.get(i).setBounds(122 + i * 55, -52, 50, 50);
            }
        }
    }

    private static Preferences preferences() {
        return GameMain.getGame().getPreferences();
    }

    private static void select(String name) {
        selectedItemName = name;
        int i = Slots.names.indexOf(name);
        // The reset box can empty the slots from the menu, before any strip exists.
        if (mainSlot != null) mainSlot.setDrawable(i < 0 ? null : Slots.images.get(i).getDrawable());
    }

    /**
     * Tapping a slot selects its item.
     */
    private static void tapSlot(String name) {
        select(name);
        GameMain.getGame().getSoundManager().playPutItemToMainSlot();
    }

    public static String getSelectedItemName() {
        return selectedItemName;
    }

    /**
     * The item is used up: its slot, its selection and its saved name go.
     */
    public static void clearInventorySlot(String name) {
        int i = Slots.names.indexOf(name);
        if (i >= 0) {
            Slots.names.remove(i);
            Slots.images.remove(i).remove();
            Slots.arrange();
        }
        if (selectedItemName.equals(name)) select("");
        String saved = (" " + preferences().getString("inventory") + " ").replace(" " + name + " ", " ");
        preferences().putString("inventory", saved.trim());
        preferences().flush();
    }

    /**
     * Puts the item into the inventory and shows it in the pick-up window on the given group.
     */
    public static void addItemToInventory(String texturePath, String name, Group group) {
        Texture texture = GameMain.getGame().getManager().get(texturePath, Texture.class);
        Slots.addSlot(name, texture);
        GameMain.getGame().getSoundManager().playTakeItem();
        if (pickUpItemWindow == null) {
            pickUpItemWindow = new Group();
            Image window = new Image(GameMain.getGame().getManager().get("data/inventory/window.png", Texture.class));
            window.setBounds(250, 90, 300, 250);
            pickedItem = new Image();
            pickedItem.setBounds(325, 140, 150, 150);
            pickUpItemWindow.addActor(window);
            pickUpItemWindow.addActor(pickedItem);
        }
        pickedItem.setDrawable(new TextureRegionDrawable(texture));
        group.addActor(pickUpItemWindow);
        pickUpItemWindow.setVisible(true);
    }

    /**
     * The strip is hidden while the pick-up window shows.
     */
    public static void checkInventoryVisible() {
        GameScreen.getInventory().setVisible(pickUpItemWindow == null || !pickUpItemWindow.isVisible());
    }
}

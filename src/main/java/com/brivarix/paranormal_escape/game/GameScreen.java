/*
 * Drives one stage through an optional splash, the menu and the game, and each phase clears the
 * stage and rebuilds its actors. Static fields expose the inventory, move buttons and reset dialog
 * to listeners and dialogs, so they hold values only after startGame or addDialogBoxes has run.
 * Both dialogs are rebuilt and added last in each phase so they draw on top. The ads timer starts
 * with the game and is cleared when the menu returns.
 */
package com.brivarix.paranormal_escape.game;

import com.brivarix.paranormal_escape.GameMain;
import com.brivarix.paranormal_escape.basic.Inventory;
import com.brivarix.paranormal_escape.basic.MoveButtons;
import com.brivarix.paranormal_escape.basic.PauseMenu;
import com.brivarix.paranormal_escape.basic.dialogBox.ExitAfterRate;
import com.brivarix.paranormal_escape.basic.dialogBox.ResetGame;
import com.brivarix.paranormal_escape.game.menu.MenuItems;
import com.brivarix.paranormal_escape.game.rooms.AllRooms;
import com.brivarix.paranormal_escape.game.rooms.room3.scenes.DoorScene;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.viewport.StretchViewport;

public class GameScreen implements Screen {
    public static AllRooms allRooms;
    private static Inventory inventory;
    private static MoveButtons moveButtons;
    private static ResetGame resetGame;
    private ExitAfterRate exitAfterRate;
    private MenuItems menuItems;
    private PauseMenu pauseMenu;
    private Timer timerAds;

    //View settings
    protected final float STAGE_WIDTH = 800; // Размер рабочего поля по X
    protected final float STAGE_HEIGHT = 480;// Размер рабочего поля по Y
    private Stage stage;
    private Image brivarix;
    private Texture amph;

    public GameScreen() {
        // Stage init
        stage = new Stage(new StretchViewport(STAGE_WIDTH, STAGE_HEIGHT)) {
            @Override
            public boolean keyDown(int keyCode) {
                // BACK or SPACE opens the exit box over whatever is showing, fading in over half a
                // second. During the splash there is no box yet.
                if ((keyCode == Input.Keys.BACK || keyCode == Input.Keys.SPACE) && exitAfterRate != null) {
                    exitAfterRate.setVisible(true);
                    exitAfterRate.addAction(Actions.alpha(1f, 0.5f));
                }
                return super.keyDown(keyCode);
            }
        };
        // On first launch the splash shows for 3 seconds on the game-wide timer, and then the menu
        // is built and the splash texture freed. Otherwise the menu is built at once.
        if (GameMain.getGame().firstLaunch) {
            amph = new Texture(Gdx.files.internal("data/amp.jpg"));
            brivarix = new Image(amph);
            stage.addActor(brivarix);
            GameMain.getGame().getTimer().scheduleTask(new Timer.Task() {
                @Override
                public void run() {
                    startMenu();
                    amph.dispose();
                }
            }, 3);
        } else startMenu();
    }

    /**
     * Toggles the reset dialog: a hidden one is shown and faded in over half a second, and a
     * visible one is hidden and set to zero alpha. resetGame must already exist.
     */
    public static void setResetGame() {
        if (!resetGame.isVisible()) {
            resetGame.setVisible(true);
            resetGame.addAction(Actions.alpha(1f, 0.5f));
        } else {
            resetGame.setVisible(false);
            resetGame.addAction(Actions.alpha(0));
        }
    }

    public static Inventory getInventory() {
        return inventory;
    }

    public static MoveButtons getMoveButtons() {
        return moveButtons;
    }

    private void inventoryLoader() {
        // Saved items form one space-separated string, so "key lamp" adds slots with textures
        // data/rooms/items/key.png and lamp.png. An empty save splits into one empty token, which
        // the check skips. Each texture must already be loaded, since AssetManager.get throws
        // otherwise.
        String[] items = GameMain.getGame().getPreferences().getString("inventory").split(" ");
        for (String item : items) {
            if (!item.equals(""))
                Inventory.Slots.addSlot(item, GameMain.getGame().getManager().get("data/rooms/items/" + item + ".png", Texture.class));
        }
    }

    public void startGame() {
        // With the 800 by 480 viewport, y 185 instead of the menu's 240 shows stage y from -55 to
        // 425 rather than 0 to 480.
        stage.getCamera().position.set(400, 185, 0);
        stage.clear();
        // Unloads every asset, including the dialog textures, which the dialog constructors load
        // again in addDialogBoxes.
        GameMain.getGame().getManager().clear();
        GameMain.getGame().getSoundManager().initGameSounds();
        inventory = new Inventory();
        pauseMenu = new PauseMenu();
        moveButtons = new MoveButtons();

        allRooms = new AllRooms();
        stage.addActor(allRooms);
        stage.addActor(inventory);
        stage.addActor(moveButtons);
        stage.addActor(pauseMenu);
        // Needs menuItems from an earlier startMenu call; if it is null, this call throws.
        menuItems.moveMist.cancel();
        addDialogBoxes();
        // Emptying the slots first keeps items from a previous game out of the list that the saved
        // string rebuilds.
        Inventory.Slots.clearSlots();
        inventoryLoader();
        onStartGame();
    }

    public void onStartGame() {
        GameMain.getGame().adsHelper.showBlockAds();
        GameMain.getGame().adsHelper.displayInterstitial();
        // Clearing and stopping the old timer keeps a single interstitial schedule. The new one
        // fires every 120 seconds, the first interstitial being the one shown just above.
        if (timerAds != null) {
            timerAds.clear();
            timerAds.stop();
        }
        timerAds = new Timer();
        timerAds.scheduleTask(new Timer.Task() {
            @Override
            public void run() {
                GameMain.getGame().adsHelper.displayInterstitial();
            }
        }, 120, 120);
    }

    public void onStartMenu() {
        // Clearing removes the repeating interstitial task but keeps the timer, which onStartGame
        // later stops and replaces.
        if (timerAds != null) {
            timerAds.clear();
        }
        GameMain.getGame().adsHelper.hideBlockAds();
    }

    public void startMenu() {
        onStartMenu();
        stage.getCamera().position.set(400, 240, 0);
        stage.clear();
        menuItems = new MenuItems();
        stage.addActor(menuItems);
        addDialogBoxes();
    }

    public void startMenuAfterFinishGame() {
        onStartMenu();
        stage.getCamera().position.set(400, 240, 0);
        stage.clear();
        menuItems = new MenuItems();
        stage.addActor(menuItems);
        addDialogBoxes();
        // Added after the dialog boxes so the white overlay covers everything. It then fades out
        // over 2 seconds and is hidden.
        stage.addActor(DoorScene.whiteOut);
        DoorScene.whiteOut.addAction(new SequenceAction(Actions.alpha(0, 2), Actions.visible(false)));
    }

    private void addDialogBoxes() {
        exitAfterRate = new ExitAfterRate();
        resetGame = new ResetGame();
        stage.addActor(exitAfterRate);
        stage.addActor(resetGame);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.act(delta);
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {
        stage.getViewport().update(width, height);
    }

    @Override
    public void show() {
        // Without this, the stage and its keyDown override receive no input.
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void hide() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void dispose() {
        stage.dispose();
    }
}

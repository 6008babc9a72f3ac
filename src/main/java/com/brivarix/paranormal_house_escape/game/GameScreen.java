/*
 * Hosts the game's single scene2d stage and swaps its contents between the splash image, the menu
 * and the playing scene. On first launch the constructor shows the splash for three seconds and
 * then calls startMenu; otherwise it goes straight to the menu. startGame and the two menu
 * starters each clear the stage and rebuild its actors, and each one rebuilds the exit and reset
 * dialogs. The inventory, move buttons and rooms live in static fields so other classes can reach
 * them once startGame has run.
 */
package com.brivarix.paranormal_house_escape.game;

import com.brivarix.paranormal_house_escape.Coordinator;
import com.brivarix.paranormal_house_escape.GameMain;
import com.brivarix.paranormal_house_escape.basic.Inventory;
import com.brivarix.paranormal_house_escape.basic.MoveButtons;
import com.brivarix.paranormal_house_escape.basic.PauseMenu;
import com.brivarix.paranormal_house_escape.basic.dialogBox.ExitAfterRate;
import com.brivarix.paranormal_house_escape.basic.dialogBox.ExitBeforeRate;
import com.brivarix.paranormal_house_escape.basic.dialogBox.ResetGame;
import com.brivarix.paranormal_house_escape.game.menu.MenuItems;
import com.brivarix.paranormal_house_escape.game.rooms.AllRooms;
import com.brivarix.paranormal_house_escape.game.rooms.room8.scenes.TableScene;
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
    /**
     * Null until startGame runs and shared statically with the rest of the game, as are the
     * inventory and move buttons returned by the getters.
     */
    public static AllRooms allRooms;
    private static Inventory inventory;
    private static MoveButtons moveButtons;
    private static ResetGame resetGame;
    private ExitAfterRate exitAfterRate;
    private ExitBeforeRate exitBeforeRate;
    private MenuItems menuItems;
    private PauseMenu pauseMenu;
    /**
     * Virtual stage size: StretchViewport scales these 800 by 480 units to whatever size resize
     * reports, so all positions and hit areas are given in these units.
     */
    protected final float STAGE_WIDTH = 800;
    protected final float STAGE_HEIGHT = 480;
    private Stage stage;
    protected Coordinator coordinator;

    private Texture amph;
    private Image brivarix;

    public GameScreen() {
        stage = new Stage(new StretchViewport(STAGE_WIDTH, STAGE_HEIGHT)) {
            @Override
            public boolean keyDown(int keyCode) {
                // Back or space opens the exit dialog matching the rating state; during the splash
                // there is none yet.
                if ((keyCode == Input.Keys.BACK || keyCode == Input.Keys.SPACE) && exitBeforeRate != null) {
                    // The stored "rated" preference picks which exit dialog fades in over half a
                    // second, and the key is still passed on to the stage afterwards.
                    if (!GameMain.getGame().getPreferences().getBoolean("rated")) {
                        exitBeforeRate.setVisible(true);
                        exitBeforeRate.addAction(Actions.alpha(1, 0.5f));
                    } else {
                        exitAfterRate.setVisible(true);
                        exitAfterRate.addAction(Actions.alpha(1, 0.5f));
                    }
                }
                return super.keyDown(keyCode);
            }

        };
        this.coordinator = new Coordinator();
        // The splash texture is disposed only after startMenu has cleared the stage, so no actor
        // still draws it once it is freed.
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
        } else {
            startMenu();
        }
    }
    /**
     * Toggles the reset dialog: fades it in when hidden, hides it at once otherwise. It reads the
     * static dialog set by addDialogBoxes, so a menu or game must have been started first.
     */
    public static void setResetGame(){
        if (!resetGame.isVisible()){
            resetGame.setVisible(true);
            resetGame.addAction(Actions.alpha(1, 0.5f));
        }
        else {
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

    /**
     * Rebuilds the inventory from the saved space-separated item names. A stored string like "x
     * y" splits into "x", "" and "y", and the empty token is skipped. Each name is fetched as
     * data/rooms/items/<name>.png from the asset manager, which throws for a texture that is not
     * loaded.
     */
    private void inventoryLoader() {
        String[] items = GameMain.getGame().getPreferences().getString("inventory").split(" ");
        for (String item : items) {
            if (!item.equals(""))
                Inventory.Slots.addSlot(item, GameMain.getGame().getManager().get("data/rooms/items/" + item + ".png", Texture.class));
        }
    }


    public void startGame() {
        // The camera centre sits below the menu's 240, shifting the view for the in-game layout.
        // The stage is cleared before the asset manager, so no menu actor is drawn after its
        // textures are unloaded.
        stage.getCamera().position.set(400, 185, 0);
        stage.clear();
        GameMain.getGame().getManager().clear();
        GameMain.getGame().getSoundManager().initGameSounds();
        inventory = new Inventory();
        pauseMenu = new PauseMenu();
        moveButtons = new MoveButtons();
        allRooms = new AllRooms();
        // Actors are added bottom to top: rooms first, then the pause menu, and the dialogs last
        // so they cover the play area.
        stage.addActor(allRooms);
        stage.addActor(coordinator.getHotspot());
        stage.addActor(inventory);
        stage.addActor(moveButtons);
        stage.addActor(pauseMenu);
        addDialogBoxes();
        // Slots are emptied before reloading so that returning to the game does not add the saved
        // items twice.
        Inventory.Slots.clearSlots();
        inventoryLoader();

    }

    public void startMenu() {
        // 400, 240 is half of 800 by 480, so the camera frames the full stage.
        stage.getCamera().position.set(400, 240, 0);
        stage.clear();
        menuItems = new MenuItems();
        stage.addActor(menuItems);
        addDialogBoxes();
    }
    public void startMenuAfterFinishGame(){
        stage.getCamera().position.set(400, 240, 0);
        stage.clear();
        menuItems = new MenuItems();
        stage.addActor(menuItems);
        addDialogBoxes();
        // The white overlay from the final table scene goes on top of the fresh menu and fades
        // over two seconds before being hidden.
        stage.addActor(TableScene.whiteOut);
        TableScene.whiteOut.setVisible(true);
        TableScene.whiteOut.addAction(new SequenceAction(Actions.alpha(0, 2), Actions.visible(false)));
    }

    /**
     * New dialogs replace the previous ones each time, so the key handler and setResetGame always
     * act on the latest set. Adding them last keeps them above the other actors.
     */
    private void addDialogBoxes() {
        exitBeforeRate = new ExitBeforeRate();
        exitAfterRate = new ExitAfterRate();
        resetGame = new ResetGame();
        stage.addActor(exitBeforeRate);
        stage.addActor(exitAfterRate);
        stage.addActor(resetGame);
    }


    @Override
    public void render(float delta) {
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.act(delta);
        stage.draw();
        coordinator.setArea();
    }

    @Override
    public void resize(int width, int height) {
        stage.getViewport().update(width, height);
    }

    @Override
    public void show() {
        // Without this the stage gets no key or touch events, including the back-key handling set
        // up in the constructor.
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
        // Only the stage is disposed here; the textures stay with the asset manager.
        stage.dispose();
    }
}

/*
 * Builds the game's room graph and moves the player between rooms with half-second cross-fades.
 * The constructor loads panel and item textures, creates Room1 and the click listeners for each
 * exit, and binds the first left and right exits. Each goFrom method builds its target room on
 * first use and adds it to GameScreen.allRooms. Unless the shared go flag is already set, it then
 * fades the target in and the source out, plays a walk sound, and rebinds the move buttons to the
 * listeners for the new room's exits. resetRooms drops every room except Room1, so the next visit
 * builds a fresh one.
 */
package com.brivarix.paranormal_escape.game.rooms;

import com.brivarix.paranormal_escape.GameMain;
import com.brivarix.paranormal_escape.basic.Inventory;
import com.brivarix.paranormal_escape.basic.Panel;
import com.brivarix.paranormal_escape.basic.Room;
import com.brivarix.paranormal_escape.basic.listeners.BackListener;
import com.brivarix.paranormal_escape.basic.listeners.LeftListener;
import com.brivarix.paranormal_escape.basic.listeners.RightListener;
import com.brivarix.paranormal_escape.game.GameScreen;
import com.brivarix.paranormal_escape.game.rooms.room1.Room1;
import com.brivarix.paranormal_escape.game.rooms.room2.Room2;
import com.brivarix.paranormal_escape.game.rooms.room3.Room3;
import com.brivarix.paranormal_escape.game.rooms.room4.Room4;
import com.brivarix.paranormal_escape.game.rooms.room5.Room5;
import com.brivarix.paranormal_escape.game.rooms.room6.Room6;
import com.brivarix.paranormal_escape.game.rooms.room7.Room7;
import com.brivarix.paranormal_escape.game.rooms.room8.Room8;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

public class AllRooms extends Room {

    /**
     * Rooms 2 to 8 stay null until the first transition that leads to them, and resetRooms sets
     * them back to null; room1 is assigned only in the constructor.
     */
    private static Room1 room1;
    private static Room2 room2;
    private static Room3 room3;
    private static Room4 room4;
    private static Room5 room5;
    private static Room6 room6;
    private static Room7 room7;
    private static Room8 room8;

    /**
     * Each listener is named roomXroomY and, when clicked, runs goFromRoomXToRoomY before the
     * superclass handling; the constructor confirms this pairing for all ten of them.
     */
    public static BackListener room5room1;
    public static BackListener room6room3;
    public static BackListener room7room6;
    public static BackListener room8room6;

    public static RightListener room2room3;

    /**
     * From room3, right leads to room1 and left to room2, which closes the loop 1 → 2 → 3 → 1 for
     * right and the reverse for left.
     */
    private static RightListener room3room1;
    private static LeftListener room3room2;

    private static LeftListener room2room1;
    private static RightListener room1room2;
    private static LeftListener room1room3;

    /**
     * Queues every file found in the internal items directory as a Texture under its full path,
     * then blocks until the asset manager has loaded all of them.
     */
    private void itemsLoader() {
        FileHandle dirHandle = Gdx.files.internal("data/rooms/items/");
        for (FileHandle entry: dirHandle.list()) {
            GameMain.getGame().getManager().load("data/rooms/items/" + entry.name(), Texture.class);
        }
        // finishLoading is synchronous, so all queued textures are in the manager before the
        // constructor goes on to build Room1.
        GameMain.getGame().getManager().finishLoading();
    }

    /**
     * Moves the mirror one stage forward per call: no part gives mirrorPart1, parts 1 to 4 each
     * become the next part, and mirrorPart5 becomes mirror2.
     */
    public static void addMirrorParts(final Group group) {
        // The checks run in order and the first slot found wins. For example, holding mirrorPart3
        // clears it and adds mirrorPart4. Starting from an empty inventory, six calls reach
        // mirror2.
        if (Inventory.Slots.containSlot("mirrorPart1")) {
            Inventory.clearInventorySlot("mirrorPart1");
            Inventory.addItemToInventory("mirrorPart2", group);
        } else if (Inventory.Slots.containSlot("mirrorPart2")) {
            Inventory.clearInventorySlot("mirrorPart2");
            Inventory.addItemToInventory("mirrorPart3", group);
        } else if (Inventory.Slots.containSlot("mirrorPart3")) {
            Inventory.clearInventorySlot("mirrorPart3");
            Inventory.addItemToInventory("mirrorPart4", group);
        } else if (Inventory.Slots.containSlot("mirrorPart4")) {
            Inventory.clearInventorySlot("mirrorPart4");
            Inventory.addItemToInventory("mirrorPart5", group);
        } else if (Inventory.Slots.containSlot("mirrorPart5")) {
            Inventory.clearInventorySlot("mirrorPart5");
            Inventory.addItemToInventory("mirror2", group);
        } else {
            Inventory.addItemToInventory("mirrorPart1", group);
        }
    }

    public AllRooms() {

        // Panel resources and item textures are loaded before any room is constructed.
        Panel.loadResources("data/panel/");
        itemsLoader();

        // Room1 is the only room built eagerly and the starting view; every other room is created
        // by the first goFrom call that targets it.
        room1 = new Room1();
        addActor(room1);

        // The listeners are created after room1 exists. Their bodies refer only to static methods
        // and fields, so they can be attached to buttons at any later point.
        room5room1 = new BackListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                goFromRoom5ToRoom1();
                super.clicked(event, x, y);
            }
        };

        room6room3 = new BackListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                goFromRoom6ToRoom3();
                super.clicked(event, x, y);
            }
        };

        room7room6 = new BackListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                goFromRoom7ToRoom6();
                super.clicked(event, x, y);
            }
        };

        room2room3 = new RightListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                goFromRoom2ToRoom3();
                super.clicked(event, x, y);
            }
        };

        room3room1 = new RightListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                goFromRoom3ToRoom1();
                super.clicked(event, x, y);
            }
        };

        room2room1 = new LeftListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                goFromRoom2ToRoom1();
                super.clicked(event, x, y);
            }
        };

        room1room2 = new RightListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                goFromRoom1ToRoom2();
                super.clicked(event, x, y);
            }
        };

        room1room3 = new LeftListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                goFromRoom1ToRoom3();
                super.clicked(event, x, y);
            }
        };

        room3room2 = new LeftListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                goFromRoom3ToRoom2();
                super.clicked(event, x, y);
            }
        };

        room8room6 = new BackListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                goFromRoom8ToRoom6();
                super.clicked(event, x, y);
            }
        };

        // Registers the magnet-wire combination key with the image the inventory uses for it.
        Inventory.putCombo("magnet-wire", "data/rooms/items/magnetwire.png");

        // Sets up the starting state in room1: left leads to room3 and right leads to room2, with
        // no back exit bound here.
        GameScreen.getMoveButtons().setLeftRightVisible(true);
        GameScreen.getMoveButtons().findActor("leftArea").addListener(room1room3);
        GameScreen.getMoveButtons().findActor("rightArea").addListener(room1room2);
    }

    /**
     * Every goFrom method follows the same pattern: create the target if it is null, then, only if
     * go is false, set go, schedule going after 0.5 seconds, play the walk sound, cross-fade, and
     * rebind the buttons.
     */
    public static void goFromRoom1ToRoom2() {
        // This null check comes before the go check, so a call blocked by go still builds the room
        // and adds it to the group; it just doesn't fade it in.
        if (room2 == null) {
            System.out.println("room 2 created");
            room2 = new Room2();
            GameScreen.allRooms.addActor(room2);
        }
        // go is set true here and is not cleared in this class. A second click during a transition
        // does nothing, and the going task is timed to match the 0.5-second fades.
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            // The target is made visible before its alpha action, so the fade up from its current
            // alpha is actually drawn.
            room2.setVisible(true);
            room2.addAction(Actions.alpha(1, 0.5f));
            // The source fades to alpha 0 over 0.5 seconds and is only then hidden. Because the
            // sequence runs at the same time as the target's fade-in, the two rooms cross-fade.
            SequenceAction action = new SequenceAction(
                    Actions.alpha(0, 0.5f),
                    Actions.visible(false)
            );
            room1.addAction(action);
            GameScreen.getMoveButtons().setLeftRightVisible(true);
            // In room2, left goes back to room1 and right goes on to room3.
            GameScreen.getMoveButtons().findActor("leftArea").addListener(room2room1);
            GameScreen.getMoveButtons().findActor("rightArea").addListener(room2room3);
        }
    }

    /**
     * Return moves like this one don't create their target. They rely on room1 existing from the
     * constructor and room2 having been built on the way here.
     */
    public static void goFromRoom2ToRoom1() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            // Room1 was hidden by an earlier fade, so it is made visible again before fading back
            // to alpha 1.
            room1.setVisible(true);
            room1.addAction(Actions.alpha(1, 0.5f));
            SequenceAction action = new SequenceAction(
                    Actions.alpha(0, 0.5f),
                    Actions.visible(false)
            );
            room2.addAction(action);
            GameScreen.getMoveButtons().setLeftRightVisible(true);
            GameScreen.getMoveButtons().findActor("rightArea").addListener(room1room2);
            GameScreen.getMoveButtons().findActor("leftArea").addListener(room1room3);
        }
    }

    /**
     * Unlike the move to room2, this one doesn't call setLeftRightVisible. The left and right
     * exits keep whatever visibility they had, which is shown when coming from room1.
     */
    public static void goFromRoom1ToRoom3() {
        if (room3 == null) {
            room3 = new Room3();
            GameScreen.allRooms.addActor(room3);
        }
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            room3.setVisible(true);
            room3.addAction(Actions.alpha(1, 0.5f));
            SequenceAction action = new SequenceAction(
                    Actions.alpha(0, 0.5f),
                    Actions.visible(false)
            );
            room1.addAction(action);
            GameScreen.getMoveButtons().findActor("rightArea").addListener(room3room1);
            GameScreen.getMoveButtons().findActor("leftArea").addListener(room3room2);
        }
    }

    public static void goFromRoom3ToRoom1() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            room1.setVisible(true);
            room1.addAction(Actions.alpha(1, 0.5f));
            SequenceAction action = new SequenceAction(
                    Actions.alpha(0, 0.5f),
                    Actions.visible(false)
            );
            room3.addAction(action);
            GameScreen.getMoveButtons().findActor("rightArea").addListener(room1room2);
            GameScreen.getMoveButtons().findActor("leftArea").addListener(room1room3);
        }
    }

    /**
     * Room3 can reach room2 directly through its left exit, so room2 may be built here if the
     * player has gone round the loop the other way.
     */
    public static void goFromRoom3ToRoom2() {
        if (room2 == null) {
            room2 = new Room2();
            GameScreen.allRooms.addActor(room2);
        }

        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            room2.setVisible(true);
            room2.addAction(Actions.alpha(1, 0.5f));
            // Hides the back button as part of entering room2, which has only left and right exits
            // bound.
            GameScreen.getMoveButtons().setBackVisible(false);
            SequenceAction action = new SequenceAction(
                    Actions.alpha(0, 0.5f),
                    Actions.visible(false)
            );
            room3.addAction(action);
            GameScreen.getMoveButtons().findActor("leftArea").addListener(room2room1);
            GameScreen.getMoveButtons().findActor("rightArea").addListener(room2room3);
        }
    }

    /**
     * Room3 is built lazily here as well as in goFromRoom1ToRoom3, so whichever direction reaches
     * it first creates it.
     */
    public static void goFromRoom2ToRoom3() {
        if (room3 == null) {
            room3 = new Room3();
            GameScreen.allRooms.addActor(room3);
        }
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            room3.setVisible(true);
            room3.addAction(Actions.alpha(1, 0.5f));
            SequenceAction action = new SequenceAction(
                    Actions.alpha(0, 0.5f),
                    Actions.visible(false)
            );
            room2.addAction(action);
            GameScreen.getMoveButtons().findActor("rightArea").addListener(room3room1);
            GameScreen.getMoveButtons().findActor("leftArea").addListener(room3room2);
        }
    }

    /**
     * Room4 is a dead end in terms of move buttons: left and right are hidden and no back listener
     * is bound here.
     */
    public static void goFromRoom3ToRoom4() {
        if (room4 == null) {
            room4 = new Room4();
            GameScreen.allRooms.addActor(room4);
        }
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            room4.setVisible(true);
            room4.addAction(Actions.alpha(1, 0.5f));
            SequenceAction action = new SequenceAction(
                    Actions.alpha(0, 0.5f),
                    Actions.visible(false)
            );
            room3.addAction(action);
            GameScreen.getMoveButtons().setLeftRightVisible(false);
        }
    }

    /**
     * Assumes room4 is present, which holds only after goFromRoom3ToRoom4 has run since the last
     * resetRooms.
     */
    public static void goFromRoom4ToRoom3() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            room3.setVisible(true);
            room3.addAction(Actions.alpha(1, 0.5f));
            SequenceAction action = new SequenceAction(
                    Actions.alpha(0, 0.5f),
                    Actions.visible(false)
            );
            room4.addAction(action);
            // Only visibility is restored; the left and right areas keep the room3 listeners they
            // already have.
            GameScreen.getMoveButtons().setLeftRightVisible(true);
        }
    }

    /**
     * Room5 is reached from room1 and is left only through the back button, which is bound to
     * room5room1.
     */
    public static void goFromRoom1ToRoom5() {
        if (room5 == null) {
            room5 = new Room5();
            GameScreen.allRooms.addActor(room5);
        }
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            room5.setVisible(true);
            room5.addAction(Actions.alpha(1, 0.5f));
            SequenceAction action = new SequenceAction(
                    Actions.alpha(0, 0.5f),
                    Actions.visible(false)
            );
            room1.addAction(action);
            // The back button is shown and left and right are hidden, so back is the only
            // move-button exit from room5.
            GameScreen.getMoveButtons().setBackVisible(true);
            GameScreen.getMoveButtons().setLeftRightVisible(false);
            GameScreen.getMoveButtons().findActor("backArea").addListener(room5room1);
        }
    }

    /**
     * This method only rebinds the back area and doesn't change any button visibility.
     */
    public static void goFromRoom5ToRoom1() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            room1.setVisible(true);
            room1.addAction(Actions.alpha(1, 0.5f));
            SequenceAction action = new SequenceAction(
                    Actions.alpha(0, 0.5f),
                    Actions.visible(false)
            );
            room5.addAction(action);
            // After returning to room1, the back area is bound to Room1.doorMain, a listener that
            // Room1 provides.
            GameScreen.getMoveButtons().findActor("backArea").addListener(Room1.doorMain);
        }
    }

    /**
     * Room6 is entered from room3 and, like room5, is left through the back button alone.
     */
    public static void goFromRoom3ToRoom6() {
        if (room6 == null) {
            room6 = new Room6();
            GameScreen.allRooms.addActor(room6);
        }
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            room6.setVisible(true);
            room6.addAction(Actions.alpha(1, 0.5f));
            SequenceAction action = new SequenceAction(
                    Actions.alpha(0, 0.5f),
                    Actions.visible(false)
            );
            room3.addAction(action);
            // Back from room6 returns to room3 through room6room3.
            GameScreen.getMoveButtons().findActor("backArea").addListener(room6room3);
            GameScreen.getMoveButtons().setBackVisible(true);
            GameScreen.getMoveButtons().setLeftRightVisible(false);
        }
    }

    /**
     * Room3 uses left and right exits, so the back button is hidden again and left and right are
     * shown.
     */
    public static void goFromRoom6ToRoom3() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            room3.setVisible(true);
            room3.addAction(Actions.alpha(1, 0.5f));
            SequenceAction action = new SequenceAction(
                    Actions.alpha(0, 0.5f),
                    Actions.visible(false)
            );
            room6.addAction(action);
            // Binds room5room1 to the back area while the back button is hidden on the next line.
            GameScreen.getMoveButtons().findActor("backArea").addListener(room5room1);
            GameScreen.getMoveButtons().setBackVisible(false);
            GameScreen.getMoveButtons().setLeftRightVisible(true);
        }
    }

    /**
     * Rooms 7 and 8 hang off room6. Each one binds its own back listener on entry, and only the
     * back area is touched.
     */
    public static void goFromRoom6ToRoom7() {
        if (room7 == null) {
            room7 = new Room7();
            GameScreen.allRooms.addActor(room7);
        }
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            room7.setVisible(true);
            room7.addAction(Actions.alpha(1, 0.5f));
            SequenceAction action = new SequenceAction(
                    Actions.alpha(0, 0.5f),
                    Actions.visible(false)
            );
            room6.addAction(action);
            // The visibility set when room6 was entered stays as it is, so back stays shown and
            // left and right stay hidden.
            GameScreen.getMoveButtons().findActor("backArea").addListener(room7room6);
        }
    }

    /**
     * Private, so it is reached only through room7room6.
     */
    private static void goFromRoom7ToRoom6() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            room6.setVisible(true);
            room6.addAction(Actions.alpha(1, 0.5f));
            SequenceAction action = new SequenceAction(
                    Actions.alpha(0, 0.5f),
                    Actions.visible(false)
            );
            room7.addAction(action);
            // Rebinding back to room6room3 restores room6's own exit, so the next back press from
            // room6 goes to room3.
            GameScreen.getMoveButtons().findActor("backArea").addListener(room6room3);
        }
    }

    /**
     * Same shape as goFromRoom6ToRoom7, with room8 as the target and room8room6 as the back
     * binding.
     */
    public static void goFromRoom6ToRoom8() {
        if (room8 == null) {
            room8 = new Room8();
            GameScreen.allRooms.addActor(room8);
        }
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            room8.setVisible(true);
            room8.addAction(Actions.alpha(1, 0.5f));
            SequenceAction action = new SequenceAction(
                    Actions.alpha(0, 0.5f),
                    Actions.visible(false)
            );
            room6.addAction(action);
            GameScreen.getMoveButtons().findActor("backArea").addListener(room8room6);
        }
    }

    public static void goFromRoom8ToRoom6() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            room6.setVisible(true);
            room6.addAction(Actions.alpha(1, 0.5f));
            SequenceAction action = new SequenceAction(
                    Actions.alpha(0, 0.5f),
                    Actions.visible(false)
            );
            room8.addAction(action);
            // Same rebinding as goFromRoom7ToRoom6, so room6 returns to room3 whichever side room
            // it was left from.
            GameScreen.getMoveButtons().findActor("backArea").addListener(room6room3);
        }
    }

    /**
     * Clears the references for rooms 2 to 8 but leaves room1, the listeners and the actors
     * already added to GameScreen.allRooms as they are.
     */
    public static void resetRooms() {
        // After this, the next goFrom call that targets any of these rooms constructs a new
        // instance and adds it to the group.
        room2 = null;
        room3 = null;
        room4 = null;
        room5 = null;
        room6 = null;
        room7 = null;
        room8 = null;
    }


}

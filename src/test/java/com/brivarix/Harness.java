package com.brivarix;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Runs a real game on libGDX's headless backend, one application per JVM (surefire forks one per
 * test class), in an 800x480 window. The GL draws nothing but accepts every shader. Calls from the test thread run on the
 * game's thread; time passes for real between them, so timers and fades run as in play.
 */
public final class Harness {
    private static Game game;
    private static HeadlessApplication app;
    public static final CountDownLatch ended = new CountDownLatch(1);
    public static final ByteArrayOutputStream out = new ByteArrayOutputStream();

    private Harness() {
    }

    /**
     * Starts the game; a game already running is disposed first, as when the player quits and
     * starts again. The saved preferences stay.
     */
    public static void start(Game newGame) {
        if (app == null) {
            System.setOut(new PrintStream(out, true));
            HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
            config.preferencesDirectory = ".prefs-tests/";
            new java.io.File(System.getProperty("user.home"), ".prefs-tests/paranormal_escape").delete();
            new java.io.File(System.getProperty("user.home"), ".prefs-tests/paranormal_house_escape").delete();
            app = new HeadlessApplication(new ApplicationAdapter() {
                @Override
                public void render() {
                    if (game != null) game.render();
                }

                @Override
                public void dispose() {
                    if (game != null) game.dispose();
                    ended.countDown();
                }
            }, config);
            Gdx.gl = Gdx.gl20 = gl();
            Graphics graphics = Gdx.graphics;
            Gdx.graphics = (Graphics) Proxy.newProxyInstance(Graphics.class.getClassLoader(), new Class<?>[]{Graphics.class},
                    (proxy, method, args) -> method.getName().matches("get(BackBuffer)?Width") ? 800
                            : method.getName().matches("get(BackBuffer)?Height") ? 480 : method.invoke(graphics, args));
        }
        run(() -> {
            if (game != null) game.dispose();
            game = newGame;
            game.create();
        });
    }

    private static GL20 gl() {
        return (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[]{GL20.class}, (proxy, method, args) -> {
            String name = method.getName();
            if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) {
                int pname = (Integer) args[1];
                ((IntBuffer) args[2]).put(0, pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS ? 1 : 0);
            }
            Class<?> type = method.getReturnType();
            if (type == int.class) return name.startsWith("glCreate") ? 1 : 0;
            if (type == boolean.class) return false;
            if (type == float.class) return 0f;
            if (type == long.class) return 0L;
            return null;
        });
    }

    /**
     * Runs the task on the game's thread and waits for it.
     */
    public static void run(Runnable task) {
        AtomicReference<Throwable> failure = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);
        Gdx.app.postRunnable(() -> {
            try {
                task.run();
            } catch (Throwable t) {
                failure.set(t);
            } finally {
                done.countDown();
            }
        });
        try {
            if (!done.await(20, TimeUnit.SECONDS)) throw new AssertionError("the game's thread did not answer");
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        if (failure.get() != null) throw new AssertionError(failure.get());
    }

    public static void pause(double seconds) {
        try {
            Thread.sleep((long) (seconds * 1000));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    public static Stage stage() {
        try {
            Field field = game.getScreen().getClass().getDeclaredField("stage");
            field.setAccessible(true);
            Stage stage = (Stage) field.get(game.getScreen());
            stage.getCamera().update();
            return stage;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static Vector2 screen(float x, float y) {
        return stage().stageToScreenCoordinates(new Vector2(x, y));
    }

    /**
     * A tap at (x, y) in the stage's coordinates, as a mouse would make it.
     */
    public static void tap(float x, float y) {
        run(() -> {
            Vector2 at = screen(x, y);
            stage().touchDown((int) at.x, (int) at.y, 0, 0);
            stage().touchUp((int) at.x, (int) at.y, 0, 0);
        });
    }

    /**
     * A tap that starts a move, then the wait until the half-second move is over.
     */
    public static void step(float x, float y) {
        tap(x, y);
        pause(0.8);
    }

    public static void touchDown(float x, float y) {
        run(() -> {
            Vector2 at = screen(x, y);
            stage().touchDown((int) at.x, (int) at.y, 0, 0);
        });
    }

    public static void drag(float x, float y) {
        run(() -> {
            Vector2 at = screen(x, y);
            stage().touchDragged((int) at.x, (int) at.y, 0);
        });
    }

    public static void touchUp(float x, float y) {
        run(() -> {
            Vector2 at = screen(x, y);
            stage().touchUp((int) at.x, (int) at.y, 0, 0);
        });
    }

    public static void key(int keyCode) {
        run(() -> stage().keyDown(keyCode));
    }

    /**
     * From now on the links the game opens are kept in the list instead of going to a browser.
     */
    public static List<String> recordLinks() {
        List<String> opened = new ArrayList<>();
        run(() -> Gdx.net = (Net) Proxy.newProxyInstance(Net.class.getClassLoader(), new Class<?>[]{Net.class},
                (proxy, method, args) -> method.getName().equals("openURI") && opened.add((String) args[0])));
        return opened;
    }

    /**
     * What the game printed so far, and forget it.
     */
    public static String printed() {
        String text = out.toString();
        out.reset();
        return text;
    }
}

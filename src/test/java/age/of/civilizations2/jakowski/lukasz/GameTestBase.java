package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/**
 * Starts the game's ApplicationListener under the headless backend, as the launcher does in a
 * window. The headless backend has no GL, so a GL20 that draws nothing stands in; it reports
 * shaders as compiled so the SpriteBatch is built and render() runs the whole drawing path.
 */
abstract class GameTestBase {
	protected HeadlessApplication app;
	protected Game_Application game;
	protected int player;

	@BeforeEach
	void startGame() throws InterruptedException {
		Gdx.gl = Gdx.gl20 = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] { GL20.class }, (proxy, method, args) -> {
			if (method.getName().equals("glGetShaderiv") || method.getName().equals("glGetProgramiv")) {
				((IntBuffer) args[2]).put(0, (int) args[1] == GL20.GL_COMPILE_STATUS || (int) args[1] == GL20.GL_LINK_STATUS ? 1 : 0);
			}
			Class<?> type = method.getReturnType();
			return type == int.class ? 1 : type == boolean.class ? false : type == float.class ? 0.0f : null;
		});
		CountDownLatch created = new CountDownLatch(1);
		game = new Game_Application() {
			@Override
			public void create() {
				super.create();
				created.countDown();
			}
		};
		HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
		config.updatesPerSecond = -1;
		app = new HeadlessApplication(game, config);
		if (!created.await(30, TimeUnit.SECONDS)) {
			throw new IllegalStateException("the game did not start");
		}
		player = CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID();
	}

	@AfterEach
	void stopGame() {
		app.exit();
	}

	protected SliderMenu inGame(int menuID) {
		return CFG.menuManager.getMenu(Menu.eINGAME, menuID);
	}

	/** Clicks the first element of the menu whose text is the language key's text. */
	protected void click(SliderMenu menu, String key) {
		for (int i = 0; i < menu.getMenuElementsSize(); i++) {
			if (CFG.langManager.get(key).equals(menu.getMenuElement(i).getText())) {
				CFG.menuManager.clickElement(menu, i);
				return;
			}
		}
		throw new AssertionError("no element " + key);
	}

	/** Clicks a province box on the map as the player does. */
	protected void clickProvince(int provinceID) {
		game.touchDown(CFG.map.getBoxPosX(provinceID) + 1, CFG.map.getBoxPosY(provinceID) + 1, 0, 0);
		game.touchUp(0, 0, 0, 0);
	}
}

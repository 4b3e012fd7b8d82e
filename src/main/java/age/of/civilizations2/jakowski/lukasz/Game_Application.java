/*
 * Starts the game and routes each frame and each pointer event to the shared state kept in CFG.
 * create() fills CFG in a fixed order: the font, images, sounds and language first, then the
 * managers, then the game loaded from the scenario, then the map, the active civ and province, and
 * last the menus. render() reads that state every frame. The input handlers store the pointer
 * position for the hover and give every event to MenuManager first. Only a touch that no menu
 * takes reaches the map.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * The program: create() builds CFG, the images, the language, the game from the shipped
 * scenario, the managers and the in-game view; render() draws the map stand-in, the menus, the
 * hover and the toast. The pointer goes to the menus first and then to the map.
 */
class Game_Application extends InputAdapter implements ApplicationListener {
	protected static final String SCENARIO = "assets/scenario.json";
	private SpriteBatch oSB;
	private int iPointerX = 0, iPointerY = 0;

	@Override
	public void create() {
		// A window that reports a size of 0 keeps the default size already set in CFG.
		CFG.GAME_WIDTH = Gdx.graphics.getWidth() > 0 ? Gdx.graphics.getWidth() : CFG.GAME_WIDTH;
		CFG.GAME_HEIGHT = Gdx.graphics.getHeight() > 0 ? Gdx.graphics.getHeight() : CFG.GAME_HEIGHT;
		CFG.fontMain = new BitmapFont();
		ImageManager.loadImages();
		SoundsManager.loadSounds();
		CFG.langManager = new LanguageManager(Gdx.files.internal("assets/languages/Bundle"));
		CFG.toast = new Toast();
		CFG.viewsManager = new ViewsManager();
		CFG.oAI = new AI();
		CFG.ideologiesManager = new IdeologiesManager();
		CFG.unionFlagsToGenerate_Manager = new UnionFlagsToGenerate_Manager();
		CFG.gameAction = new Game_Action();
		CFG.game_NextTurnUpdate = new Game_NextTurnUpdate();
		CFG.game = new Game(Gdx.files.internal(SCENARIO));
		CFG.map = new Map();
		// The first active civ is the one played by the player at PLAYER_TURNID, and the active
		// province is that civ's first province, so this civ must own at least one province.
		CFG.iActiveCivInfo = CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID();
		CFG.game.setActiveProvinceID(CFG.game.getCiv(CFG.iActiveCivInfo).getProvinceID(0));
		CFG.map.getMapCoordinates().centerToProvinceID(CFG.game.getActiveProvinceID());
		// The menus are built after the game, the map and the active civ have been set.
		CFG.menuManager = new MenuManager();
		CFG.menuManager.initInGame();
		oSB = new SpriteBatch();
		Gdx.input.setInputProcessor(this);
	}

	@Override
	public void render() {
		// The union flags manager is updated once per frame, before anything is drawn.
		CFG.unionFlagsToGenerate_Manager.update();
		Gdx.gl.glClearColor(0.09f, 0.1f, 0.12f, 1.0f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		oSB.begin();
		// The map boxes are drawn only in the in-game view, and before the menus, so that menus
		// cover them.
		if (CFG.menuManager.getActiveMenu() == Menu.eINGAME) {
			CFG.map.draw(oSB);
		}
		// The pointer position stored by the input handlers decides where the hover box is drawn.
		CFG.menuManager.draw(oSB, iPointerX, iPointerY);
		CFG.toast.draw(oSB);
		oSB.end();
	}

	/** A click on a menu goes to it; elsewhere in the game, a province box becomes active with its owner. */
	@Override
	public boolean touchDown(int iX, int iY, int iPointer, int iButton) {
		iPointerX = iX;
		iPointerY = iY;
		// MenuManager gets the click first and returns true whenever any menu lies under the
		// point, even if no element was hit.
		if (!CFG.menuManager.touchDown(iX, iY) && CFG.menuManager.getActiveMenu() == Menu.eINGAME) {
			int iProvinceID = CFG.map.getProvinceAt(iX, iY);
			// getProvinceAt returns -1 for a point outside every box, and such a click changes
			// nothing.
			if (iProvinceID >= 0) {
				CFG.game.setActiveProvinceID(iProvinceID);
				// The active civ follows the owner of the clicked province, so the civ info panel
				// shows that owner.
				CFG.iActiveCivInfo = CFG.game.getProvince(iProvinceID).getCivID();
				CFG.updateActiveCivInfo_InGame();
			}
		}
		// The hover is rebuilt after the click so that it shows any change the click made to the
		// game.
		CFG.menuManager.mouseMoved(iX, iY);
		return true;
	}

	@Override
	public boolean touchDragged(int iX, int iY, int iPointer) {
		iPointerX = iX;
		iPointerY = iY;
		CFG.menuManager.touchDragged(iX, iY);
		return true;
	}

	@Override
	public boolean touchUp(int iX, int iY, int iPointer, int iButton) {
		// Releasing the pointer only clears the pressed menu and element, so a later drag moves no
		// slider.
		CFG.menuManager.touchUp();
		return true;
	}

	@Override
	public boolean mouseMoved(int iX, int iY) {
		iPointerX = iX;
		iPointerY = iY;
		CFG.menuManager.mouseMoved(iX, iY);
		return true;
	}

	@Override
	public boolean scrolled(float fAmountX, float fAmountY) {
		// Only the vertical amount is used, and MenuManager scales it by the button height.
		CFG.menuManager.scrolled(fAmountY);
		return true;
	}

	/**
	 * GAME_WIDTH and GAME_HEIGHT are not updated on resize, so layout keeps the size from
	 * create().
	 */
	@Override
	public void resize(int iWidth, int iHeight) {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
	}
}

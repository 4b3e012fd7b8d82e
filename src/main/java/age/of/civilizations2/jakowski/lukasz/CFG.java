package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.Random;

/**
 * Static hub of the game: sizes, colours, the game and its managers. Everything is filled by
 * Game_Application.create(); the UI coordinates are top-down, y = 0 is the top of the window.
 */
class CFG {
	protected static int GAME_WIDTH = 1280;
	protected static int GAME_HEIGHT = 720;
	protected static int PADDING = 6;
	protected static int BUTTON_HEIGHT = 40;
	protected static int BUTTON_WIDTH = 150;
	protected static int TEXT_HEIGHT = 14;
	protected static int CIV_INFO_MENU_WIDTH = 300;
	protected static int CIV_FLAG_WIDTH = 27;
	protected static int CIV_FLAG_HEIGHT = 18;
	protected static int CIV_COLOR_WIDTH = 6;
	protected static float GUI_SCALE = 1.0f;

	protected static int PLAYER_TURNID = 0;
	protected static int MANAGE_DIPLOMACY_CUSTOMIZE_ALLIANCE_ID = 0;
	protected static int MANAGE_DIPLOMACY_CUSTOMIZE_RELATIONS_CIV_ID2 = 0;
	protected static String chosen_AlphabetCharachter = null;

	protected static final Color COLOR_FLAG_FRAME = new Color(0.824f, 0.706f, 0.408f, 1.0f);
	protected static final Color COLOR_MESSAGE_TITLE = new Color(0.314f, 0.588f, 0.824f, 1.0f);
	protected static final Color COLOR_TEXT_MODIFIER_NEGATIVE = new Color(0.922f, 0.286f, 0.286f, 1.0f);
	protected static final Color COLOR_TEXT_MODIFIER_NEGATIVE2 = new Color(0.961f, 0.431f, 0.431f, 1.0f);
	protected static final Color COLOR_TEXT_MODIFIER_POSITIVE = new Color(0.361f, 0.843f, 0.361f, 1.0f);
	protected static final Color COLOR_TEXT_MODIFIER_NEUTRAL = new Color(0.863f, 0.784f, 0.549f, 1.0f);
	protected static final Color COLOR_NEW_GAME_EDGE_LINE = new Color(0.451f, 0.329f, 0.11f, 1.0f);
	protected static final Color COLOR_CREATE_NEW_GAME_BOX_PLAYERS = new Color(0.0f, 0.0f, 0.0f, 0.35f);
	protected static final Color COLOR_BUTTON_GAME_TEXT_ACTIVE = new Color(0.965f, 0.863f, 0.553f, 1.0f);
	protected static final Color COLOR_BUTTON_GAME_TEXT = new Color(0.863f, 0.863f, 0.863f, 1.0f);
	protected static final Color COLOR_BUTTON_GAME_TEXT_NOT_CLICKABLE = new Color(0.471f, 0.471f, 0.471f, 1.0f);
	protected static final Color COLOR_BUTTON_BACKGROUND = new Color(0.078f, 0.086f, 0.102f, 0.95f);

	protected static DiplomacyColors_GameData diplomacyColors_GameData = new DiplomacyColors_GameData();

	protected static BitmapFont fontMain;
	protected static Random oR = new Random();

	protected static Game game;
	protected static LanguageManager langManager;
	protected static MenuManager menuManager;
	protected static Toast toast;
	protected static IdeologiesManager ideologiesManager;
	protected static UnionFlagsToGenerate_Manager unionFlagsToGenerate_Manager;
	protected static AI oAI;
	protected static Map map;
	protected static Game_Action gameAction;
	protected static Game_NextTurnUpdate game_NextTurnUpdate;
	protected static ViewsManager viewsManager;

	/**
	 * The civ whose info panel is open: the owner of the active province, or the player's civ
	 * when no province is active.
	 */
	protected static int iActiveCivInfo = 0;
	protected static Dialog dialogType = null;

	protected static int getActiveCivInfo() {
		return iActiveCivInfo;
	}

	protected static void updateActiveCivInfo_InGame() {
		menuManager.rebuildInGame_CivInfo();
	}

	/**
	 * Records the dialog the player confirmed and carries it out: ABADON gives the abandon
	 * window's province to the neutral land and closes the window.
	 */
	protected static void setDialogType(Dialog nDialog) {
		dialogType = nDialog;
		if (nDialog == Dialog.ABADON) {
			game.getProvince(Menu_InGame_Abadon.iProvinceID).setCivID(0);
			menuManager.getMenu(Menu.eINGAME, MenuManager.INGAME_ABADON).setVisible(false);
			updateActiveCivInfo_InGame();
		}
	}

	/** Asks for the next frame, so the opening reveal of a dialog keeps animating. */
	protected static void setRender_3(boolean bRender) {
		if (bRender && Gdx.graphics != null) {
			Gdx.graphics.requestRendering();
		}
	}

	/** The size of the text at font scale 1, whatever scale the shared font is at now. */
	protected static GlyphLayout layoutText(String sText) {
		float fScaleX = fontMain.getData().scaleX, fScaleY = fontMain.getData().scaleY;
		fontMain.getData().setScale(1.0f);
		GlyphLayout oLayout = new GlyphLayout(fontMain, sText == null ? "" : sText);
		fontMain.getData().setScale(fScaleX, fScaleY);
		return oLayout;
	}

	/** Draws text whose top-left corner is at x, y (top-down), at the font's current scale. */
	protected static void drawText(SpriteBatch sb, String sText, int nPosX, int nPosY, Color nColor) {
		if (sText == null) {
			return;
		}
		fontMain.setColor(nColor);
		fontMain.draw(sb, sText, nPosX, GAME_HEIGHT - nPosY);
		fontMain.setColor(Color.WHITE);
	}
}

/*
 * Builds the top bar once from the current player's data, in a fixed order: the flag, four text
 * cells, and End turn last. Only the last element acts: it runs the next turn and then has the
 * other in-game menus refresh from the new state.
 */
package age.of.civilizations2.jakowski.lukasz;

import java.util.ArrayList;
import java.util.List;

/** The top bar: the player's flag, name, money, diplomacy points, the date and end turn. */
class Menu_InGame_Top extends SliderMenu {
	protected Menu_InGame_Top() {
		final int iPlayer = CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID();
		final Civilization oCiv = CFG.game.getCiv(iPlayer);
		// Each text cell takes a quarter of the width left beside the flag and End turn. A width
		// of 1280, button 200, flag 40 and padding 5 gives (1280 - 200 - 40 - 20) / 4 = 255.
		final int iW = (CFG.GAME_WIDTH - CFG.BUTTON_WIDTH - CFG.CIV_FLAG_WIDTH - CFG.PADDING * 4) / 4;
		List<MenuElement> lMenuElements = new ArrayList<MenuElement>();
		lMenuElements.add(new Button_Flag(iPlayer, 0, 0, CFG.CIV_FLAG_WIDTH + CFG.PADDING * 4, CFG.BUTTON_HEIGHT, Button_Flag.ButtonFlagType.FLAG_COLOR));
		String[] lTexts = { oCiv.getCivName(), CFG.langManager.get("Money") + ": " + oCiv.getMoney(), CFG.langManager.get("DiplomacyPoints") + ": " + DiplomacyManager.getPointsText(oCiv.getDiplomacyPoints()), Game_Calendar.getDate_ByTurnID(Game_Calendar.TURN_ID) };
		for (int i = 0; i < lTexts.length; i++) {
			lMenuElements.add(new Button_Menu_Classic(lTexts[i], -1, CFG.CIV_FLAG_WIDTH + CFG.PADDING * 4 + iW * i, 0, iW, CFG.BUTTON_HEIGHT, false));
		}
		lMenuElements.add(new Button_Menu_Classic(CFG.langManager.get("EndTurn"), -1, CFG.GAME_WIDTH - CFG.BUTTON_WIDTH, 0, CFG.BUTTON_WIDTH, CFG.BUTTON_HEIGHT, true));
		initMenu(null, 0, 0, CFG.GAME_WIDTH, CFG.BUTTON_HEIGHT, lMenuElements, true, true);
	}

	/** End turn: the next turn runs, then the bar, the civ info, the messages and the wars show it. */
	@Override
	protected void actionElement(int iID) {
		// End turn is the last element, index 5, with the flag and the four cells before it.
		if (iID == getMenuElementsSize() - 1) {
			CFG.game_NextTurnUpdate.nextTurn();
			// The player is read again after the turn rather than reusing iPlayer.
			CFG.menuManager.updateInGame_TOP_All(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
			CFG.updateActiveCivInfo_InGame();
			CFG.menuManager.rebuildInGame_Messages();
			// Passing the wars list its own current visibility keeps it shown or hidden as before.
			CFG.menuManager.setVisible_Menu_InGame_CurrentWars(CFG.menuManager.getMenu(Menu.eINGAME, MenuManager.INGAME_CURRENT_WARS).getVisible());
		}
	}

	@Override
	protected void updateLanguage() {
	}
}

/*
 * Lists each pair of civs at war once, with one war button per pair, and rebuilds that war's menu
 * when a row is clicked.
 */
package age.of.civilizations2.jakowski.lukasz;

import java.util.ArrayList;
import java.util.List;

/** The wars being fought, one row each; clicking a row opens that war's menu. */
class Menu_InGame_CurrentWars extends SliderMenu {
	private final List<int[]> lWars = new ArrayList<int[]>();

	protected Menu_InGame_CurrentWars(boolean bVisible) {
		List<MenuElement> lMenuElements = new ArrayList<MenuElement>();
		// The loop starts at 1, so civ 0 never appears, and j starts above i, so each pair is
		// checked only once. With civs 1 to 3 and only 1 and 3 at war, one row results.
		for (int i = 1; i < CFG.game.getCivsSize(); i++) {
			for (int j = i + 1; j < CFG.game.getCivsSize(); j++) {
				if (CFG.game.getCivsAtWar(i, j)) {
					lMenuElements.add(new Button_Diplomacy_War(i, j, CFG.PADDING, CFG.PADDING + (CFG.BUTTON_HEIGHT + CFG.PADDING) * lWars.size(), CFG.CIV_INFO_MENU_WIDTH - CFG.PADDING * 2));
					lWars.add(new int[] { i, j });
				}
			}
		}
		initMenu(new SliderMenuTitle(CFG.langManager.get("CurrentWars"), CFG.BUTTON_HEIGHT * 3 / 5, false, false), CFG.GAME_WIDTH - CFG.CIV_INFO_MENU_WIDTH - CFG.PADDING, CFG.GAME_HEIGHT / 2 + CFG.BUTTON_HEIGHT, CFG.CIV_INFO_MENU_WIDTH, Math.min(CFG.PADDING + (CFG.BUTTON_HEIGHT + CFG.PADDING) * lWars.size(), CFG.GAME_HEIGHT / 2 - CFG.BUTTON_HEIGHT * 2), lMenuElements, bVisible, true);
	}

	@Override
	protected void actionElement(int iID) {
		// lWars was filled in the same order as the buttons, so index iID gives that row's pair.
		CFG.menuManager.rebuildMenu_InGame_War(lWars.get(iID)[0], lWars.get(iID)[1]);
	}

	@Override
	protected void updateLanguage() {
	}
}

/*
 * Builds a fixed window for one war: the war button on top, a provinces and army cell for each
 * side below it, and Close at the bottom, which only hides the window. The army totals are summed
 * at construction and do not change while the window is open.
 */
package age.of.civilizations2.jakowski.lukasz;

import java.util.ArrayList;
import java.util.List;

/** The war menu: the two sides face to face with their provinces and armies, and Close. */
class Menu_InGame_War extends SliderMenu {
	protected Menu_InGame_War(int iCivA, int iCivB, boolean bVisible) {
		final int iW = CFG.CIV_INFO_MENU_WIDTH * 2;
		List<MenuElement> lMenuElements = new ArrayList<MenuElement>();
		lMenuElements.add(new Button_Diplomacy_War(iCivA, iCivB, CFG.PADDING, CFG.PADDING, iW - CFG.PADDING * 2));
		int[] lCivs = { iCivA, iCivB };
		for (int i = 0; i < 2; i++) {
			int iArmy = 0;
			// Adds up the army of every province the civ owns: provinces holding 10 and 5 give 15.
			for (int j = 0; j < CFG.game.getCiv(lCivs[i]).getNumOfProvinces(); j++) {
				iArmy += CFG.game.getProvince(CFG.game.getCiv(lCivs[i]).getProvinceID(j)).getArmy();
			}
			// The two cells split the width in halves, with side A on the left.
			lMenuElements.add(new Button_Menu_Classic(CFG.langManager.get("Provinces") + ": " + CFG.game.getCiv(lCivs[i]).getNumOfProvinces() + "  " + CFG.langManager.get("Army") + ": " + iArmy, -1, CFG.PADDING + (iW / 2) * i, CFG.PADDING * 2 + CFG.BUTTON_HEIGHT, iW / 2 - CFG.PADDING * 2, CFG.BUTTON_HEIGHT, false));
		}
		lMenuElements.add(new Button_Menu_Classic(CFG.langManager.get("Close"), -1, CFG.PADDING, CFG.PADDING * 3 + CFG.BUTTON_HEIGHT * 2, iW - CFG.PADDING * 2, CFG.BUTTON_HEIGHT, true));
		initMenu(new SliderMenuTitle(CFG.langManager.get("War"), CFG.BUTTON_HEIGHT * 3 / 5, false, false), CFG.GAME_WIDTH / 2 - iW / 2, CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT * 4 - CFG.PADDING, iW, CFG.PADDING * 4 + CFG.BUTTON_HEIGHT * 3, lMenuElements, bVisible, true);
	}

	@Override
	protected void actionElement(int iID) {
		// Close is the last of the four elements, index 3.
		if (iID == getMenuElementsSize() - 1) {
			setVisible(false);
		}
	}

	@Override
	protected void updateLanguage() {
	}
}

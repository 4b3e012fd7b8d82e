/*
 * Builds the editor's bar once: the flag, then Relations, NonAggressionPacts and Back as equal
 * thirds of the remaining width. Clicks switch which of the editor's lists is shown, or leave the
 * editor.
 */
package age.of.civilizations2.jakowski.lukasz;

import java.util.ArrayList;
import java.util.List;

/** The bar of the diplomacy editor: the civ's flag, the two lists' switches and Back. */
class Menu_ManageDiplomacy extends SliderMenu {
	protected Menu_ManageDiplomacy() {
		final int iW = (CFG.GAME_WIDTH - CFG.CIV_FLAG_WIDTH - CFG.PADDING * 4) / 3;
		List<MenuElement> lMenuElements = new ArrayList<MenuElement>();
		lMenuElements.add(new Button_Flag(CFG.MANAGE_DIPLOMACY_CUSTOMIZE_RELATIONS_CIV_ID2, 0, 0, CFG.CIV_FLAG_WIDTH + CFG.PADDING * 4, CFG.BUTTON_HEIGHT, Button_Flag.ButtonFlagType.FLAG_COLOR));
		String[] lKeys = { "Relations", "NonAggressionPacts", "Back" };
		for (int i = 0; i < lKeys.length; i++) {
			lMenuElements.add(new Button_Menu_Classic(CFG.langManager.get(lKeys[i]), -1, CFG.CIV_FLAG_WIDTH + CFG.PADDING * 4 + iW * i, 0, iW, CFG.BUTTON_HEIGHT, true));
		}
		initMenu(null, 0, 0, CFG.GAME_WIDTH, CFG.BUTTON_HEIGHT, lMenuElements, true, true);
	}

	@Override
	protected void actionElement(int iID) {
		// Index 0 is the flag and does nothing; indices 1 to 3 follow the order of lKeys.
		if (iID == 1) {
			CFG.menuManager.setVisible_ManageDiplomacy_List(MenuManager.MANAGE_DIPLOMACY_RELATIONS);
		} else if (iID == 2) {
			CFG.menuManager.setVisible_ManageDiplomacy_List(MenuManager.MANAGE_DIPLOMACY_PACTS);
		} else if (iID == 3) {
			// Back returns to the in-game menus and refreshes the civ info panel.
			CFG.menuManager.setActiveMenu(Menu.eINGAME);
			CFG.updateActiveCivInfo_InGame();
		}
	}

	@Override
	protected void updateLanguage() {
	}
}

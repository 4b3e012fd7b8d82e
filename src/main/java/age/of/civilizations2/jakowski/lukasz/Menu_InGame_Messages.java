/*
 * Builds one row per message in the current player's message box, in the box's order, and on a
 * click looks the message up again by the row's index. Only a declaration of independence reacts:
 * it records the active view, switches to the diplomacy view and opens the answer dialog.
 */
package age.of.civilizations2.jakowski.lukasz;

import java.util.ArrayList;
import java.util.List;

/**
 * The player's messages, one row each: its kind and its sender. A declaration of independence
 * opens its answer dialog in the diplomacy view; VIEW_BEFORE keeps the view it came from.
 */
class Menu_InGame_Messages extends SliderMenu {
	/**
	 * Static, so one value is shared by every instance and kept across rebuilds of this menu.
	 */
	protected static int VIEW_BEFORE = ViewsManager.VIEW_MAIN;

	protected Menu_InGame_Messages() {
		Civilization_Diplomacy_MessageBox oBox = CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox;
		List<MenuElement> lMenuElements = new ArrayList<MenuElement>();
		for (int i = 0; i < oBox.getMessagesSize(); i++) {
			lMenuElements.add(new Button_Menu_Classic(CFG.langManager.get(oBox.getMessage(i).getTitleKey()) + ": " + CFG.game.getCiv(oBox.getMessage(i).getFromCivID()).getCivName(), CFG.PADDING, CFG.PADDING, CFG.PADDING + (CFG.BUTTON_HEIGHT + CFG.PADDING) * i, CFG.CIV_INFO_MENU_WIDTH - CFG.PADDING * 2, CFG.BUTTON_HEIGHT, true));
		}
		// The menu starts hidden when there are no messages, and its height is capped at a third
		// of the screen.
		initMenu(new SliderMenuTitle(CFG.langManager.get("Messages"), CFG.BUTTON_HEIGHT * 3 / 5, false, false), CFG.GAME_WIDTH - CFG.CIV_INFO_MENU_WIDTH - CFG.PADDING, CFG.BUTTON_HEIGHT + CFG.PADDING + CFG.BUTTON_HEIGHT * 3 / 5, CFG.CIV_INFO_MENU_WIDTH, Math.min(CFG.PADDING + (CFG.BUTTON_HEIGHT + CFG.PADDING) * oBox.getMessagesSize(), CFG.GAME_HEIGHT / 3), lMenuElements, oBox.getMessagesSize() > 0, true);
	}

	@Override
	protected void actionElement(int iID) {
		// The row index equals the message index because the rows were built in the box's order. A
		// message of any other type does nothing when clicked.
		Civilization_Diplomacy_Message oMessage = CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox.getMessage(iID);
		if (oMessage.getType() == Civilization_Diplomacy_Message.TYPE_DECLARATION_OF_INDEPENDENCE) {
			// Stored before the switch so the view left behind is the one remembered.
			VIEW_BEFORE = CFG.viewsManager.getActiveViewID();
			CFG.viewsManager.setActiveViewID(ViewsManager.VIEW_DIPLOMACY_MODE);
			CFG.menuManager.openInGame_Dialog(MenuManager.INGAME_DECLARATION_BY_VASSAL, new Menu_InGame_Message_DeclarationOfIndependence_ByVassal(oMessage.getFromCivID(), iID, 0));
		}
	}

	@Override
	protected void updateLanguage() {
	}
}

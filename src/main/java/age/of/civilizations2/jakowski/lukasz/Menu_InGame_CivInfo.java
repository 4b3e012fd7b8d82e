/*
 * Builds a list of rows once, at construction, from the current state of the active civ and of the
 * player whose turn it is. Later changes to money, agreements or labels show only when a new panel
 * is built. Each row goes through addRow, which appends a button to lMenuElements and its action,
 * or null, to lActions at the same index. actionElement then runs the action at the clicked index,
 * so the two lists must grow together and in the order the rows are shown.
 */
package age.of.civilizations2.jakowski.lukasz;

import java.util.ArrayList;
import java.util.List;

/**
 * The info panel of the active civ: its state, its agreements with the player, and one button
 * per dialog: the proposals for another civ, the own-civilization dialogs when the active
 * province is the player's, and the diplomacy editor for any civ.
 */
class Menu_InGame_CivInfo extends SliderMenu {
	/**
	 * Runs parallel to lMenuElements: entry i is the action of row i, or null for a plain
	 * information row.
	 */
	private final List<Runnable> lActions = new ArrayList<Runnable>();
	private final List<MenuElement> lMenuElements = new ArrayList<MenuElement>();

	protected Menu_InGame_CivInfo() {
		final int iCivID = CFG.getActiveCivInfo();
		final int iPlayer = CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID();
		final Civilization oCiv = CFG.game.getCiv(iCivID);
		addRow(CFG.langManager.get("Ideology") + ": " + CFG.ideologiesManager.getIdeology(oCiv.getIdeologyID()).getName(), null);
		addRow(CFG.langManager.get("Money") + ": " + oCiv.getMoney(), null);
		addRow(CFG.langManager.get("DiplomacyPoints") + ": " + DiplomacyManager.getPointsText(oCiv.getDiplomacyPoints()), null);
		addRow(CFG.langManager.get("Provinces") + ": " + oCiv.getNumOfProvinces(), null);
		// A civ whose puppet-of ID is its own has no lord, so the Lord row appears only for a
		// puppet.
		if (oCiv.getPuppetOfCivID() != iCivID) {
			addRow(CFG.langManager.get("Lord") + ": " + CFG.game.getCiv(oCiv.getPuppetOfCivID()).getCivName(), null);
		}
		// Civ 0 gets only the state rows above: no relations and no proposals, and the check
		// further down also gives it no diplomacy editor.
		if (iCivID == 0) {
			// the neutral land: no civ to deal with
		} else if (iCivID != iPlayer) {
			// The relation is cut to a whole number for display, so 42.9 shows as 42.
			addRow(CFG.langManager.get("Relations") + ": " + (int) CFG.game.getCivRelation_OfCivB(iPlayer, iCivID), null);
			addAgreementRow("NonAggressionPact", CFG.game.getCivNonAggressionPact(iPlayer, iCivID));
			addAgreementRow("DefensivePact", CFG.game.getCivDefensivePact(iPlayer, iCivID));
			// The two military access rows pass the civs in opposite orders, so access in each
			// direction gets its own row.
			addAgreementRow("AskForMilitaryAccess", CFG.game.getCivMilitaryAccess(iPlayer, iCivID));
			addAgreementRow("OfferMilitaryAccess", CFG.game.getCivMilitaryAccess(iCivID, iPlayer));
			addAgreementRow("ProclaimIndependence", CFG.game.getCivGuaranteeIndependence(iCivID, iPlayer));
			addAgreementRow("Truce", CFG.game.getCivTruce(iPlayer, iCivID));
			if (CFG.game.getCivsAtWar(iPlayer, iCivID)) {
				addRow(CFG.langManager.get("War"), null);
			}
			// Each lambda captures iCivID, so the dialog it opens targets the civ shown when the
			// panel was built.
			addRow(CFG.langManager.get("SendAnInsult"), () -> CFG.menuManager.openInGame_Dialog(MenuManager.INGAME_SEND_INSULT, new Menu_InGame_SendInsult(iCivID)));
			addRow(CFG.langManager.get("DefensivePact"), () -> CFG.menuManager.openInGame_Dialog(MenuManager.INGAME_DEFENSIVE_PACT, new Menu_InGame_DefensivePact(iCivID)));
			addRow(CFG.langManager.get("NonAggressionPact"), () -> CFG.menuManager.openInGame_Dialog(MenuManager.INGAME_NON_AGGRESSION_PACT, new Menu_InGame_NonAggressionPact(iCivID)));
			addRow(CFG.langManager.get("AskForMilitaryAccess"), () -> CFG.menuManager.openInGame_Dialog(MenuManager.INGAME_MILITARY_ACCESS_ASK, new Menu_InGame_MilitaryAccess_Ask(iCivID)));
			addRow(CFG.langManager.get("OfferMilitaryAccess"), () -> CFG.menuManager.openInGame_Dialog(MenuManager.INGAME_MILITARY_ACCESS_GIVE, new Menu_InGame_MilitaryAccess_Give(iCivID)));
			addRow(CFG.langManager.get("ProclaimIndependence"), () -> CFG.menuManager.openInGame_Dialog(MenuManager.INGAME_PROCLAIM_INDEPENDENCE, new Menu_InGame_ProclaimIndependence(iCivID)));
		} else if (CFG.game.getActiveProvinceID() >= 0 && CFG.game.getProvince(CFG.game.getActiveProvinceID()).getCivID() == iPlayer) {
			// The ID is read once here, so the dialog acts on the province that was active at
			// build time even if the selection changes later.
			final int iProvinceID = CFG.game.getActiveProvinceID();
			addRow(CFG.langManager.get("AbandonProvince"), () -> CFG.menuManager.openInGame_Dialog(MenuManager.INGAME_ABADON, new Menu_InGame_Abadon(iPlayer, iProvinceID)));
			addRow(CFG.langManager.get("z32"), () -> CFG.menuManager.openInGame_Dialog(MenuManager.INGAME_FESTIVAL, new Menu_InGame_DeclarationOfIndependence3(iPlayer)));
			addRow(CFG.langManager.get("z33"), () -> CFG.menuManager.openInGame_Dialog(MenuManager.INGAME_RECRUIT, new Menu_InGame_DeclarationOfIndependence4(iPlayer)));
			// The label is picked from the civ's state at build time, so it switches only when the
			// panel is rebuilt.
			addRow(CFG.langManager.get(oCiv.getClosingTheCommerce() ? "my3" : "my2"), () -> CFG.menuManager.openInGame_Dialog(MenuManager.INGAME_COMMERCE, new Menu_InGame_DeclarationOfIndependence6(iPlayer)));
			addRow(CFG.langManager.get(oCiv.isAssimilateProvincesPlayer <= 0 ? "StartAssimilation" : "CancelAssimilation"), () -> CFG.menuManager.openInGame_Dialog(MenuManager.INGAME_ASSIMILATION, new Menu_InGame_DeclarationOfIndependence7(iPlayer)));
		}
		// Any civ above 0, the player's own included, gets the diplomacy editor button as the last
		// row.
		if (iCivID > 0) {
			addRow(CFG.langManager.get("ManageDiplomacy"), () -> CFG.menuManager.openManageDiplomacy(iCivID));
		}
		// The title band is three fifths of a button high: a 50 pixel button gives 30.
		final int iTitleHeight = CFG.BUTTON_HEIGHT * 3 / 5;
		// posY is the top of the body, so adding the title height puts the title band just below a
		// top strip of one button height plus padding. The body height fits the rows but is capped
		// at the room left on screen; a longer list scrolls.
		initMenu(new SliderMenuTitle(oCiv.getCivName(), iTitleHeight, false, false), CFG.PADDING, CFG.BUTTON_HEIGHT + CFG.PADDING + iTitleHeight, CFG.CIV_INFO_MENU_WIDTH, Math.min(CFG.PADDING + (CFG.TEXT_HEIGHT + CFG.PADDING * 2) * lMenuElements.size(), CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2 - iTitleHeight), lMenuElements, true, true);
	}

	/** A row of the panel: an action button when oAction is set, else a line of information. */
	private void addRow(String sText, Runnable oAction) {
		// Rows are stacked by the number already added. With TEXT_HEIGHT 20 and PADDING 5 each row
		// takes 30 pixels, so rows 0, 1 and 2 start at 5, 35 and 65. Only rows with an action are
		// made clickable.
		lMenuElements.add(new Button_Menu_Classic(sText, CFG.PADDING * 2, CFG.PADDING, CFG.PADDING + (CFG.TEXT_HEIGHT + CFG.PADDING * 2) * lMenuElements.size(), CFG.CIV_INFO_MENU_WIDTH - CFG.PADDING * 2, CFG.TEXT_HEIGHT + CFG.PADDING, oAction != null));
		lActions.add(oAction);
	}

	private void addAgreementRow(String sKey, int iTurns) {
		// An agreement with zero or fewer turns left adds no row at all.
		if (iTurns > 0) {
			addRow(CFG.langManager.get(sKey) + ": " + CFG.langManager.get("TurnsX", iTurns), null);
		}
	}

	@Override
	protected void actionElement(int iID) {
		// Information rows hold null and do nothing when clicked.
		if (lActions.get(iID) != null) {
			lActions.get(iID).run();
		}
	}

	@Override
	protected void updateLanguage() {
	}
}

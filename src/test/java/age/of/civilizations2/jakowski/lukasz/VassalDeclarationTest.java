/*
 * Drives a vassal's declaration of independence through the UI. vassalDeclares insults civ 2 until
 * the player's relation with it is negative, then ends the turn; afterwards civ 2's puppet id is
 * its own and the player's message box holds the declaration. openDeclaration opens the answer
 * dialog from the messages list, and each test clicks an answer and checks truce, war and menus.
 * assertAnswered checks the cleanup shared by both answers. The AI case runs the same flow between
 * civs 4 and 5 over two turns.
 */
package age.of.civilizations2.jakowski.lukasz;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/** A vassal on bad terms declares independence at its turn and its lord answers. */
class VassalDeclarationTest extends GameTestBase {
	/**
	 * Civ 2 is the player's vassal in the scenario; once it declares, its puppet id points to
	 * itself.
	 */
	private static final int VASSAL = 2;

	@Test
	void fineSignsATruceOfThirtyTurns() {
		vassalDeclares();
		assertEquals(VASSAL, CFG.game.getCiv(VASSAL).getPuppetOfCivID());
		SliderMenu dialog = openDeclaration();
		clickText(dialog, lang("Fine") + "!");

		// The truce is set both ways, so each side's count is checked.
		assertEquals(30, CFG.game.getCivTruce(player, VASSAL));
		assertEquals(30, CFG.game.getCivTruce(VASSAL, player));
		assertFalse(CFG.game.getCivsAtWar(player, VASSAL));
		assertAnswered(dialog);
	}

	@Test
	void declareWarStartsTheWarAndShowsIt() {
		vassalDeclares();
		SliderMenu dialog = openDeclaration();
		click(dialog, "DeclareWar");

		assertTrue(CFG.game.getCivsAtWar(player, VASSAL));
		assertTrue(CFG.game.getCivsAtWar(VASSAL, player));
		assertTrue(CFG.game.getCiv(player).isAtWar());
		assertTrue(CFG.game.getCiv(VASSAL).isAtWar());
		SliderMenu war = inGame(MenuManager.INGAME_WAR);
		assertTrue(war.getVisible());
		// Element 1 shows the player's side (3 provinces, 2100 army) and element 2 the vassal's (1
		// province, 400 army), taken from the scenario's numbers.
		assertEquals(lang("Provinces") + ": 3  " + lang("Army") + ": 2100", war.getMenuElement(1).getText());
		assertEquals(lang("Provinces") + ": 1  " + lang("Army") + ": 400", war.getMenuElement(2).getText());
		SliderMenu wars = inGame(MenuManager.INGAME_CURRENT_WARS);
		assertTrue(wars.getVisible());
		assertEquals(2, wars.getMenuElementsSize(), "the scenario's war and this one");
		assertAnswered(dialog);
	}

	@Test
	void noDeclarationWhileTheRelationIsNotNegative() {
		// Zero is not negative, so the vassal stays loyal through the turn and no message is sent.
		CFG.game.setCivRelation_OfCivB(player, VASSAL, 0);
		endTurn();
		assertEquals(player, CFG.game.getCiv(VASSAL).getPuppetOfCivID());
		assertEquals(0, box(player).getMessagesSize());
		assertFalse(inGame(MenuManager.INGAME_MESSAGES).getVisible());
	}

	@Test
	void declareWarNeedsTwentyPoints() {
		vassalDeclares();
		SliderMenu dialog = openDeclaration();
		// 19 is one short of the cost, so the refusal posts a message to the player's box and
		// leaves the dialog open for the retry with 20.
		CFG.game.getCiv(player).setDiplomacyPoints(19);
		click(dialog, "DeclareWar");
		assertFalse(CFG.game.getCivsAtWar(player, VASSAL));
		assertEquals(1, box(player).getMessagesSize());
		assertTrue(dialog.getVisible());

		CFG.game.getCiv(player).setDiplomacyPoints(20);
		click(dialog, "DeclareWar");
		assertTrue(CFG.game.getCivsAtWar(player, VASSAL));
	}

	/** Civ 5 becomes civ 4's vassal on bad terms; civ 4 answers at its next turn by its relation then. */
	@ParameterizedTest
	@CsvSource({ "-20, false, 29", "10, true, 0" })
	void anAiLordAnswersAtItsTurn(int relationAtLordsTurn, boolean war, int truce) {
		int lord = 4, vassal = 5;
		CFG.game.getCiv(vassal).setPuppetOfCivID(lord);
		CFG.game.setCivRelation_OfCivB(lord, vassal, -20);
		endTurn();
		assertEquals(vassal, CFG.game.getCiv(vassal).getPuppetOfCivID());
		assertEquals(1, box(lord).getMessagesSize());

		// Only the relation at the lord's own turn decides the answer: -20 signs a truce and 10
		// goes to war.
		CFG.game.setCivRelation_OfCivB(lord, vassal, relationAtLordsTurn);
		endTurn();
		assertEquals(0, box(lord).getMessagesSize());
		assertEquals(war, CFG.game.getCivsAtWar(lord, vassal));
		assertEquals(truce, CFG.game.getCivTruce(lord, vassal), "30 turns, one counted down with the turn");
	}

	/** Insults the vassal through the dialog (20 - 43 < 0) and ends the turn. */
	private void vassalDeclares() {
		int province = CFG.game.getCiv(VASSAL).getProvinceID(0);
		CFG.map.getMapCoordinates().centerToProvinceID(province);
		// The insult goes through the civ info panel that opens for the clicked province, then
		// through the insult menu's own button.
		clickProvince(province);
		click(inGame(MenuManager.INGAME_CIV_INFO), "SendAnInsult");
		click(inGame(MenuManager.INGAME_SEND_INSULT), "SendAnInsult");
		assertTrue(CFG.game.getCivRelation_OfCivB(player, VASSAL) < 0);
		endTurn();
	}

	/** Clicks the declaration in the messages list: the diplomacy view shows its answer dialog. */
	private SliderMenu openDeclaration() {
		SliderMenu messages = inGame(MenuManager.INGAME_MESSAGES);
		assertTrue(messages.getVisible());
		clickText(messages, lang("DeclarationOfIndependence") + ": " + CFG.game.getCiv(VASSAL).getCivName());
		assertEquals(ViewsManager.VIEW_DIPLOMACY_MODE, CFG.viewsManager.getActiveViewID());
		SliderMenu dialog = inGame(MenuManager.INGAME_DECLARATION_BY_VASSAL);
		assertTrue(dialog.getVisible());
		return dialog;
	}

	/** Either answer: the message leaves the box and the list, the view it came from is back, the dialog closes. */
	private void assertAnswered(SliderMenu dialog) {
		assertEquals(0, box(player).getMessagesSize());
		assertEquals(0, inGame(MenuManager.INGAME_MESSAGES).getMenuElementsSize());
		assertEquals(ViewsManager.VIEW_MAIN, CFG.viewsManager.getActiveViewID());
		assertFalse(dialog.getVisible());
	}

	/**
	 * Clicks the first element whose text equals the given one, and fails the test if none
	 * matches.
	 */
	private void clickText(SliderMenu menu, String text) {
		for (int i = 0; i < menu.getMenuElementsSize(); i++) {
			if (text.equals(menu.getMenuElement(i).getText())) {
				CFG.menuManager.clickElement(menu, i);
				return;
			}
		}
		throw new AssertionError("no element " + text);
	}

	private void endTurn() {
		click(inGame(MenuManager.INGAME_TOP), "EndTurn");
	}

	private Civilization_Diplomacy_MessageBox box(int civ) {
		return CFG.game.getCiv(civ).getCivilization_Diplomacy_GameData().messageBox;
	}

	private static String lang(String key) {
		return CFG.langManager.get(key);
	}
}

/*
 * Drives the diplomacy editor opened by the civ info panel's ManageDiplomacy button: the relations
 * list, where each other civ has a row of four elements, and the pacts list, reached through the
 * bar's NonAggressionPacts button. Every edit is checked in the game's data in both directions
 * and, where it shows, in the rebuilt menus; Back returns to the in-game menus.
 */
package age.of.civilizations2.jakowski.lukasz;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The diplomacy editor opened from the civ info panel. */
class ManageDiplomacyTest extends GameTestBase {
	/**
	 * The chosen letter is static and filters the lists, so leaving it set would shrink the lists
	 * of the next test.
	 */
	@AfterEach
	void resetLetter() {
		CFG.chosen_AlphabetCharachter = null;
	}

	private SliderMenu editor(int menuID) {
		return CFG.menuManager.getMenu(Menu.eMANAGE_DIPLOMACY, menuID);
	}

	/** Opens the editor from the open civ info panel and returns its relations list. */
	private Menu_ManageDiplomacy_Relations openRelations() {
		click(inGame(MenuManager.INGAME_CIV_INFO), "ManageDiplomacy");
		game.render();
		return (Menu_ManageDiplomacy_Relations) editor(MenuManager.MANAGE_DIPLOMACY_RELATIONS);
	}

	/**
	 * The editor writes both directions, so each is checked.
	 */
	private void assertRelation(float expected, int civA, int civB) {
		assertEquals(expected, CFG.game.getCivRelation_OfCivB(civA, civB));
		assertEquals(expected, CFG.game.getCivRelation_OfCivB(civB, civA));
	}

	@Test
	void relationsEditorWritesTheRelationAtOnce() {
		Menu_ManageDiplomacy_Relations list = openRelations();
		assertEquals(Menu.eMANAGE_DIPLOMACY, CFG.menuManager.getActiveMenu());
		assertTrue(list.getVisible());
		assertFalse(editor(MenuManager.MANAGE_DIPLOMACY_PACTS).getVisible());
		// A row is flag, minus, slider and plus, so civ 3's row starts at its index times four.
		// Minus takes the relation of 10 to 9; a press a quarter along the -100 to 100 slider
		// gives -50; plus then gives -49.
		int row = list.lCivIDs.indexOf(3) * 4;
		CFG.menuManager.clickElement(list, row + 1);
		assertRelation(9, player, 3);
		MenuElement slider = list.getMenuElement(row + 2);
		int x = list.getPosX() + slider.getPosX() + slider.getWidth() / 4, y = list.getPosY() + slider.getPosY() + 1;
		game.touchDown(x, y, 0, 0);
		game.touchDragged(x, y, 0);
		game.touchUp(x, y, 0, 0);
		assertEquals(-50, slider.getCurrent());
		assertRelation(-50, player, 3);
		CFG.menuManager.clickElement(list, row + 3);
		assertRelation(-49, player, 3);
		assertEquals(-49, slider.getCurrent());
	}

	/** A flag click turns the list to that civ's relations, so the rows write the values they show. */
	@Test
	void flagClickShowsAndEditsTheChosenCivsRelations() {
		// Civ 3's flag is the second of civs 2 to 6; the list then shows the others from civ 3's
		// side, and plus lifts 3 and 4 from 60 to 61 while the player's relation with 4 stays -10.
		CFG.menuManager.clickElement(openRelations(), List.of(2, 3, 4, 5, 6).indexOf(3) * 4);
		Menu_ManageDiplomacy_Relations list = (Menu_ManageDiplomacy_Relations) editor(MenuManager.MANAGE_DIPLOMACY_RELATIONS);
		assertTrue(list.getVisible());
		assertEquals(List.of(1, 2, 4, 5, 6), list.lCivIDs);
		int row = list.lCivIDs.indexOf(4) * 4;
		assertEquals(60, list.getMenuElement(row + 2).getCurrent());
		CFG.menuManager.clickElement(list, row + 3);
		assertRelation(61, 3, 4);
		assertRelation(-10, player, 4);
	}

	@Test
	void relationClampsAtBothEnds() {
		Menu_ManageDiplomacy_Relations list = openRelations();
		int row = list.lCivIDs.indexOf(4) * 4;
		MenuElement slider = list.getMenuElement(row + 2);
		// Clicking the slider writes its value; minus at -100 and plus at 100 then leave both the
		// relation and the slider where they were.
		slider.setCurrent(-100);
		CFG.menuManager.clickElement(list, row + 2);
		CFG.menuManager.clickElement(list, row + 1);
		assertRelation(-100, player, 4);
		assertEquals(-100, slider.getCurrent());
		slider.setCurrent(100);
		CFG.menuManager.clickElement(list, row + 2);
		CFG.menuManager.clickElement(list, row + 3);
		assertRelation(100, player, 4);
		assertEquals(100, slider.getCurrent());
	}

	@Test
	void pactsEditorWritesTurnsRemovesARowAndBackShowsThePanel() {
		// Civ 3, Cortassa, is selected first so Back reopens its panel. The pacts list starts with
		// two pacts of two elements each, and element 3 removes the second.
		clickProvince(CFG.game.getCiv(3).getProvinceID(0));
		openRelations();
		click(editor(MenuManager.MANAGE_DIPLOMACY_BAR), "NonAggressionPacts");
		SliderMenu pacts = editor(MenuManager.MANAGE_DIPLOMACY_PACTS);
		assertTrue(pacts.getVisible());
		assertFalse(editor(MenuManager.MANAGE_DIPLOMACY_RELATIONS).getVisible());
		game.render();
		assertEquals(4, pacts.getMenuElementsSize());
		pacts.getMenuElement(0).setCurrent(40);
		CFG.menuManager.clickElement(pacts, 0);
		assertEquals(40, CFG.game.getCivNonAggressionPact(player, 3));
		assertEquals(40, CFG.game.getCivNonAggressionPact(3, player));
		// Removing a pact builds a new pacts menu, which must stay visible, hold one pact and keep
		// the 40 just written.
		CFG.menuManager.clickElement(pacts, 3);
		assertEquals(0, CFG.game.getCivNonAggressionPact(3, 4));
		SliderMenu rebuilt = editor(MenuManager.MANAGE_DIPLOMACY_PACTS);
		assertNotSame(pacts, rebuilt);
		assertTrue(rebuilt.getVisible());
		assertEquals(2, rebuilt.getMenuElementsSize());
		assertEquals(40, rebuilt.getMenuElement(0).getCurrent());
		click(editor(MenuManager.MANAGE_DIPLOMACY_BAR), "Back");
		assertEquals(Menu.eINGAME, CFG.menuManager.getActiveMenu());
		SliderMenu panel = inGame(MenuManager.INGAME_CIV_INFO);
		assertEquals("Cortassa", panel.getTitle().getText());
		String row = CFG.langManager.get("NonAggressionPact") + ": " + CFG.langManager.get("TurnsX", 40);
		boolean found = false;
		for (int i = 0; i < panel.getMenuElementsSize(); i++) {
			found |= row.equals(panel.getMenuElement(i).getText());
		}
		assertTrue(found, row);
	}

	@Test
	void listsHaveRowsOnlyForOtherCivsWithAPactAndTheChosenLetter() {
		Menu_ManageDiplomacy_Relations list = openRelations();
		assertEquals(List.of(2, 3, 4, 5, 6), list.lCivIDs);
		// Five civs times four elements; each pact slider shows civ A's name and the turns left.
		assertEquals(20, list.getMenuElementsSize());
		SliderMenu pacts = editor(MenuManager.MANAGE_DIPLOMACY_PACTS);
		assertEquals(4, pacts.getMenuElementsSize());
		assertEquals("Cortassa: 20", ((Slider) pacts.getMenuElement(0)).getSliderText());
		assertEquals("Fennmark: 10", ((Slider) pacts.getMenuElement(2)).getSliderText());
		click(editor(MenuManager.MANAGE_DIPLOMACY_BAR), "Back");
		// With D chosen only civ 4 passes the filter, giving one row.
		CFG.chosen_AlphabetCharachter = "D";
		list = openRelations();
		assertEquals(List.of(4), list.lCivIDs);
		assertEquals(4, list.getMenuElementsSize());
	}

	/** A vassal set against its lord in the editor declares independence at its turn. */
	@Test
	void theGamePlaysWithTheEditedRelations() {
		Menu_ManageDiplomacy_Relations list = openRelations();
		int row = list.lCivIDs.indexOf(2) * 4;
		// Clicking the slider writes -20 between the player and civ 2.
		list.getMenuElement(row + 2).setCurrent(-20);
		CFG.menuManager.clickElement(list, row + 2);
		click(editor(MenuManager.MANAGE_DIPLOMACY_BAR), "Back");
		click(inGame(MenuManager.INGAME_TOP), "EndTurn");
		// A civ whose lord id is its own counts as independent here.
		assertEquals(2, CFG.game.getCiv(2).getPuppetOfCivID());
	}
}

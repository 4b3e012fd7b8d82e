/*
 * Checks the state the test base leaves after start: the in-game menu is active, and the player's
 * civ, Arvia with three provinces, fills the civ info panel. A render pass must then run without
 * throwing.
 */
package age.of.civilizations2.jakowski.lukasz;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class StartTest extends GameTestBase {
	@Test
	void startBuildsTheInGameViewFromTheScenario() {
		assertEquals(Menu.eINGAME, CFG.menuManager.getActiveMenu());
		assertEquals("Arvia", CFG.game.getCiv(player).getCivName());
		assertEquals(3, CFG.game.getCiv(player).getNumOfProvinces());
		assertEquals(player, CFG.getActiveCivInfo());
		assertEquals("Arvia", inGame(MenuManager.INGAME_CIV_INFO).getTitle().getText());
		assertTrue(inGame(MenuManager.INGAME_TOP).getVisible());
		game.render();

		// Clicking civ 3's first province switches the active province and the civ info panel to
		// that civ.
		int other = CFG.game.getCiv(3).getProvinceID(0);
		clickProvince(other);
		assertEquals(other, CFG.game.getActiveProvinceID());
		assertEquals(3, CFG.getActiveCivInfo());
		assertEquals("Cortassa", inGame(MenuManager.INGAME_CIV_INFO).getTitle().getText());
	}
}

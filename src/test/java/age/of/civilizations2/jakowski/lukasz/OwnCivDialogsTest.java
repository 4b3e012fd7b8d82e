/*
 * Plays the dialogs the player's own civ info panel opens: festival, recruitment, commerce,
 * assimilation and abandoning a province, each reached by clicking the panel's button with its
 * language key as it stands, then confirmed or cancelled. Each test snapshots the affected values
 * first and checks the change after Confirm, the closed dialog, and the panel text the change
 * should update.
 */
package age.of.civilizations2.jakowski.lukasz;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** The own-civilization dialogs opened from the player's civ info panel. */
class OwnCivDialogsTest extends GameTestBase {
	/** Clicks the panel's button, draws a frame and returns the dialog it opened. */
	private SliderMenu open(String key, int slot) {
		click(inGame(MenuManager.INGAME_CIV_INFO), key);
		game.render();
		assertTrue(inGame(slot).getVisible());
		return inGame(slot);
	}

	/**
	 * Every province is recorded so those of other civs can be checked as unchanged.
	 */
	private float[] happiness() {
		float[] h = new float[CFG.game.getProvincesSize()];
		for (int i = 0; i < h.length; i++) {
			h[i] = CFG.game.getProvince(i).getHappiness();
		}
		return h;
	}

	@Test
	void festivalRaisesTheHappinessOfEveryPlayerProvince() {
		// The current wars menu is hidden before and shown after Confirm; only the player's
		// provinces gain FESTIVAL_HAPPINESS, all others keep theirs.
		float[] before = happiness();
		assertFalse(inGame(MenuManager.INGAME_CURRENT_WARS).getVisible());
		SliderMenu dialog = open("z32", MenuManager.INGAME_FESTIVAL);
		click(dialog, "Confirm");
		for (int i = 0; i < before.length; i++) {
			boolean own = CFG.game.getProvince(i).getCivID() == player;
			assertEquals(own ? before[i] + DiplomacyManager.FESTIVAL_HAPPINESS : before[i], CFG.game.getProvince(i).getHappiness(), "province " + i);
		}
		assertEquals(CFG.langManager.get("Sent") + "!", CFG.toast.getText());
		assertFalse(dialog.getVisible());
		assertTrue(inGame(MenuManager.INGAME_CURRENT_WARS).getVisible());
	}

	@Test
	void festivalStopsAtTheMaximumHappiness() {
		Province p = CFG.game.getProvince(CFG.game.getCiv(player).getProvinceID(1));
		// From 95 the festival's gain is cut off at 100.
		p.setHappiness(95);
		click(open("z32", MenuManager.INGAME_FESTIVAL), "Confirm");
		assertEquals(100.0f, p.getHappiness());
	}

	@Test
	void recruitmentAddsArmiesInEveryProvinceAndTakesTheMoney() {
		Civilization civ = CFG.game.getCiv(player);
		long money = civ.getMoney();
		int[] armies = new int[civ.getNumOfProvinces()];
		for (int i = 0; i < armies.length; i++) {
			armies[i] = CFG.game.getProvince(civ.getProvinceID(i)).getArmy();
		}
		click(open("z33", MenuManager.INGAME_RECRUIT), "Confirm");
		// Every province must gain at least one army, and the money falls by ARMY_COST for each
		// army added across them.
		int recruited = 0;
		for (int i = 0; i < armies.length; i++) {
			int added = CFG.game.getProvince(civ.getProvinceID(i)).getArmy() - armies[i];
			assertTrue(added > 0, "province " + civ.getProvinceID(i));
			recruited += added;
		}
		assertEquals(money - (long) recruited * Civilization.ARMY_COST, civ.getMoney());
		assertFalse(inGame(MenuManager.INGAME_RECRUIT).getVisible());
	}

	@Test
	void recruitmentStopsAtTheFirstProvinceItCannotPay() {
		Civilization civ = CFG.game.getCiv(player);
		Province first = CFG.game.getProvince(civ.getProvinceID(0));
		// Money is set to pay exactly the first province's recruits, its population divided by
		// POPULATION_PER_RECRUIT: 5000 people at 1000 per recruit would give five armies. The next
		// two provinces then get none, and money ends at 0.
		int firstRecruits = first.getPopulation() / Game_Action.POPULATION_PER_RECRUIT;
		civ.setMoney((long) firstRecruits * Civilization.ARMY_COST);
		int[] armies = { first.getArmy(), CFG.game.getProvince(civ.getProvinceID(1)).getArmy(), CFG.game.getProvince(civ.getProvinceID(2)).getArmy() };
		click(open("z33", MenuManager.INGAME_RECRUIT), "Confirm");
		assertEquals(armies[0] + firstRecruits, first.getArmy());
		assertEquals(armies[1], CFG.game.getProvince(civ.getProvinceID(1)).getArmy());
		assertEquals(armies[2], CFG.game.getProvince(civ.getProvinceID(2)).getArmy());
		assertEquals(0, civ.getMoney());
	}

	@Test
	void commerceFlipsAndReopeningShowsTheOtherTitle() {
		Civilization civ = CFG.game.getCiv(player);
		// The dialog takes its title from the panel key, my2 while commerce is open and my3 once
		// closed; clicking the active province again reopens the panel with the other key.
		SliderMenu dialog = open("my2", MenuManager.INGAME_COMMERCE);
		assertEquals(CFG.langManager.get("my2"), dialog.getTitle().getText());
		click(dialog, "Confirm");
		assertTrue(civ.getClosingTheCommerce());
		assertFalse(dialog.getVisible());
		clickProvince(CFG.game.getActiveProvinceID());
		dialog = open("my3", MenuManager.INGAME_COMMERCE);
		assertEquals(CFG.langManager.get("my3"), dialog.getTitle().getText());
		click(dialog, "Confirm");
		assertFalse(civ.getClosingTheCommerce());
	}

	@Test
	void assimilationStartMakesThePlayerACoreAndCancelStopsIt() {
		Civilization civ = CFG.game.getCiv(player);
		// Starting makes the player a core of each own province and sets the flag to 1; cancelling
		// sets it back to 0.
		click(open("StartAssimilation", MenuManager.INGAME_ASSIMILATION), "Confirm");
		for (int i = 0; i < civ.getNumOfProvinces(); i++) {
			assertTrue(CFG.game.getProvince(civ.getProvinceID(i)).getCore(player), "province " + civ.getProvinceID(i));
		}
		assertEquals(1, civ.isAssimilateProvincesPlayer);
		clickProvince(CFG.game.getActiveProvinceID());
		click(open("CancelAssimilation", MenuManager.INGAME_ASSIMILATION), "Confirm");
		assertEquals(0, civ.isAssimilateProvincesPlayer);
	}

	/** The panel names what its toggles will do next as soon as a dialog has changed them. */
	@Test
	void panelFollowsTheTogglesAtOnce() {
		// Each Confirm must rebuild the panel so the opposite key shows without another province
		// click.
		click(open("my2", MenuManager.INGAME_COMMERCE), "Confirm");
		click(open("StartAssimilation", MenuManager.INGAME_ASSIMILATION), "Confirm");
		SliderMenu panel = inGame(MenuManager.INGAME_CIV_INFO);
		boolean commerce = false, assimilation = false;
		for (int i = 0; i < panel.getMenuElementsSize(); i++) {
			commerce |= CFG.langManager.get("my3").equals(panel.getMenuElement(i).getText());
			assimilation |= CFG.langManager.get("CancelAssimilation").equals(panel.getMenuElement(i).getText());
		}
		assertTrue(commerce, "commerce button");
		assertTrue(assimilation, "assimilation button");
	}

	@Test
	void abandonInfoRowCentresTheMapCancelClosesAndConfirmGivesTheProvinceUp() {
		int province = CFG.game.getCiv(player).getProvinceID(1);
		clickProvince(province);
		SliderMenu dialog = open("AbandonProvince", MenuManager.INGAME_ABADON);
		int other = CFG.game.getCiv(player).getProvinceID(2);
		// Another province is selected after the dialog opens; the dialog's first element still
		// returns to the abandoned one and puts its position at the map centre.
		clickProvince(other);
		assertEquals(other, CFG.game.getActiveProvinceID());
		CFG.menuManager.clickElement(dialog, 0);
		assertEquals(province, CFG.game.getActiveProvinceID());
		assertEquals(CFG.game.getProvince(province).getPosX(), CFG.map.getMapCoordinates().getCenterX());
		assertEquals(CFG.game.getProvince(province).getPosY(), CFG.map.getMapCoordinates().getCenterY());
		click(dialog, "Cancel");
		assertFalse(dialog.getVisible());
		assertEquals(player, CFG.game.getProvince(province).getCivID());
		clickProvince(province);
		// Confirm hands the province to civ 0, leaves the player two of its three provinces, and
		// element 3 of the panel shows the new count.
		click(open("AbandonProvince", MenuManager.INGAME_ABADON), "Confirm");
		assertEquals(0, CFG.game.getProvince(province).getCivID());
		assertEquals(2, CFG.game.getCiv(player).getNumOfProvinces());
		assertFalse(inGame(MenuManager.INGAME_ABADON).getVisible());
		assertEquals(CFG.langManager.get("Provinces") + ": 2", inGame(MenuManager.INGAME_CIV_INFO).getMenuElement(3).getText());
	}

	/** The Confirm hovers of the festival, commerce and assimilation dialogs name the player's civ beside its flag. */
	@Test
	void confirmHoverNamesThePlayersCiv() {
		String[] keys = { "z32", "my2", "StartAssimilation" };
		int[] slots = { MenuManager.INGAME_FESTIVAL, MenuManager.INGAME_COMMERCE, MenuManager.INGAME_ASSIMILATION };
		for (int i = 0; i < keys.length; i++) {
			SliderMenu menu = open(keys[i], slots[i]);
			MenuElement_Hover_v2 hover = menu.getMenuElement(menu.getMenuElementsSize() - 1).getMenuElementHover();
			// The first hover row is the SendProposal text with a colon, the player's flag and the
			// civ name, so its width is the sum of those three widths.
			int expected = (int) CFG.layoutText(CFG.langManager.get("SendProposal") + ":").width + new MenuElement_Hover_v2_Element_Type_Flag(player, 0, 0).getWidth() + (int) CFG.layoutText(CFG.game.getCiv(player).getCivName()).width;
			assertEquals(expected, hover.lRows.get(0).getWidth(), keys[i]);
			click(menu, "Cancel");
		}
	}
}

/*
 * Drives the computer-controlled civs of the started game, through the EndTurn button or by
 * calling the anarchism and tribal style methods directly, and checks gifts, government changes
 * and expansion. Tests that depend on chance put a seeded Random into CFG.oR and draw from a
 * second Random with the same seed in the same order, so the expected friend, amount or wait is
 * known in advance. Flag changes are checked around game.render(), since a queued flag is only
 * built on the next frame.
 */
package age.of.civilizations2.jakowski.lukasz;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;

import org.junit.jupiter.api.Test;

class AITurnsTest extends GameTestBase {
	/**
	 * Civ ids the tests rely on: civ 3 uses the anarchism style and counts civ 4 as a friend, and
	 * civ 5 uses a style that planGovernment casts to AI_Style_Tribal2.
	 */
	private static final int ANARCHIST = 3, FRIEND = 4, TRIBE = 5;

	private void endTurn() {
		click(inGame(MenuManager.INGAME_TOP), "EndTurn");
	}

	private long money(int c) {
		return CFG.game.getCiv(c).getMoney();
	}

	private AI_Style_Anarchism anarchism() {
		return (AI_Style_Anarchism) CFG.oAI.getAI_Style(CFG.game.getCiv(ANARCHIST).getAI_Style());
	}

	/**
	 * Any style other than anarchism is cast to AI_Style_Tribal2, so a civ with a third style
	 * fails here with a ClassCastException.
	 */
	private void planGovernment(int c) {
		AI_Style style = CFG.oAI.getAI_Style(CFG.game.getCiv(c).getAI_Style());
		if (style instanceof AI_Style_Anarchism a) {
			a.shouldChangeTypeOfGoverment(c);
		} else {
			((AI_Style_Tribal2) style).shouldChangeTypeOfGoverment(c);
		}
	}

	@Test
	void endTurnSendsTheAnarchistsGiftToItsFriend() {
		long giver = money(ANARCHIST), friend = money(FRIEND);
		endTurn();
		assertEquals(1, Game_Calendar.TURN_ID);
		long gift = giver - money(ANARCHIST);
		assertEquals(gift, money(FRIEND) - friend);
		// The gift is the budget times 0.05 plus n thousandths, n from 0 to 74, rounded up; for a
		// budget of 1000 that spans roughly 50 to 125, so every possible value is collected.
		Set<Long> possible = new HashSet<>();
		for (int n = 0; n < 75; n++) {
			possible.add((long) Math.ceil(CFG.game.getCiv(ANARCHIST).iBudget * (0.05f + n / 1000.0f)));
		}
		assertTrue(possible.contains(gift), "gift " + gift);
	}

	@Test
	void atItsElectionTurnTheAnarchistChangesGovernmentStyleAndFlag() {
		Civilization civ = CFG.game.getCiv(ANARCHIST);
		Image flag = civ.getFlag();
		// Three turns reach the anarchist's election turn; the next election is then that turn
		// plus the new ideology's period, and the applied mission is cleared.
		for (int i = 0; i < 3; i++) {
			endTurn();
		}
		int ideology = civ.getIdeologyID();
		assertNotEquals(2, ideology);
		assertNotEquals(CFG.oAI.getAI_StyleID("ANARCHISM"), civ.getAI_Style());
		assertEquals(3 + CFG.ideologiesManager.getIdeology(ideology).ELECTION_PERIOD, civ.getNextElection());
		assertNull(civ.civGameData.changeTypeOfGoverment);
		assertSame(flag, civ.getFlag());
		game.render();
		assertNotSame(flag, civ.getFlag());
	}

	@Test
	void endTurnGivesTheTribeOneNeutralNeighbour() {
		Civilization tribe = CFG.game.getCiv(TRIBE);
		// Neutral provinces, owner 0, touching any tribe province are collected before the turn
		// changes the owners.
		Set<Integer> neutralNeighbours = new HashSet<>();
		for (int i = 0; i < tribe.getNumOfProvinces(); i++) {
			Province p = CFG.game.getProvince(tribe.getProvinceID(i));
			for (int j = 0; j < p.getNeighboringProvincesSize(); j++) {
				if (CFG.game.getProvince(p.getNeighboringProvinces(j)).getCivID() == 0) {
					neutralNeighbours.add(p.getNeighboringProvinces(j));
				}
			}
		}
		int before = tribe.getNumOfProvinces();
		endTurn();
		assertEquals(before + 1, tribe.getNumOfProvinces());
		int taken = tribe.getProvinceID(before);
		assertTrue(neutralNeighbours.contains(taken));
		assertEquals(TRIBE, CFG.game.getProvince(taken).getCivID());
	}

	@Test
	void noGiftAtWarWithoutMoneyOrWithoutFriendsOnlyANewWait() {
		Civilization civ = CFG.game.getCiv(ANARCHIST);
		long money = civ.getMoney();
		// Each refused gift draws one wait from CFG.oR, so the replay must draw in the same order:
		// at war 10 plus up to 14, without money 6 plus up to 7, without a friend 10 plus up to 9.
		Game_Calendar.TURN_ID = 5;
		CFG.oR = new Random(11);
		Random replay = new Random(11);
		CFG.game.setCivsAtWar(ANARCHIST, 1, true);
		assertOnlyWait(10 + replay.nextInt(15));
		CFG.game.setCivsAtWar(ANARCHIST, 1, false);
		civ.setMoney(0);
		assertOnlyWait(6 + replay.nextInt(8));
		civ.setMoney(money);
		CFG.game.setCivRelation_OfCivB(ANARCHIST, FRIEND, 0);
		assertOnlyWait(10 + replay.nextInt(10));
	}

	private void assertOnlyWait(int wait) {
		Civilization civ = CFG.game.getCiv(ANARCHIST);
		long giver = civ.getMoney(), friend = money(FRIEND);
		// Zeroing the last gift turn makes a gift due, so unchanged money can only mean a refusal.
		civ.civGameData.iSendGift_LastTurnID = 0;
		anarchism().sendGiftToFriendlyCiv(ANARCHIST);
		assertEquals(Game_Calendar.TURN_ID + wait, civ.civGameData.iSendGift_LastTurnID);
		assertEquals(giver, civ.getMoney());
		assertEquals(friend, money(FRIEND));
	}

	@Test
	void aGiftMovesTheComputedAmountToARandomFriendThenWaits() {
		Civilization civ = CFG.game.getCiv(ANARCHIST);
		// Civ 6 at relation 70 becomes a second friend; the replay draws in the code's order,
		// friend index from 2, amount from 75, wait from 8, so receiver, amount and wait are
		// known.
		CFG.game.setCivRelation_OfCivB(ANARCHIST, 6, 70);
		Game_Calendar.TURN_ID = 4;
		CFG.oR = new Random(3);
		Random replay = new Random(3);
		int to = civ.getFriendlyCiv(replay.nextInt(2)).iCivID;
		int other = to == FRIEND ? 6 : FRIEND;
		int amount = (int) Math.ceil(civ.iBudget * (0.05f + (float) replay.nextInt(75) / 1000.0f));
		int wait = 5 + replay.nextInt(8);
		long giver = civ.getMoney(), receiver = money(to), otherMoney = money(other);
		anarchism().sendGiftToFriendlyCiv(ANARCHIST);
		assertEquals(giver - amount, civ.getMoney());
		assertEquals(receiver + amount, money(to));
		assertEquals(otherMoney, money(other));
		assertEquals(4 + wait, civ.civGameData.iSendGift_LastTurnID);
		anarchism().sendGiftToFriendlyCiv(ANARCHIST);
		assertEquals(giver - amount, civ.getMoney(), "no second gift before the wait is over");
	}

	@Test
	void noGovernmentChangeBeforeTheElectionTurnOrAtWar() {
		for (int c : new int[] { ANARCHIST, TRIBE }) {
			Civilization civ = CFG.game.getCiv(c);
			Image flag = civ.getFlag();
			Game_Calendar.TURN_ID = civ.getNextElection() - 1;
			planGovernment(c);
			assertNull(civ.civGameData.changeTypeOfGoverment);
			Game_Calendar.TURN_ID = civ.getNextElection();
			CFG.game.setCivsAtWar(c, 1, true);
			planGovernment(c);
			assertNull(civ.civGameData.changeTypeOfGoverment);
			game.render();
			assertSame(flag, civ.getFlag());
		}
	}

	@Test
	void onlyTheElectionPathStoresTheMissionAndQueuesTheFlag() {
		for (int c : new int[] { ANARCHIST, TRIBE }) {
			Civilization civ = CFG.game.getCiv(c);
			int own = civ.getIdeologyID();
			Image flag = civ.getFlag();
			// On the election turn the mission names a valid ideology other than the current one,
			// which stays until the mission is applied.
			Game_Calendar.TURN_ID = civ.getNextElection();
			planGovernment(c);
			Civ_Mission_ChangeTypeOfGoverment mission = civ.civGameData.changeTypeOfGoverment;
			assertNotNull(mission);
			assertNotEquals(own, mission.iToIdeologyID);
			assertTrue(mission.iToIdeologyID >= 0 && mission.iToIdeologyID < CFG.ideologiesManager.getIdeologiesSize());
			assertEquals(own, civ.getIdeologyID());
			game.render();
			assertNotSame(flag, civ.getFlag());

			civ.civGameData.changeTypeOfGoverment = null;
			// With the old ideology's election period at 0 and CFG.oR reseeded, the replay skips
			// the one draw that picks the ideology; equal next values prove a mission was built
			// from exactly that draw, yet it is neither stored nor followed by a queued flag.
			CFG.ideologiesManager.getIdeology(own).ELECTION_PERIOD = 0;
			flag = civ.getFlag();
			CFG.oR = new Random(5);
			Random replay = new Random(5);
			replay.nextInt(CFG.ideologiesManager.getIdeologiesSize() - 1);
			planGovernment(c);
			assertEquals(replay.nextInt(), CFG.oR.nextInt(), "the mission is built");
			assertNull(civ.civGameData.changeTypeOfGoverment);
			game.render();
			assertSame(flag, civ.getFlag());
		}
	}

	@Test
	void noExpansionWhenNoNeutralProvinceBordersTheTribe() {
		// Giving provinces 1 and 5 to civ 2 leaves the tribe without a neutral neighbour.
		CFG.game.getProvince(1).setCivID(2);
		CFG.game.getProvince(5).setCivID(2);
		int[] owners = new int[CFG.game.getProvincesSize()];
		for (int i = 0; i < owners.length; i++) {
			owners[i] = CFG.game.getProvince(i).getCivID();
		}
		CFG.oAI.getAI_Style(CFG.game.getCiv(TRIBE).getAI_Style()).turnOrders(TRIBE);
		for (int i = 0; i < owners.length; i++) {
			assertEquals(owners[i], CFG.game.getProvince(i).getCivID());
		}
	}
}

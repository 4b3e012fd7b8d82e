/*
 * Plays the diplomacy dialogs as a player would: open centres the map on the target civ, clicks
 * its province and presses the panel's button, drag presses the slider at a value, and each send
 * is read back from the target's message box, the player's diplomacy points, the toast and the
 * menus. Points are counted in tenths, so the player's starting 60 shows as 6.0. The AI answers at
 * its turn, which endTurn reaches through the top menu's EndTurn button.
 */
package age.of.civilizations2.jakowski.lukasz;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.EnumSource;
import org.junit.jupiter.params.provider.MethodSource;

/** The diplomacy dialogs, opened from the civ info panel and answered by the AI. */
class DiplomacyDialogsTest extends GameTestBase {
	/** Relation with the player: 10 (in range), -10 (in range), 0 (out of range). */
	private static final int FRIEND = 3, FOE = 4, FAR = 5;

	/** A proposal dialog: panel key, slot, Send key, message type, cost in tenths, slider start. */
	enum Proposal {
		/**
		 * Costs are in tenths: a defensive pact takes 10, shown as 1.0. Granting access alone
		 * sends with Confirm and starts its slider at 10 instead of 60.
		 */
		DEFENSIVE("DefensivePact", MenuManager.INGAME_DEFENSIVE_PACT, "SendProposal", Civilization_Diplomacy_Message.TYPE_DEFENSIVE_PACT, 10, 60),
		NON_AGGRESSION("NonAggressionPact", MenuManager.INGAME_NON_AGGRESSION_PACT, "SendProposal", Civilization_Diplomacy_Message.TYPE_NON_AGGRESSION_PACT, 8, 60),
		ASK_ACCESS("AskForMilitaryAccess", MenuManager.INGAME_MILITARY_ACCESS_ASK, "SendProposal", Civilization_Diplomacy_Message.TYPE_MILITARY_ACCESS_ASK, 10, 60),
		GIVE_ACCESS("OfferMilitaryAccess", MenuManager.INGAME_MILITARY_ACCESS_GIVE, "Confirm", Civilization_Diplomacy_Message.TYPE_MILITARY_ACCESS_GIVE, 4, 10),
		INDEPENDENCE("ProclaimIndependence", MenuManager.INGAME_PROCLAIM_INDEPENDENCE, "SendProposal", Civilization_Diplomacy_Message.TYPE_GUARANTEE_INDEPENDENCE_ASK, 5, 60);

		final String key, send;
		final int slot, type, cost, start;

		Proposal(String key, int slot, String send, int type, int cost, int start) {
			this.key = key;
			this.slot = slot;
			this.send = send;
			this.type = type;
			this.cost = cost;
			this.start = start;
		}

		/** The agreement an accepted proposal writes, as the civ info panel reads it. */
		int agreement(int player, int civ) {
			// Granting access and the independence guarantee are stored with the civ first and the
			// player second, so those reads swap the arguments.
			return switch (this) {
				case DEFENSIVE -> CFG.game.getCivDefensivePact(player, civ);
				case NON_AGGRESSION -> CFG.game.getCivNonAggressionPact(player, civ);
				case ASK_ACCESS -> CFG.game.getCivMilitaryAccess(player, civ);
				case GIVE_ACCESS -> CFG.game.getCivMilitaryAccess(civ, player);
				case INDEPENDENCE -> CFG.game.getCivGuaranteeIndependence(civ, player);
			};
		}
	}

	@ParameterizedTest
	@EnumSource(Proposal.class)
	void sendPutsTheProposalInTheTargetsBoxAndPaysItsCost(Proposal p) {
		SliderMenu top = inGame(MenuManager.INGAME_TOP);
		SliderMenu dialog = open(FRIEND, p.key, p.slot);
		assertEquals(p.start, dialog.getMenuElement(1).getCurrent());
		// The slider spans 1 to 60 and the 25 turns travel with the message. After a defensive
		// pact 50 tenths remain, shown as 5.0 in the rebuilt top menu.
		drag(dialog, 1, 60, 25);
		assertEquals(25, dialog.getMenuElement(1).getCurrent());
		click(dialog, p.send);

		assertEquals(1, box(FRIEND).getMessagesSize());
		Civilization_Diplomacy_Message message = box(FRIEND).getMessage(0);
		assertEquals(p.type, message.getType());
		assertEquals(player, message.getFromCivID());
		assertEquals(25, message.getTurns());
		assertEquals(60 - p.cost, points());
		assertEquals(lang("Sent") + "!", CFG.toast.getText());
		assertNotSame(top, inGame(MenuManager.INGAME_TOP));
		assertTrue(shows(inGame(MenuManager.INGAME_TOP), lang("DiplomacyPoints") + ": " + (60 - p.cost) / 10 + "." + (60 - p.cost) % 10));
		assertFalse(dialog.getVisible());
	}

	@Test
	void insultLowersTheRelationByTheSliderValue() {
		SliderMenu dialog = open(FRIEND, "SendAnInsult", MenuManager.INGAME_SEND_INSULT);
		assertEquals(43, dialog.getMenuElement(1).getCurrent());
		// The insult slider spans 15 to 50 and starts at 43; sending 30 moves the relation of 10
		// to -20 both ways for 2 tenths, leaving 58, shown as 5.8.
		drag(dialog, 15, 50, 30);
		click(dialog, "SendAnInsult");

		assertEquals(-20.0f, CFG.game.getCivRelation_OfCivB(player, FRIEND));
		assertEquals(-20.0f, CFG.game.getCivRelation_OfCivB(FRIEND, player));
		assertEquals(58, points());
		assertEquals(lang("Sent") + "!", CFG.toast.getText());
		assertTrue(shows(inGame(MenuManager.INGAME_TOP), lang("DiplomacyPoints") + ": 5.8"));
		assertTrue(shows(inGame(MenuManager.INGAME_CIV_INFO), lang("Relations") + ": -20"));
		assertFalse(dialog.getVisible());
	}

	@ParameterizedTest
	@EnumSource(Proposal.class)
	void sendIsRefusedBelowItsCostAndWorksAtIt(Proposal p) {
		SliderMenu dialog = open(FRIEND, p.key, p.slot);
		// One tenth short is refused with no message, charge, toast or closing of the dialog; the
		// exact cost is accepted and leaves 0.
		CFG.game.getCiv(player).setDiplomacyPoints(p.cost - 1);
		click(dialog, p.send);
		assertEquals(0, box(FRIEND).getMessagesSize());
		assertEquals(p.cost - 1, points());
		assertNull(CFG.toast.getText());
		assertTrue(dialog.getVisible());

		CFG.game.getCiv(player).setDiplomacyPoints(p.cost);
		click(dialog, p.send);
		assertEquals(1, box(FRIEND).getMessagesSize());
		assertEquals(0, points());
	}

	@Test
	void insultNeedsTheTargetInRangeAndTwoTenths() {
		// A target out of range is refused even with points to spare; one tenth is refused too,
		// and two tenths apply the default 43, giving 10 minus 43, that is -33.
		SliderMenu far = open(FAR, "SendAnInsult", MenuManager.INGAME_SEND_INSULT);
		click(far, "SendAnInsult");
		assertEquals(0.0f, CFG.game.getCivRelation_OfCivB(player, FAR));
		assertEquals(60, points());
		assertNull(CFG.toast.getText());
		assertTrue(far.getVisible());

		SliderMenu near = open(FRIEND, "SendAnInsult", MenuManager.INGAME_SEND_INSULT);
		CFG.game.getCiv(player).setDiplomacyPoints(1);
		click(near, "SendAnInsult");
		assertEquals(10.0f, CFG.game.getCivRelation_OfCivB(player, FRIEND));
		assertEquals(1, points());

		CFG.game.getCiv(player).setDiplomacyPoints(2);
		click(near, "SendAnInsult");
		assertEquals(10.0f - 43, CFG.game.getCivRelation_OfCivB(player, FRIEND));
		assertEquals(0, points());
	}

	/** Proclaim's constructor passes 100 for a maximum of 60; dragging and setting past either end clamp too. */
	@Test
	void sliderStaysWithinItsBounds() {
		SliderMenu dialog = open(FRIEND, "ProclaimIndependence", MenuManager.INGAME_PROCLAIM_INDEPENDENCE);
		MenuElement slider = dialog.getMenuElement(1);
		assertEquals(60, slider.getCurrent());
		int y = dialog.getPosY() + slider.getPosY() + slider.getHeight() / 2;
		// Pressing the slider's left edge and dragging past the window's right edge or left of the
		// screen pins the value at 60 and 1; setCurrent clamps the same way, and 1 turn is then
		// sent.
		game.touchDown(dialog.getPosX() + slider.getPosX() + 1, y, 0, 0);
		game.touchDragged(CFG.GAME_WIDTH + 50, y, 0);
		assertEquals(60, slider.getCurrent());
		game.touchDragged(-50, y, 0);
		assertEquals(1, slider.getCurrent());
		game.touchUp(-50, y, 0, 0);
		slider.setCurrent(100);
		assertEquals(60, slider.getCurrent());
		slider.setCurrent(-5);
		assertEquals(1, slider.getCurrent());

		click(dialog, "SendProposal");
		assertEquals(1, box(FRIEND).getMessage(0).getTurns());
	}

	/** Accepted at the target's turn, then counted down with the turn: it ends on the date the slider showed. */
	@ParameterizedTest
	@EnumSource(Proposal.class)
	void targetOnGoodTermsAcceptsAtItsTurn(Proposal p) {
		// The proposal goes with the slider's default; the target accepts during the turn and the
		// same turn counts the agreement down once, so it reads one less than sent.
		click(open(FRIEND, p.key, p.slot), p.send);
		endTurn();
		assertEquals(0, box(FRIEND).getMessagesSize());
		assertEquals(p.start - 1, p.agreement(player, FRIEND));
		assertTrue(shows(inGame(MenuManager.INGAME_CIV_INFO), lang(p.key) + ": " + CFG.langManager.get("TurnsX", p.start - 1)));
	}

	@Test
	void targetOnBadTermsDeclinesAndNothingChanges() {
		// Civ 4 at -10 declines: the message is consumed, no agreement of any kind exists and the
		// relation keeps its value.
		click(open(FOE, "DefensivePact", MenuManager.INGAME_DEFENSIVE_PACT), "SendProposal");
		endTurn();
		assertEquals(0, box(FOE).getMessagesSize());
		for (Proposal p : Proposal.values()) {
			assertEquals(0, p.agreement(player, FOE), p.key);
		}
		assertEquals(-10.0f, CFG.game.getCivRelation_OfCivB(player, FOE));
	}

	/**
	 * The insult dialog plus every proposal, six dialogs in all, each given as key and slot.
	 */
	static Stream<Arguments> dialogs() {
		return Stream.concat(Stream.of(Arguments.of("SendAnInsult", MenuManager.INGAME_SEND_INSULT)), Stream.of(Proposal.values()).map(p -> Arguments.of(p.key, p.slot)));
	}

	@ParameterizedTest
	@MethodSource("dialogs")
	void cancelClosesTheDialogAndSendsNothing(String key, int slot) {
		// Cancel must leave the points at 60 and the relation with civ 3 at 10.
		SliderMenu dialog = open(FRIEND, key, slot);
		click(dialog, "Cancel");
		assertFalse(dialog.getVisible());
		assertEquals(0, box(FRIEND).getMessagesSize());
		assertEquals(60, points());
		assertEquals(10.0f, CFG.game.getCivRelation_OfCivB(player, FRIEND));
	}

	/** Centres the map on the civ's land and clicks its province, then the panel's button. */
	private SliderMenu open(int civ, String key, int slot) {
		// Centring first puts the province box on screen for clickProvince; the panel must then
		// show that civ.
		int province = CFG.game.getCiv(civ).getProvinceID(0);
		CFG.map.getMapCoordinates().centerToProvinceID(province);
		clickProvince(province);
		assertEquals(civ, CFG.getActiveCivInfo());
		click(inGame(MenuManager.INGAME_CIV_INFO), key);
		assertTrue(inGame(slot).getVisible());
		return inGame(slot);
	}

	/** Presses the slider (element 1) where it stands at the value, as a player drags it. */
	private void drag(SliderMenu dialog, int min, int max, int value) {
		MenuElement slider = dialog.getMenuElement(1);
		// The offset scales the value's distance from min to the slider width: min 1, max 60,
		// value 25 and a width of 590 give 24 * 590 / 59 = 240 pixels from the slider's left edge.
		int x = dialog.getPosX() + slider.getPosX() + Math.round((value - min) * slider.getWidth() / (float) (max - min));
		int y = dialog.getPosY() + slider.getPosY() + slider.getHeight() / 2;
		game.touchDown(x, y, 0, 0);
		game.touchUp(x, y, 0, 0);
	}

	private void endTurn() {
		click(inGame(MenuManager.INGAME_TOP), "EndTurn");
	}

	/**
	 * Only an exact match of an element's text counts.
	 */
	private boolean shows(SliderMenu menu, String text) {
		for (int i = 0; i < menu.getMenuElementsSize(); i++) {
			if (text.equals(menu.getMenuElement(i).getText())) {
				return true;
			}
		}
		return false;
	}

	private Civilization_Diplomacy_MessageBox box(int civ) {
		return CFG.game.getCiv(civ).getCivilization_Diplomacy_GameData().messageBox;
	}

	private int points() {
		return CFG.game.getCiv(player).getDiplomacyPoints();
	}

	private static String lang(String key) {
		return CFG.langManager.get(key);
	}
}

/*
 * Carries out diplomatic actions between civs. Each proposal takes its cost from the sender's
 * diplomacy points at once and puts a message in the receiver's inbox. The receiver answers it
 * later, as AI_Style.turnOrders does. Insults, gifts, range checks and festivals act directly on
 * Game's tables and the civs' state.
 */
package age.of.civilizations2.jakowski.lukasz;

/** Diplomatic actions. Costs are in tenths of a diplomacy point and come off the sender. */
class DiplomacyManager {
	/**
	 * These are in tenths: a defensive pact costs 10, which is 1.0 point, and an insult costs 2,
	 * which is 0.2.
	 */
	protected static final int COST_DEFENSIVE_PACT = 10, COST_NON_AGGRESSION_PACT = 8, COST_MILITARY_ACCESS_ASK = 10, COST_MILITARY_ACCESS_GIVE = 4, COST_GUARANTEE_INDEPENDENCE_ASK = 5, COST_INSULT = 2;
	/** A festival adds this much happiness to each province, up to the maximum of 100. */
	protected static final float FESTIVAL_HAPPINESS = 10.0f;

	/** Tenths of a point as the player reads them: 25 is "2.5". */
	protected static String getPointsText(int iTenths) {
		// Integer division gives the whole points and the remainder gives the tenth: 25 / 10 = 2
		// and 25 % 10 = 5.
		return iTenths / 10 + "." + iTenths % 10;
	}

	private static void pay(int iCivID, int iCost) {
		// Diplomacy points are only subtracted here; this method never checks or limits the
		// balance.
		CFG.game.getCiv(iCivID).setDiplomacyPoints(CFG.game.getCiv(iCivID).getDiplomacyPoints() - iCost);
	}

	private static void sendProposal(int iType, int iToCivID, int iFromCivID, int iTurns, int iCost) {
		// The cost is paid when the proposal is sent, before any answer. Declining a proposal
		// refunds nothing.
		pay(iFromCivID, iCost);
		CFG.game.getCiv(iToCivID).getCivilization_Diplomacy_GameData().messageBox.addMessage(new Civilization_Diplomacy_Message(iType, iFromCivID, iTurns));
	}

	protected static void sendDefensivePactProposal(int iToCivID, int iFromCivID, int iTurns) {
		sendProposal(Civilization_Diplomacy_Message.TYPE_DEFENSIVE_PACT, iToCivID, iFromCivID, iTurns, COST_DEFENSIVE_PACT);
	}

	protected static void sendNonAggressionProposal(int iToCivID, int iFromCivID, int iTurns) {
		sendProposal(Civilization_Diplomacy_Message.TYPE_NON_AGGRESSION_PACT, iToCivID, iFromCivID, iTurns, COST_NON_AGGRESSION_PACT);
	}

	protected static void sendMilitaryAccess_AskProposal(int iToCivID, int iFromCivID, int iTurns) {
		sendProposal(Civilization_Diplomacy_Message.TYPE_MILITARY_ACCESS_ASK, iToCivID, iFromCivID, iTurns, COST_MILITARY_ACCESS_ASK);
	}

	protected static void sendMilitaryAccess_GiveProposal(int iToCivID, int iFromCivID, int iTurns) {
		sendProposal(Civilization_Diplomacy_Message.TYPE_MILITARY_ACCESS_GIVE, iToCivID, iFromCivID, iTurns, COST_MILITARY_ACCESS_GIVE);
	}

	protected static void sendGuaranteeIndependence_AskProposal(int iToCivID, int iFromCivID, int iTurns) {
		sendProposal(Civilization_Diplomacy_Message.TYPE_GUARANTEE_INDEPENDENCE_ASK, iToCivID, iFromCivID, iTurns, COST_GUARANTEE_INDEPENDENCE_ASK);
	}

	protected static void decreaseRelation(int iFromCivID, int iToCivID, int iValue) {
		pay(iFromCivID, COST_INSULT);
		// The setter clamps and writes both directions. A relation of 20 lowered by 30 becomes -10
		// for both civs, and their friendly lists are rebuilt.
		CFG.game.setCivRelation_OfCivB(iFromCivID, iToCivID, CFG.game.getCivRelation_OfCivB(iFromCivID, iToCivID) - iValue);
	}

	/** A gift is never more than the giver has. */
	protected static void sendGift(int iToCivID, int iFromCivID, int iValue) {
		// The gift is the smaller of the amount and the giver's money: with 40 money, a gift of
		// 100 moves 40.
		long lValue = Math.min(iValue, CFG.game.getCiv(iFromCivID).getMoney());
		CFG.game.getCiv(iFromCivID).setMoney(CFG.game.getCiv(iFromCivID).getMoney() - lValue);
		CFG.game.getCiv(iToCivID).setMoney(CFG.game.getCiv(iToCivID).getMoney() + lValue);
	}

	/** In range: one is the other's lord, or they own neighbouring provinces. */
	protected static boolean getCivIsInRange(int iCivA, int iCivB) {
		// A lord and its vassal count as in range even without a shared border. The border test
		// searches from civ A's provinces only.
		return CFG.game.getCiv(iCivA).getPuppetOfCivID() == iCivB || CFG.game.getCiv(iCivB).getPuppetOfCivID() == iCivA
				|| CFG.game.getCiv(iCivA).getBorderingProvinceOf(iCivB) >= 0;
	}

	protected static void addFestivalInAllProvince(int iCivID) {
		Civilization oCiv = CFG.game.getCiv(iCivID);
		for (int i = 0; i < oCiv.getNumOfProvinces(); ++i) {
			Province oProvince = CFG.game.getProvince(oCiv.getProvinceID(i));
			// Happiness is capped at 100: 95 + 10 gives 100.
			oProvince.setHappiness(Math.min(100.0f, oProvince.getHappiness() + FESTIVAL_HAPPINESS));
		}
	}
}

package age.of.civilizations2.jakowski.lukasz;

/** A message from one civ to another: a proposal, or a vassal's declaration of independence. */
class Civilization_Diplomacy_Message {
	protected static final int TYPE_NON_AGGRESSION_PACT = 0;
	protected static final int TYPE_DEFENSIVE_PACT = 1;
	protected static final int TYPE_MILITARY_ACCESS_ASK = 2;
	protected static final int TYPE_MILITARY_ACCESS_GIVE = 3;
	protected static final int TYPE_GUARANTEE_INDEPENDENCE_ASK = 4;
	protected static final int TYPE_DECLARATION_OF_INDEPENDENCE = 5;
	private static final String[] TITLE_KEYS = { "NonAggressionPact", "DefensivePact", "AskForMilitaryAccess", "OfferMilitaryAccess", "ProclaimIndependence", "DeclarationOfIndependence" };
	protected static final int DECLINED_INDEPENDENCE_TRUCE = 30;

	private final int iType, iFromCivID, iTurns;

	protected Civilization_Diplomacy_Message(int iType, int iFromCivID, int iTurns) {
		this.iType = iType;
		this.iFromCivID = iFromCivID;
		this.iTurns = iTurns;
	}

	protected int getType() {
		return iType;
	}

	protected int getFromCivID() {
		return iFromCivID;
	}

	protected int getTurns() {
		return iTurns;
	}

	protected String getTitleKey() {
		return TITLE_KEYS[iType];
	}

	/** civID is the receiver; a declaration is accepted by its former lord as war. */
	protected void onAccept(int iCivID) {
		switch (iType) {
			case TYPE_NON_AGGRESSION_PACT -> CFG.game.setCivNonAggressionPact(iFromCivID, iCivID, iTurns);
			case TYPE_DEFENSIVE_PACT -> CFG.game.setCivDefensivePact(iFromCivID, iCivID, iTurns);
			case TYPE_MILITARY_ACCESS_ASK -> CFG.game.setCivMilitaryAccess(iFromCivID, iCivID, iTurns);
			case TYPE_MILITARY_ACCESS_GIVE -> CFG.game.setCivMilitaryAccess(iCivID, iFromCivID, iTurns);
			case TYPE_GUARANTEE_INDEPENDENCE_ASK -> CFG.game.setCivGuaranteeIndependence(iCivID, iFromCivID, iTurns);
			default -> CFG.game.setCivsAtWar(iCivID, iFromCivID, true);
		}
	}

	/** Declining a proposal changes nothing; declining a declaration signs a truce. */
	protected void onDecline(int iCivID) {
		if (iType == TYPE_DECLARATION_OF_INDEPENDENCE) {
			CFG.game.setCivTruce(iCivID, iFromCivID, DECLINED_INDEPENDENCE_TRUCE);
		}
	}
}

package age.of.civilizations2.jakowski.lukasz;

/** A planned change of government, carried out by AI_Style.turnOrders. */
class Civ_Mission_ChangeTypeOfGoverment {
	protected int iToIdeologyID;

	protected Civ_Mission_ChangeTypeOfGoverment(int iToIdeologyID, int iCivID) {
		this.iToIdeologyID = iToIdeologyID;
	}
}

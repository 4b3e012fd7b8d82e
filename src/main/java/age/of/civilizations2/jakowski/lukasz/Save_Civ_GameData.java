package age.of.civilizations2.jakowski.lukasz;

/** What the AI remembers about a civ between turns. */
class Save_Civ_GameData {
	protected int iSendGift_LastTurnID;
	protected int iChangeGoverment_SinceTurn;
	protected Civ_Mission_ChangeTypeOfGoverment changeTypeOfGoverment;
}

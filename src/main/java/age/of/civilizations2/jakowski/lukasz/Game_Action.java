package age.of.civilizations2.jakowski.lukasz;

class Game_Action {
	/** One recruit per 100 people of the province. */
	protected static final int POPULATION_PER_RECRUIT = 100;

	/** The province's recruits, no more than the civ can pay at Civilization.ARMY_COST each. */
	protected int getRecruitableArmy(int iProvinceID, int iCivID) {
		return (int) Math.min(CFG.game.getProvince(iProvinceID).getPopulation() / POPULATION_PER_RECRUIT, CFG.game.getCiv(iCivID).getMoney() / Civilization.ARMY_COST);
	}
}

package age.of.civilizations2.jakowski.lukasz;

class Ideology {
	private final String sName;
	/** Turns between two elections; 0 = this ideology holds no elections. */
	protected int ELECTION_PERIOD;
	/** The TAG of the AI style its civs play with. */
	protected String AI_TYPE;

	protected Ideology(String sName, int ELECTION_PERIOD, String AI_TYPE) {
		this.sName = sName;
		this.ELECTION_PERIOD = ELECTION_PERIOD;
		this.AI_TYPE = AI_TYPE;
	}

	protected String getName() {
		return sName;
	}
}

package age.of.civilizations2.jakowski.lukasz;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

/** One turn is one day, counted from the scenario's start date. */
class Game_Calendar {
	protected static int TURN_ID = 0;
	protected static LocalDate START_DATE;
	private static final DateTimeFormatter DATE_FORMAT = DateTimeFormatter.ofPattern("d MMMM yyyy", Locale.ENGLISH);

	protected static String getDate_ByTurnID(int iTurnID) {
		return START_DATE.plusDays(iTurnID).format(DATE_FORMAT);
	}
}

/*
 * Opens a fixed-size desktop window of CFG.GAME_WIDTH by GAME_HEIGHT (1280 × 720 as declared),
 * capped at 30 frames per second, and runs Game_Application in it.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

/** Opens the game's window. */
public class DesktopLauncher {
	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Civilizations");
		config.setWindowedMode(CFG.GAME_WIDTH, CFG.GAME_HEIGHT);
		config.setResizable(false);
		config.setForegroundFPS(30);
		new Lwjgl3Application(new Game_Application(), config);
	}
}

package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;

/**
 * The game's two sounds. Stand-in: the sound files shipped in assets/sounds are silent
 * placeholders; with no audio device the backend hands out silent sounds and play does nothing.
 */
class SoundsManager {
	protected static final int SOUND_SEND = 0;
	protected static final int SOUND_WAR2 = 1;
	private static Sound[] lSounds = new Sound[0];

	protected static void loadSounds() {
		lSounds = new Sound[] { Gdx.audio.newSound(Gdx.files.internal("assets/sounds/send.wav")), Gdx.audio.newSound(Gdx.files.internal("assets/sounds/war.wav")) };
	}

	protected static int getSend() {
		return SOUND_SEND;
	}

	protected static void playSound(int iSoundID) {
		if (iSoundID >= 0 && iSoundID < lSounds.length) {
			lSounds[iSoundID].play();
		}
	}
}

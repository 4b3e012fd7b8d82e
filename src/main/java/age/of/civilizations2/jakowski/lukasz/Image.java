package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * An image of the game. Callers pass y as "top minus the image's own height" in top-down
 * coordinates, so the drawn rectangle's top edge is at y + getHeight(). A tint, when set, is
 * applied over the batch colour (flags are blank images tinted with their civ's colour).
 */
class Image {
	private final Texture texture;
	private final int iWidth, iHeight;
	private final Color oTint;

	protected Image(Texture texture, int iWidth, int iHeight, Color oTint) {
		this.texture = texture;
		this.iWidth = iWidth;
		this.iHeight = iHeight;
		this.oTint = oTint;
	}

	protected int getWidth() {
		return iWidth;
	}

	protected int getHeight() {
		return iHeight;
	}

	protected void draw(SpriteBatch sb, int nPosX, int nPosY) {
		draw(sb, nPosX, nPosY, iWidth, iHeight, false, false);
	}

	protected void draw(SpriteBatch sb, int nPosX, int nPosY, int nWidth) {
		draw(sb, nPosX, nPosY, nWidth, iHeight, false, false);
	}

	protected void draw(SpriteBatch sb, int nPosX, int nPosY, int nWidth, int nHeight) {
		draw(sb, nPosX, nPosY, nWidth, nHeight, false, false);
	}

	protected void draw(SpriteBatch sb, int nPosX, int nPosY, int nWidth, int nHeight, boolean flipX, boolean flipY) {
		Color oBefore = null;
		if (oTint != null) {
			oBefore = sb.getColor().cpy();
			sb.setColor(oTint.r, oTint.g, oTint.b, oTint.a * oBefore.a);
		}
		sb.draw(texture, nPosX, CFG.GAME_HEIGHT - nPosY - iHeight - nHeight, nWidth, nHeight, 0, 0, texture.getWidth(), texture.getHeight(), flipX, flipY);
		if (oBefore != null) {
			sb.setColor(oBefore);
		}
	}

	/** Stretched pieces of frames; drawn the same way as draw. */
	protected void draw2(SpriteBatch sb, int nPosX, int nPosY, int nWidth, int nHeight) {
		draw(sb, nPosX, nPosY, nWidth, nHeight, false, false);
	}

	protected void draw2(SpriteBatch sb, int nPosX, int nPosY, int nWidth, int nHeight, boolean flipX, boolean flipY) {
		draw(sb, nPosX, nPosY, nWidth, nHeight, flipX, flipY);
	}
}
